/*
 * Checks the game's host glue: rewarded video through TTADHelper, the ad SDK's init guard, and the
 * persistent device id from GetDevice. Scripts sent to the engine are read back from
 * Cocos2dxJavascriptJavaBridge.evaluated. Video callbacks reach the script only when the main
 * looper runs, so each step idles it before counting. Counts are compared with a starting value so
 * that scripts sent before a step do not affect it.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.bradaria.sdkplay.SdkTestCase;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game's host side over the engine and ad SDK stand-ins.
 */
public class HostTest extends SdkTestCase {

	/**
	 * Counts exact matches only, so a script that differs in arguments or spacing is not counted.
	 */
	private static int count(List<String> scripts, String script) {
		int n = 0;
		for (String s : scripts) {
			n += s.equals(script) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void rewardedVideoLoadsShowsAndTellsTheScript() {
		// Baseline count, so only completions caused by this test are compared.
		int before = count(Cocos2dxJavascriptJavaBridge.evaluated(), "cc.NativeBridge.onVideoComplete()");
		TTADHelper.showRewardVideo();
		// Runs what showRewardVideo posted to the main looper; until then the completion has not
		// reached the script.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> scripts = Cocos2dxJavascriptJavaBridge.evaluated();
		assertEquals(before + 1, count(scripts, "cc.NativeBridge.onVideoComplete()"));

		// Closing the video preloaded the next one, which now shows at once.
		TTADHelper.showRewardVideo();
		// Still the old count right after the call: the completion is delivered only when the
		// looper runs.
		assertEquals(before + 1, count(Cocos2dxJavascriptJavaBridge.evaluated(), "cc.NativeBridge.onVideoComplete()"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(before + 2, count(Cocos2dxJavascriptJavaBridge.evaluated(), "cc.NativeBridge.onVideoComplete()"));

		// The error path goes straight through JSBridge, and its script must be the last one sent.
		JSBridge.callOnVideoError();
		shadowOf(Looper.getMainLooper()).idle();
		scripts = Cocos2dxJavascriptJavaBridge.evaluated();
		assertEquals("cc.NativeBridge.onVideoError()", scripts.get(scripts.size() - 1));

		// With no network the preloaded video still plays, but the next show's load fails: the
		// script hears of it.
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		TTADHelper.showRewardVideo();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(before + 3, count(Cocos2dxJavascriptJavaBridge.evaluated(), "cc.NativeBridge.onVideoComplete()"));
		int errors = count(Cocos2dxJavascriptJavaBridge.evaluated(), "cc.NativeBridge.onVideoError()");
		TTADHelper.showRewardVideo();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(errors + 1, count(Cocos2dxJavascriptJavaBridge.evaluated(), "cc.NativeBridge.onVideoError()"));
	}

	@Test
	public void adsThrowBeforeInit() throws Exception {
		Field init = TTADHelper.class.getDeclaredField("sInit");
		init.setAccessible(true);
		// Resets the static init flag by reflection; init below sets it again for later tests.
		init.set(null, false);
		try {
			TTADHelper.get();
			fail();
		} catch (RuntimeException expected) {
			// get checks the flag and throws with this exact message while init has not run.
			assertEquals("TTAdSdk is not init, please check.", expected.getMessage());
		}
		TTADHelper.init(game);
		// After init, get returns without throwing.
		TTADHelper.get();
	}

	@Test
	public void deviceIdIsKeptInPreferencesAndInTheDevicesFile() {
		// Granted up front so GetDevice can read phone state and use external storage without a
		// permission request.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		String id = GetDevice.getDeviceId(game);
		// A 32-character lower-case hex id; the assertion message shows the id if it does not
		// match.
		assertTrue(id, id.matches("[0-9a-f]{32}"));
		assertEquals(id, ConfigUtils.getConfig().getPropertyAsString("deviceId_rqwmhs", ""));
		// A second call returns the same id instead of making a new one.
		assertEquals(id, GetDevice.getDeviceId(game));

		// With the preferences cleared, the id comes back from the .DEVICES file.
		ConfigUtils.getConfig().setProperty("deviceId_rqwmhs", "");
		assertEquals(id, GetDevice.getDeviceId(game));

		// A different id in the file wins over building a new one.
		ConfigUtils.getConfig().setProperty("deviceId_rqwmhs", "");
		// The file now holds a different id from the one made above, and the lookup returns the
		// file's id.
		GetDevice.saveDeviceID("0123456789abcdef0123456789abcdef", game);
		assertEquals("0123456789abcdef0123456789abcdef", GetDevice.getDeviceId(game));
	}
}
