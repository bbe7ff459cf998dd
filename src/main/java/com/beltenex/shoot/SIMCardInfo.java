/*
 * Reads identifiers of the device and its SIM through TelephonyManager, querying it afresh on each
 * call. Missing values fall back: the device id to the secure Android ID, and the phone number to
 * "0". Both provider methods sort the subscriber id by its five-digit prefix into the same three
 * groups.
 */
package com.beltenex.shoot;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

public class SIMCardInfo {

	Context mContext;
	private TelephonyManager telephonyManager;

	private String IMSI;

	public SIMCardInfo(Context mContext) {
		this.mContext = mContext;
		telephonyManager = (TelephonyManager) mContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		Log.v("sim", "telephonyManager:" + telephonyManager);
	}
	
	public String getImei() {
		String deviceId = telephonyManager.getDeviceId();
		if (deviceId == null || deviceId.equals("")) {
			deviceId = Settings.Secure.getString(mContext.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		}
		return deviceId;
	}

	public String getNativePhoneNumber() {
		String NativePhoneNumber = telephonyManager.getLine1Number();
		if (NativePhoneNumber == null || NativePhoneNumber.equals("")) {
			NativePhoneNumber = "0";
		}
		return NativePhoneNumber;
	}

	public String getProvidersName() {
		String ProvidersName = null;
		// A null id yields the fixed message, but a non-null id matching no prefix leaves null, so
		// callers must handle both.
		IMSI = telephonyManager.getSubscriberId();
		if (IMSI == null) {
			ProvidersName = "无法获得运营商信息";
		} else {
			System.out.println(IMSI);
			if (IMSI.startsWith("46000") || IMSI.startsWith("46002")
					|| IMSI.startsWith("46007")) {
				ProvidersName = "中国移动";
			} else if (IMSI.startsWith("46001")) {
				ProvidersName = "中国联通";
			} else if (IMSI.startsWith("46003")) {
				ProvidersName = "中国电信";
			}
		}
		return ProvidersName;
	}

	public int getProvidersCode() {
		int code = 0;
		IMSI = telephonyManager.getSubscriberId();
		// Unlike getProvidersName, an empty id also counts as unknown; unknown or unmatched ids
		// give 0, and the three groups give 1, 2 and 3 in the same order as the names.
		if (IMSI != null && !IMSI.equals("")) {
			System.out.println(IMSI);
			if (IMSI.startsWith("46000") || IMSI.startsWith("46002")
					|| IMSI.startsWith("46007")) {
				code = 1;
			} else if (IMSI.startsWith("46001")) {
				code = 2;
			} else if (IMSI.startsWith("46003")) {
				code = 3;
			}
		}
		return code;
	}	
}
