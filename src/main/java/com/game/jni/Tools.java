package com.game.jni;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.beltenex.shoot.SIMCardInfo;

/**
 * Every call goes through SIMCardInfo, which reads the telephony service, so the id can change
 * once the phone reports one.
 */
public class Tools {

	/**
	 * The id the game keeps for this device: the phone's IMEI, or ANDROID_ID where it gives none.
	 */
	public static String getUserID(Context context) {
		return new SIMCardInfo(context).getImei();
	}

	/**
	 * True only when there is an active network and it is connected.
	 */
	public static boolean checkInternet(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when there is no default network, so the null check must
		// come before isConnected.
		return info != null && info.isConnected();
	}
}
