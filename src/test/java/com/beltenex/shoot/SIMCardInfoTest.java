/*
 * Checks how SIMCardInfo reads the subscriber id and the line number from the application's
 * TelephonyManager. Its shadow is shared, so each new SIMCardInfo sees the value set just before
 * it.
 */
package com.beltenex.shoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class SIMCardInfoTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final ShadowTelephonyManager phone =
			shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));

	/**
	 * Sets the subscriber id, then checks the name and the code together, using the id as the
	 * failure message.
	 */
	private void assertProvider(String imsi, String name, int code) {
		phone.setSubscriberId(imsi);
		SIMCardInfo sim = new SIMCardInfo(context);
		assertEquals(imsi, name, sim.getProvidersName());
		assertEquals(imsi, code, sim.getProvidersCode());
	}

	@Test
	public void providerComesFromTheImsiPrefix() {
		// The test expects the first five digits to decide: 46000 gives code 1, 46001 gives code 2
		// and 46003 gives code 3.
		assertProvider("460001234567890", "中国移动", 1);
		assertProvider("460011234567890", "中国联通", 2);
		assertProvider("460031234567890", "中国电信", 3);
		// No subscriber id gives a fixed text and code 0.
		assertProvider(null, "无法获得运营商信息", 0);
		// An id that matches none of these prefixes gives a null name and code 0.
		phone.setSubscriberId("310260000000000");
		assertNull(new SIMCardInfo(context).getProvidersName());
		assertEquals(0, new SIMCardInfo(context).getProvidersCode());
	}

	@Test
	public void phoneNumberIsZeroWhenThereIsNone() {
		phone.setLine1Number(null);
		// A missing line number comes back as the string "0", not as null.
		assertEquals("0", new SIMCardInfo(context).getNativePhoneNumber());
		phone.setLine1Number("13800138000");
		assertEquals("13800138000", new SIMCardInfo(context).getNativePhoneNumber());
	}
}
