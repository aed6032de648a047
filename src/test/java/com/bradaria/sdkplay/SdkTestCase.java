package com.bradaria.sdkplay;

import android.os.Looper;
import android.view.View;

import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.dialog.LoadingDialog;
import com.bradaria.sdkplay.net.LoginManager;
import com.bradaria.sdkplay.utils.ResourceUtil;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.SdkServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stub server on a free port and the game's AppActivity, which initialises the SDK,
 * then points the SDK at that server, as the README's start does with its settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestCase {

	protected SdkServer server;
	protected AppActivity game;

	@Before
	public void startGame() {
		server = SdkServer.start(0);
		game = Robolectric.buildActivity(AppActivity.class).setup().get();
		SdkConfig.serverUrl = server.baseUrl();
		SdkGlobal.wxApiBase = server.baseUrl();
		LoginManager.callback = null;
		SdkConfig.autoLogin = false;
		ResourceUtil.isFastClick();
	}

	@After
	public void stopServer() {
		LoadingDialog.dismiss();
		server.stop();
	}

	/** Runs the main looper, where loopj answers, until the condition holds (at most 10 s). */
	protected static void await(Callable<Boolean> condition) throws Exception {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** Taps the view as a person would, after the SDK's repeat-tap interval. */
	protected static void tap(View view) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		view.performClick();
	}

	protected static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
