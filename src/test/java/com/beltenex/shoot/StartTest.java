/*
 * Follows the launcher through the splash screens into the game and checks the GL setup of the
 * game view. It also checks that a splash left early starts nothing, while a recreated splash
 * starts its next screen exactly once. Host.startFromLauncher logs each screen it reaches, so the
 * order can be compared as text.
 */
package com.beltenex.shoot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherReachesTheGameThroughBothSplashScreens() throws Exception {
		// Installs the System.out listener, then drops native calls left by earlier tests.
		Host.listenToNativeCore();
		Host.nativeCalls.clear();
		ByteArrayOutputStream screens = new ByteArrayOutputStream();

		AppActivity game = Host.startFromLauncher(new PrintStream(screens, true, "UTF-8"));

		// The order must be Logo_1, then Logo_2, then the game, with no other screen between them.
		assertEquals("screen: Logo_1\nscreen: Logo_2\nscreen: AppActivity\n", screens.toString("UTF-8"));
		assertTrue(Host.nativeCalls.contains("SetAppInfo(Shoot, 1.0.0)"));
		GLSurfaceView view = Cocos2dxGLSurfaceView.getInstance();
		// The view the engine keeps is the game's own BmSurfaceView, and it sits in this
		// activity's window.
		assertTrue(view instanceof BmSurfaceView);
		assertSame(game.getWindow().getDecorView(), view.getRootView());
		// GLSurfaceView keeps its config chooser in a private field, so the chooser is read by
		// reflection.
		Object chooser = field(GLSurfaceView.class, view, "mEGLConfigChooser");
		int[] sizes = new int[6];
		String[] names = {"mRedSize", "mGreenSize", "mBlueSize", "mAlphaSize", "mDepthSize", "mStencilSize"};
		for (int i = 0; i < names.length; i++) {
			// getDeclaredField finds only fields declared on that exact class, so the chooser's
			// own class must declare all six of these fields.
			sizes[i] = (Integer) field(chooser.getClass(), chooser, names[i]);
		}
		// The config uses 5, 6 and 5 bits of red, green and blue, no alpha, a 16-bit depth buffer
		// and 8 stencil bits.
		assertArrayEquals(new int[] {5, 6, 5, 0, 16, 8}, sizes);
	}

	@Test
	public void aSplashLeftEarlyStartsNothingAndARecreatedOneStartsItsScreenOnce() throws Exception {
		for (Class<? extends Activity> splash : Arrays.asList(Logo_1.class, Logo_2.class)) {
			// This splash is destroyed before its timer fires, so it must start nothing.
			Robolectric.buildActivity(splash).setup().pause().stop().destroy();
			// This splash is recreated while shown, and between the instances before and after the
			// recreate it must start the next screen only once.
			Robolectric.buildActivity(splash).setup().recreate();
		}
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// The condition never holds, so this only runs the looper for 2.5 seconds of real time,
		// long enough for the splash timers to fire.
		Host.runUntil(() -> false, 2500);

		Set<String> started = new TreeSet<>();
		for (Intent next; (next = app.getNextStartedActivity()) != null; ) {
			// add returns false for a repeat, so each screen may be started only once.
			assertTrue(started.add(next.getComponent().getShortClassName()));
		}
		// Only the recreated splashes start anything: Logo_1 starts Logo_2 and Logo_2 starts the
		// game. The TreeSet sorts the names.
		assertEquals("[.AppActivity, .Logo_2]", started.toString());
	}

	private static Object field(Class<?> owner, Object object, String name) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(object);
	}
}
