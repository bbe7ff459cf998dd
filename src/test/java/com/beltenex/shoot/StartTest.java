package com.beltenex.shoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherReachesTheGameThroughBothSplashScreens() throws Exception {
		Host.listenToNativeCore();
		Host.nativeCalls.clear();
		ByteArrayOutputStream screens = new ByteArrayOutputStream();

		AppActivity game = Host.startFromLauncher(new PrintStream(screens, true, "UTF-8"));

		assertEquals("screen: Logo_1\nscreen: Logo_2\nscreen: AppActivity\n", screens.toString("UTF-8"));
		assertTrue(Host.nativeCalls.contains("SetAppInfo(Shoot, 1.0.0)"));
		assertTrue(game.findViewById(android.R.id.content) != null);
	}
}
