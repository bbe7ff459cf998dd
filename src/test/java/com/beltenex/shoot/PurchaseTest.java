/*
 * Checks the purchase path from the native core's request to the answer it gets back. A reflected
 * sendSms call shows a confirm dialog with the price and the item. Pressing confirm runs
 * GameInterface.doBilling, and its answer code is passed on to the core as smsSuccessed with a
 * code of its own. That answer is 2 by default, or the value setNextResultForTest gave for that
 * one call. Only a paid answer is recorded as a TalkingData charge request and success.
 */
package com.beltenex.shoot;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.cmgame.billing.api.GameInterface;

import com.game.jni.JniTestHelper;
import com.tendcloud.tenddata.TDGAVirtualCurrency;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

	private AppActivity game;

	@Before
	public void startGame() {
		game = Host.startGame();
		GameInterface.billings.clear();
		TDGAVirtualCurrency.calls.clear();
	}

	/** The native core asks to buy an item, the way JNI calls the private sendSms. */
	private AlertDialog nativeAsksToBuy(int id) throws Exception {
		Method sendSms = JniTestHelper.class.getDeclaredMethod("sendSms", int.class, int.class);
		sendSms.setAccessible(true);
		// The item id goes first; the second argument is 0 in every call here.
		sendSms.invoke(null, id, 0);
		shadowOf(getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void paidPurchaseBillsTheItemAndRecordsTheCharge() throws Exception {
		// Answer code 1 applies to the next doBilling only; afterwards the answer falls back to 2.
		GameInterface.setNextResultForTest(1);
		AlertDialog dialog = nativeAsksToBuy(PayName.pay_4_JinBi);
		assertEquals("提示", shadowOf(dialog).getTitle().toString());
		// The price is shown as a double, so 4 prints as 4.0.
		assertEquals("是否花费 4.0元 购买 20000金币", shadowOf(dialog).getMessage().toString());

		Host.press(dialog, DialogInterface.BUTTON_POSITIVE);

		// Exactly one billing is made, with index 001, followed by its cpparam.
		assertEquals(Collections.singletonList("001 1|1001|1|4.0|000"), GameInterface.billings);
		// Answer code 1 reaches the core as smsSuccessed(1).
		assertEquals(Collections.singletonList("smsSuccessed(1)"), Host.nativeCalls);
		Calendar now = Calendar.getInstance();
		// Calendar.MONTH counts from 0, so the game's month must be one more than it.
		assertEquals(now.get(Calendar.MONTH) + 1, game.m);
		// The six fields are joined with no padding, so a month of 3 adds "3", not "03".
		String startTime = "" + game.y + game.m + game.d + game.h + game.mi + game.s;
		String orderId = TDGAVirtualCurrency.calls.get(0).split(" ")[1];
		// The order id is 18 letters or digits followed by that start time.
		assertTrue(orderId, orderId.matches("[A-Za-z0-9]{18}" + startTime));
		// One charge request is recorded with the item, 4.0 CNY, a virtual amount of 111.0 and
		// payment type cmgame. Its success follows, under the same order id.
		assertEquals(Arrays.asList("request " + orderId + " 20000金币 4.0 CNY 111.0 cmgame",
				"success " + orderId), TDGAVirtualCurrency.calls);
	}

	@Test
	public void unpaidAnswerOrCancelReachTheCoreAsTheirCodes() throws Exception {
		AlertDialog dialog = nativeAsksToBuy(PayName.pay_xinShouLiBao);
		assertEquals("是否花费 0.01元 购买 新手礼包", shadowOf(dialog).getMessage().toString());
		// No answer was set, so doBilling answers 2, which reaches the core as smsSuccessed(4) for
		// this item.
		Host.press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Collections.singletonList("021 1|1001|1|0.01|00"), GameInterface.billings);
		assertEquals(Collections.singletonList("smsSuccessed(4)"), Host.nativeCalls);

		GameInterface.setNextResultForTest(3);
		// Answer code 3 reaches the core as smsSuccessed(2).
		Host.press(nativeAsksToBuy(PayName.pay_vip), DialogInterface.BUTTON_POSITIVE);
		assertEquals("smsSuccessed(2)", Host.nativeCalls.get(1));

		// Cancelling also sends smsSuccessed(2) but bills nothing, so the billing count stays at
		// 2.
		Host.press(nativeAsksToBuy(PayName.pay_vip), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Arrays.asList("smsSuccessed(4)", "smsSuccessed(2)", "smsSuccessed(2)"), Host.nativeCalls);
		assertEquals(2, GameInterface.billings.size());
		// No answer was paid, so no charge was recorded.
		assertTrue(TDGAVirtualCurrency.calls.isEmpty());
	}
}
