/*
 * Stand-in for TalkingData's charge records (com.tendcloud.tenddata.TDGAVirtualCurrency). It sends
 * nothing: it keeps each charge, so a run can show it and a test can read it.
 */
package com.tendcloud.tenddata;

import java.util.ArrayList;
import java.util.List;

public class TDGAVirtualCurrency {

	/** Each call, as "request orderId item amount currency virtualAmount payType" or "success orderId". */
	public static final List<String> calls = new ArrayList<String>();

	public static void onChargeRequest(String orderId, String iapId, double currencyAmount,
			String currencyType, double virtualCurrencyAmount, String paymentType) {
		calls.add("request " + orderId + " " + iapId + " " + currencyAmount + " " + currencyType
				+ " " + virtualCurrencyAmount + " " + paymentType);
	}

	public static void onChargeSuccess(String orderId) {
		calls.add("success " + orderId);
	}
}
