/*
 * Stand-in for TalkingData's game analytics entry point (com.tendcloud.tenddata.TalkingDataGA).
 * It sends nothing: it keeps the session and the events, so a run can show them and a test can
 * read them.
 */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TalkingDataGA {

	/** Each call, as "init appId channel", "resume", "pause" or "event name {data}". */
	public static final List<String> calls = new ArrayList<String>();

	public static void init(Context context, String appId, String channel) {
		calls.add("init " + appId + " " + channel);
	}

	public static void onResume(Activity activity) {
		calls.add("resume");
	}

	public static void onPause(Activity activity) {
		calls.add("pause");
	}

	public static void onEvent(String eventId, Map<String, Object> eventData) {
		calls.add("event " + eventId + " " + new TreeMap<String, Object>(eventData));
	}
}
