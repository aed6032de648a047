/*
 * Runs the app start under Robolectric with its own stub server rather than a shared test base. It
 * opens the launcher splash, lets its timer run, builds the AppActivity the splash started and
 * checks that the SDK was initialised with the configured server URL. The server is stopped in
 * finally, so the port is released whether or not the checks pass.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.utils.ResourceUtil;
import com.pelsaro.icesimbasdk.SdkApi;

import org.cocos2dx.javascript.splash.TaptapSplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.SdkServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the launcher's splash opens AppActivity, which initialises the SDK against
 * the stub server on the port its setting names.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

	@Test
	public void splashOpensTheGameWithTheSdkInitialised() {
		String url = ResourceUtil.getString(RuntimeEnvironment.getApplication(), "bradaria_server_url");
		// The server must listen on the port in the bradaria_server_url resource, since that is
		// where the SDK's init connects.
		SdkServer server = SdkServer.start(Uri.parse(url).getPort());
		try {
			Activity splash = Robolectric.buildActivity(TaptapSplashActivity.class).setup().get();
			ViewGroup content = (ViewGroup) splash.findViewById(android.R.id.content);
			// The splash has set exactly one view as its content.
			assertEquals(1, content.getChildCount());
			System.out.println("started: " + splash.getClass().getSimpleName() + " showing taptap_splash_main");
			// One second of looper time lets the splash's delayed start of the game run.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

			Intent next = shadowOf(splash).getNextStartedActivity();
			assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
			assertTrue(splash.isFinishing());
			// Built from the splash's own intent, so AppActivity starts as it would after the
			// splash and runs the SDK init during setup.
			AppActivity game = Robolectric.buildActivity(AppActivity.class, next).setup().get();
			System.out.println("then: " + game.getClass().getSimpleName() + ", SdkApi initiated: "
					+ SdkApi.getIsInitiated() + ", server: " + SdkConfig.serverUrl);
			assertTrue(SdkApi.getIsInitiated());
			// The SDK keeps the exact URL from the resource.
			assertEquals(url, SdkConfig.serverUrl);
		} finally {
			server.stop();
		}
	}
}
