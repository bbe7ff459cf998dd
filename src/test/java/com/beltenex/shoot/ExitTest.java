/*
 * Checks the three ways the game can be left: the back key on the activity, the back key on the
 * game view, and an exit the native core asks for. Each test starts with Host.startGame, so
 * Host.nativeCalls is empty when the test begins. The exit is checked only through the dialog it
 * shows. Cancelling must leave the game running with no native call. Confirming must save, finish
 * and end the process.
 */
package com.beltenex.shoot;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

	private AppActivity game;

	@Before
	public void startGame() {
		game = Host.startGame();
	}

	/**
	 * Builds a back key press with the given repeat count; a key that is held down arrives with a
	 * repeat above 0.
	 */
	private static KeyEvent back(int repeat) {
		return new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, repeat);
	}

	/** Confirms the dialog: the game saves, finishes and exits the process with status 0. */
	private void confirmEndsTheGame(final AlertDialog dialog) {
		// runCatchingExit turns System.exit into a thrown ExitCalled, so the test process survives
		// and the exit status can be read.
		Host.ExitCalled exit = Host.runCatchingExit(() -> Host.press(dialog, DialogInterface.BUTTON_POSITIVE));
		assertNotNull("System.exit was not called", exit);
		assertEquals(0, exit.status);
		assertEquals("SaveUserData()", Host.nativeCalls.get(0));
		// The exit throws at the System.exit call, so isFinishing being true shows that finish ran
		// before that call.
		assertTrue(game.isFinishing());
	}

	@Test
	public void backKeyAsksThroughTheBillingExitPrompt() {
		// A repeated press, with repeat 1, must open no dialog.
		game.onKeyDown(KeyEvent.KEYCODE_BACK, back(1));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Only a first press, with repeat 0, opens the prompt, and onKeyDown reports the key as
		// handled.
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, back(0)));
		Host.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
		assertFalse(game.isFinishing());
		// Cancelling must reach no native call, not even the save.
		assertTrue(Host.nativeCalls.isEmpty());

		game.onKeyDown(KeyEvent.KEYCODE_BACK, back(0));
		confirmEndsTheGame(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void gameViewBackKeyQueuesTheSameExit() {
		// Back on the game view ends in the same dialog. Cocos2dxGLSurfaceView.queueEvent runs
		// each event on the calling thread, so anything the view queued has already run here.
		Cocos2dxGLSurfaceView.getInstance().onKeyDown(KeyEvent.KEYCODE_BACK, back(0));
		confirmEndsTheGame(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void exitAskedByTheGameConfirmsFirst() {
		// exit_by_myself posts its dialog to the main looper, so the looper must be idled before
		// the dialog exists.
		game.exit_by_myself();
		shadowOf(getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// This message differs from the one GameInterface.exit shows, so the game asks through its
		// own dialog.
		assertEquals("是否退出游戏？", shadowOf(dialog).getMessage().toString());
		Host.press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(game.isFinishing());
		assertTrue(Host.nativeCalls.isEmpty());

		game.exit_by_myself();
		shadowOf(getMainLooper()).idle();
		confirmEndsTheGame(ShadowAlertDialog.getLatestAlertDialog());
	}
}
