package com.beltenex.shoot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The host's part in the tests and the start example: what Android and the native core would do. */
final class Host {

	/** What the native core stand-in was told, one "name(args)" a call. */
	static final List<String> nativeCalls = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * Guards against wrapping System.out twice. A second wrapper would record every native line
	 * twice.
	 */
	private static boolean listening;

	/** Keeps each line libmegjb prints on System.out, and still prints it. */
	static synchronized void listenToNativeCore() {
		if (listening) {
			return;
		}
		listening = true;
		// Autoflush keeps the printed lines in step with other output.
		System.setOut(new PrintStream(System.out, true) {
			@Override
			public void println(String line) {
				// Only prefixed lines are kept, without the prefix: "libmegjb: smsSuccessed(1)"
				// becomes "smsSuccessed(1)".
				if (line != null && line.startsWith("libmegjb: ")) {
					nativeCalls.add(line.substring("libmegjb: ".length()));
				}
				super.println(line);
			}
		});
	}

	/** Starts the game screen the way Robolectric starts an activity, with no native call kept yet. */
	static AppActivity startGame() {
		listenToNativeCore();
		AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
		// Cleared after setup, so a test sees only the calls its own steps cause.
		nativeCalls.clear();
		return game;
	}

	/** Presses a dialog button and lets the main looper run what it posted. */
	static void press(android.app.AlertDialog dialog, int button) {
		// getButton gives null for a button the dialog lacks, and the click then throws.
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, for at most timeoutMillis of real time. */
	static boolean runUntil(java.util.function.BooleanSupplier condition, long timeoutMillis)
			throws InterruptedException {
		// The timeout is real time, because background threads such as HTTP replies and splash
		// timers run on the wall clock while the looper is paused.
		long end = System.currentTimeMillis() + timeoutMillis;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			// Sleeps between idles to give other threads time to post their work.
			Thread.sleep(20);
		}
	}

	/**
	 * Starts the manifest's launcher activity and follows each screen it starts until the game
	 * screen, ending each splash screen the way the system would once it has finished.
	 */
	static AppActivity startFromLauncher(PrintStream log) throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		while (true) {
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
			log.println("screen: " + screen.getSimpleName());
			if (controller.get() instanceof AppActivity) {
				return (AppActivity) controller.get();
			}
			final Activity shown = controller.get();
			final Intent[] next = new Intent[1];
			// Each splash screen gets 5 seconds of real time to start its next screen.
			if (!runUntil(() -> (next[0] = shadowOf(shown).getNextStartedActivity()) != null, 5000)) {
				throw new AssertionError(screen.getSimpleName() + " started no screen");
			}
			// Only a screen that finished itself is taken down through pause, stop and destroy, as
			// the system would do.
			if (shown.isFinishing()) {
				controller.pause().stop().destroy();
			}
			intent = next[0];
		}
	}

	/** Runs the action with System.exit turned into an ExitCalled thrown where it is called. */
	@SuppressWarnings("removal")
	static ExitCalled runCatchingExit(Runnable action) {
		SecurityManager before = System.getSecurityManager();
		// checkPermission allows everything, so the previous manager can still be put back in
		// finally.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				// The throw happens inside System.exit, so nothing after the exit in the action
				// runs.
				throw new ExitCalled(status);
			}
		});
		try {
			action.run();
			return null;
		} catch (ExitCalled exit) {
			return exit;
		} finally {
			// The previous manager is put back whether the action exits, returns or throws.
			System.setSecurityManager(before);
		}
	}

	/**
	 * It is a SecurityException, the kind checkExit throws, so System.exit passes it up to
	 * runCatchingExit.
	 */
	static final class ExitCalled extends SecurityException {
		final int status;

		ExitCalled(int status) {
			super("System.exit(" + status + ")");
			this.status = status;
		}
	}

	private Host() {
	}
}
