package com.beltenex.shoot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: Robolectric plays Android, starts the launcher activity and lets the splash
 * timers run. Each screen is printed as it is reached, and libmegjb prints what it is told.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() throws Exception {
		// Screen names and native-core lines go to the same System.out, so they appear interleaved
		// in the order they happen.
		Host.startFromLauncher(System.out);
	}
}
