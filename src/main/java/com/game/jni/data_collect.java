package com.game.jni;

import android.app.Activity;
import android.content.Context;

import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

/**
 * The game's TalkingData ("tk") analytics: the session for the channel, and the events the native
 * core collects.
 */
public class data_collect {

	/** The game's TalkingData app id. */
	public static final String TK_APP_ID = "SHOOT_TK_APP_ID";

	/**
	 * GameSetupTest expects this to be called with the channel "cmgame" during setup.
	 */
	public static void initTK(Context context, String channel) {
		TalkingDataGA.init(context, TK_APP_ID, channel);
	}

	public static void onResume(Activity activity) {
		TalkingDataGA.onResume(activity);
	}

	public static void onPause(Activity activity) {
		TalkingDataGA.onPause(activity);
	}

	/**
	 * Sends one event named name that carries both values, as "v0" and "v1".
	 */
	public static void data_up_load(Context context, String name, int v0, int v1) {
		// The values are boxed to Integer. For "level_up" with 3 and 7, the event carries {v0=3,
		// v1=7}.
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("v0", v0);
		data.put("v1", v1);
		TalkingDataGA.onEvent(name, data);
	}
}
