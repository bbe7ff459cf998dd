/*
 * Stand-in for Umeng's game analytics SDK (com.umeng.analytics.game.UMGameAgent). It sends
 * nothing: it keeps each call, so a run can show the session and a test can read it.
 */
package com.umeng.analytics.game;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UMGameAgent {

	public static final List<String> calls = new ArrayList<String>();

	public static void init(Context context) {
		calls.add("init");
	}

	public static void onResume(Context context) {
		calls.add("resume");
	}

	public static void onPause(Context context) {
		calls.add("pause");
	}
}
