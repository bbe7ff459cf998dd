/*
 * Keeps the system brightness at 204 of 255 or higher while an activity is in the foreground, and
 * restores the saved level when it pauses. create must run first: it turns automatic brightness
 * off and saves the current level, or 255 if the setting is absent, into the static field that
 * onResume and onPause both read.
 */
package com.beltenex.shoot;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

public class screenBrightness {
	public static int intScreenBrightness;

	public static void create(Activity mActivity) {
		try {
			if (Settings.System.getInt(mActivity.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
				Settings.System
						.putInt(mActivity.getContentResolver(),
								Settings.System.SCREEN_BRIGHTNESS_MODE,
								Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
			}
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		intScreenBrightness = Settings.System.getInt(
				mActivity.getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, 255);
	}

	public static void onResume(Activity mActivity) {
		int intSettingBrightness = 204;
		// Only ever raises brightness: a saved 120 becomes 204, giving 204/255 = 0.8 for the
		// window, while a saved 230 stays 230.
		if (intSettingBrightness <= intScreenBrightness) {
			intSettingBrightness = intScreenBrightness;
		}
		if (intSettingBrightness <= 1) {
			intSettingBrightness = 1;
		}
		WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
		lp.screenBrightness = (float) intSettingBrightness / 255;
		mActivity.getWindow().setAttributes(lp);
		Settings.System.putInt(mActivity.getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, intSettingBrightness);
	}

	public static void onPause(Activity mActivity) {
		WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
		// Writes back the level saved by create, both to the window and to the system setting.
		lp.screenBrightness = (float) intScreenBrightness / 255;
		mActivity.getWindow().setAttributes(lp);
		Settings.System.putInt(mActivity.getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, intScreenBrightness);
	}
}
