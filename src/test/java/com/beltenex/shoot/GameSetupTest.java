/*
 * Checks what creating the game activity sets up and what it does on each move between foreground
 * and background. The analytics and billing records are static lists and flags, so each test
 * clears them first. Creation alone must tell the native core the app info and start both
 * analytics and billing. The resume and pause pair must raise and then restore the screen
 * brightness, and hold and then release the wake lock.
 */
package com.beltenex.shoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import cn.cmgame.billing.api.GameInterface;

import com.tendcloud.tenddata.TalkingDataGA;
import com.umeng.analytics.game.UMGameAgent;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class GameSetupTest {

	@Before
	public void listen() {
		// The listener is installed only once per run, and the clear then drops native calls kept
		// by earlier tests.
		Host.listenToNativeCore();
		Host.nativeCalls.clear();
		UMGameAgent.calls.clear();
		TalkingDataGA.calls.clear();
		// This flag is reset so that the assert below proves it was this create that set it.
		GameInterface.initialized = false;
	}

	@Test
	public void setUpTellsTheCoreAndStartsAnalyticsAndBilling() {
		// create() runs only onCreate, so no resume or pause entry can appear in the lists.
		Robolectric.buildActivity(AppActivity.class).create();

		// Exactly these two native calls must be made, in this order.
		assertEquals(Arrays.asList("SetAppInfo(Shoot, 1.0.0)", "setIsHuoDong(false)"), Host.nativeCalls);
		assertEquals(Arrays.asList("init"), UMGameAgent.calls);
		// The TalkingData session is opened with the app id and the channel cmgame.
		assertEquals(Arrays.asList("init SHOOT_TK_APP_ID cmgame"), TalkingDataGA.calls);
		assertTrue(GameInterface.initialized);
	}

	private static int systemBrightness() {
		return Settings.System.getInt(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, -1);
	}

	/** Starts the game with the given saved brightness and brings it to the foreground. */
	private static ActivityController<AppActivity> resumeWithBrightness(int saved) {
		Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, saved);
		// setup() runs create, start and resume, so the foreground brightness and wake lock are
		// already in place when it returns.
		return Robolectric.buildActivity(AppActivity.class).setup();
	}

	@Test
	public void foregroundRaisesBrightnessAndHoldsTheWakeLockUntilPaused() {
		ActivityController<AppActivity> game = resumeWithBrightness(100);
		// A saved 100 is raised to 204: the window gets 204/255, about 0.8, and the system setting
		// is written as 204 as well.
		assertEquals(204 / 255f, game.get().getWindow().getAttributes().screenBrightness, 1e-6);
		assertEquals(204, systemBrightness());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals("resume", TalkingDataGA.calls.get(TalkingDataGA.calls.size() - 1));

		// Pausing puts both the window and the system setting back to the saved 100 and releases
		// the wake lock.
		game.pause();
		assertEquals(100 / 255f, game.get().getWindow().getAttributes().screenBrightness, 1e-6);
		assertEquals(100, systemBrightness());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		// Each lifecycle step calls the Umeng agent exactly once.
		assertEquals(Arrays.asList("init", "resume", "pause"), UMGameAgent.calls);
		assertEquals("pause", TalkingDataGA.calls.get(TalkingDataGA.calls.size() - 1));

		// A saved 230 is already above 204, and the test expects it to be left as it is.
		resumeWithBrightness(230);
		assertEquals(230, systemBrightness());
	}
}
