/*
 * Each test starts a game so that the activity the helpers rely on exists. It then calls a
 * JniTestHelper method, either directly or through reflection, runs the main looper, and reads the
 * result from Host.nativeCalls, the toast shadow or the TalkingData record. Work that replies from
 * another thread, such as the HTTP call, is awaited with Host.runUntil. That method idles the
 * looper until the expected native call shows up or ten seconds of real time have passed.
 */
package com.beltenex.shoot;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.game.jni.JniTestHelper;
import com.sun.net.httpserver.HttpServer;
import com.tendcloud.tenddata.TalkingDataGA;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The helpers the native core calls, each reached the way JNI calls it. */
@RunWith(RobolectricTestRunner.class)
public class NativeHelperTest {

	private AppActivity game;

	@Before
	public void startGame() {
		game = Host.startGame();
	}

	/**
	 * Finds the method by its parameter types and opens it even when it is private. It calls the
	 * method with no receiver, since the method is static. It then idles the looper so that
	 * anything the method posted has run before the asserts.
	 */
	private static void callFromNative(String name, Class<?>[] types, Object... args) throws Exception {
		Method method = JniTestHelper.class.getDeclaredMethod(name, types);
		method.setAccessible(true);
		method.invoke(null, args);
		shadowOf(getMainLooper()).idle();
	}

	/**
	 * Polls instead of idling once, because the reply can arrive from another thread; nativeCalls
	 * is a synchronized list for this reason.
	 */
	private static void awaitNativeCall(String call) throws InterruptedException {
		assertTrue(call + " not in " + Host.nativeCalls,
				Host.runUntil(() -> Host.nativeCalls.contains(call), 10000));
	}

	@Test
	public void httpPostsTheTextAndHandsTheReplyBack() throws Exception {
		final List<String> received = new ArrayList<String>();
		// Port 0 lets the system pick a free port, which is read back below through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			received.add(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
			// The reply is encoded as GB2312 with a newline after each line. The expected callback
			// text joins both lines with no newline between them.
			byte[] reply = "第一行\n第二行\n".getBytes(Charset.forName("GB2312"));
			exchange.sendResponseHeaders(200, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
		server.start();
		try {
			JniTestHelper.zsz_Http("login", "http://127.0.0.1:" + server.getAddress().getPort() + "/",
					"{\"user\":7}".getBytes("UTF-8"));
			awaitNativeCall("zszHttpCallBack(login, 第一行第二行)");
			// The body must arrive in a POST as the same UTF-8 bytes that were sent.
			assertEquals("POST {\"user\":7}", received.get(0));
		} finally {
			server.stop(0);
		}

		int closedPort;
		// Binding a socket and then closing it yields a port that nothing listens on, so the next
		// request fails to connect.
		try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
			closedPort = socket.getLocalPort();
		}
		JniTestHelper.zsz_Http("down", "http://127.0.0.1:" + closedPort + "/", new byte[0]);
		// A failed request still calls back, with its key and an empty text.
		awaitNativeCall("zszHttpCallBack(down, )");
	}

	@Test
	public void deviceIdIsThePhonesIdOrElseAndroidId() throws Exception {
		TelephonyManager phone = (TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setDeviceId("860000000000001");
		callFromNative("GetDeviceId", new Class<?>[0]);
		// When a device id is set, that id is what reaches the core.
		assertEquals("SetDeviceID(860000000000001)", Host.nativeCalls.get(0));

		// Without a device id, ANDROID_ID is handed on instead, as the second native call.
		shadowOf(phone).setDeviceId(null);
		Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
		callFromNative("GetDeviceId", new Class<?>[0]);
		assertEquals("SetDeviceID(a1b2c3d4)", Host.nativeCalls.get(1));
	}

	@Test
	public void dataCollectSendsOneEventWithBothValues() throws Exception {
		TalkingDataGA.calls.clear();
		callFromNative("data_collect", new Class<?>[] {String.class, int.class, int.class}, "level_up", 3, 7);
		// TalkingDataGA prints the data through a TreeMap, so the keys come out sorted and the
		// string is always the same.
		assertEquals("event level_up {v0=3, v1=7}", TalkingDataGA.calls.get(0));
		// Both values travel in one event, not in one event each.
		assertEquals(1, TalkingDataGA.calls.size());
	}

	@Test
	public void tipShowsAsOneToastThatTheNextTipReplaces() {
		JniTestHelper.showTip("金币不足");
		shadowOf(getMainLooper()).idle();
		Toast first = ShadowToast.getLatestToast();
		assertEquals("金币不足", ShadowToast.getTextOfLatestToast());

		JniTestHelper.showTip("购买成功");
		shadowOf(getMainLooper()).idle();
		// The same Toast object is reused with its text replaced; no second toast is made.
		assertSame(first, ShadowToast.getLatestToast());
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void checkInternetIsTrueOnlyWhenConnected() {
		ConnectivityManager network = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With the default active network, the helper reports true.
		assertTrue(JniTestHelper.checkInternet());
		// A network that exists but is disconnected counts as no internet, and so does having no
		// active network at all.
		shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(JniTestHelper.checkInternet());
		shadowOf(network).setActiveNetworkInfo(null);
		assertFalse(JniTestHelper.checkInternet());
	}

	@Test
	public void isContainChineseFindsCjkCharacters() {
		assertTrue(JniTestHelper.isContainChinese("vip尊贵"));
		assertFalse(JniTestHelper.isContainChinese("vip gold 2"));
	}

	@Test
	public void sdkTypeIsKeptAndReachesThePayMode() {
		JniTestHelper.setSDKType(JniTestHelper.SDK_ZhanSai);
		assertEquals(JniTestHelper.SDK_ZhanSai, JniTestHelper.sdk_type);
		// startGame cleared nativeCalls, so the pay mode that setSDKType pushes is the first call:
		// SDK_ZhanSai arrives as setPayMode(3).
		assertEquals("setPayMode(3)", Host.nativeCalls.get(0));
	}
}
