/*
 * Drives PayActivity as IceLoginPayHelper.payWithUI opens it, after a tourist login against the
 * stub server. Rec records the login, every pay result with its code and message, and each
 * order-created report with its trade number. The tests tap each pay button and feed answers in
 * through the activity's handler, the WeChat entry activity or new intents. They then compare the
 * ordered reports and whether the screen finished. Other tests cover close and back, paying before
 * init or login, and orders that fail to be made.
 */
package com.bradaria.sdkplay.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.bradaria.pdtown.wxapi.WXPayEntryActivity;
import com.bradaria.sdkplay.SdkTestCase;
import com.bradaria.sdkplay.b.Messages;
import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.net.LoginManager;
import com.bradaria.sdkplay.net.SessionManager;
import com.bradaria.sdkplay.net.ThirdPartLogin;
import com.bradaria.sdkplay.open.IceLoginPayHelper;
import com.bradaria.sdkplay.open.callback.LoginCallback;
import com.bradaria.sdkplay.open.callback.PayCallback;
import com.bradaria.sdkplay.open.info.PayInfo;
import com.bradaria.sdkplay.open.info.User;
import com.bradaria.sdkplay.utils.ResourceUtil;
import com.loopj.android.http.RequestParams;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** PayActivity as payWithUI opens it, with each way to pay against the stub server. */
public class PayTest extends SdkTestCase {

	private final List<String> calls = new ArrayList<String>();
	private final Rec rec = new Rec();

	private class Rec implements PayCallback, LoginCallback {
		public void succeed(String tag, User user) { calls.add("login"); }
		public void succeed(String code, String msg) { calls.add("succeed " + code + " " + msg); }
		public void failed(String code, String msg) { calls.add("failed " + code + " " + msg); }
		public void canceled(String code, String msg) { calls.add("canceled " + code + " " + msg); }
		public void orderCreated(String no) { calls.add("created " + no); }
	}

	/** Logs a tourist in, then opens the pay screen as the game does, and checks what it shows. */
	private ActivityController<PayActivity> open() throws Exception {
		LoginManager.callback = rec;
		LoginManager.touristLogin();
		// remove returns true only once "login" is in the list, and it takes the entry out, so the
		// list is empty for the pay checks.
		await(() -> calls.remove("login"));
		PayInfo info = new PayInfo();
		info.setProduct_id("gem60");
		info.setProductName("60 gems");
		// The screen shows 6.789 as ¥6.78, cutting to two decimals rather than rounding.
		info.setProductPrice("6.789");
		info.setCp_order_id("cp1");
		IceLoginPayHelper.payWithUI(game, info, rec);
		ActivityController<PayActivity> c = Robolectric.buildActivity(PayActivity.class,
				shadowOf(game).getNextStartedActivity()).setup();
		assertEquals("60 gems", text(c.get(), "itemName"));
		assertEquals("¥6.78", text(c.get(), "pay_cost"));
		return c;
	}

	private static String text(PayActivity pay, String id) {
		return ((TextView) pay.findViewById(ResourceUtil.getId(pay, id))).getText().toString();
	}

	private static void tap(PayActivity pay, String id) {
		tap(pay.findViewById(ResourceUtil.getId(pay, id)));
	}

	/** Hands PayHandler a message as the payment apps' answers reach it. */
	private static void answer(PayActivity pay, int what, Object obj) {
		// Posts to the handler, then idles the main looper so the message is handled before the
		// caller checks anything.
		pay.handler.obtainMessage(what, obj).sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Map<String, String> alipay(String status, String no) {
		Map<String, String> m = new HashMap<String, String>();
		m.put("resultStatus", status);
		m.put("outtradeno", no);
		return m;
	}

	@Test
	public void alipayCreatesTheOrderAndReportsTheAnswer() throws Exception {
		PayActivity pay = open().get();
		ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
		tap(pay, "alipayBtn");
		// The SDK, with no Alipay app and no network, answers 4000.
		await(() -> calls.size() == 3);
		// The trade number follows the eight characters of "created " and is twenty digits long.
		String no = calls.get(0).substring(8);
		assertTrue(no, no.matches("\\d{20}"));
		// One button press reports the order as created twice before the failure.
		assertEquals(Arrays.asList("created " + no, "created " + no, "failed failed ali pay failed"), calls);
		calls.clear();
		// Result status 6001 reports canceled and keeps the screen open; 9000 reports success with
		// the trade number and finishes it. Each answer is also reported as created first.
		answer(pay, 1000, alipay("6001", no));
		assertFalse(pay.isFinishing());
		answer(pay, 1000, alipay("9000", no));
		assertEquals(Arrays.asList("created " + no, "canceled canceled ali pay canceled", "created " + no,
				"succeed succeed " + no), calls);
		assertTrue(pay.isFinishing());
	}

	@Test
	public void wechatPayReportsTheAnswersWithTheTradeId() throws Exception {
		PayActivity pay = open().get();
		tap(pay, "wechatBtn");
		// Without the WeChat app the button only shows a toast, so the order is requested directly
		// below.
		assertEquals(ResourceUtil.getString(pay, "bradaria_prompt_no_wechat_app"), lastToast());
		assertTrue(calls.isEmpty());
		ThirdPartLogin.payWechat(new RequestParams("access_token", SessionManager.getAccessToken()),
				new PayWechatCallback(pay));
		await(() -> !calls.isEmpty());
		String no = pay.getTradeId();
		assertEquals("created " + no, calls.remove(0));
		WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
		// errCode -1 reports failed and -2 reports canceled, both keeping the screen open; only 0
		// reports success and finishes it. The 500 ms idle lets the posted report run.
		for (int code : new int[] {-1, -2, 0}) {
			PayResp resp = new PayResp();
			resp.errCode = code;
			entry.onResp(resp);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			assertEquals(code == 0, pay.isFinishing());
		}
		assertEquals(Arrays.asList("failed failed " + no, "canceled canceled " + no, "succeed succeed " + no), calls);
		assertTrue(entry.isFinishing());
	}

	@Test
	public void qqWalletAnswersComeBackToThePayScreen() throws Exception {
		ActivityController<PayActivity> c = open();
		tap(c.get(), "qpayBtn");
		await(() -> !calls.isEmpty());
		String no = c.get().getTradeId();
		assertEquals("created " + no, calls.remove(0));
		Intent unpaid = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The intent the wallet step starts leads back to PayActivity itself.
		assertEquals(PayActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(unpaid, 0).activityInfo.name);
		// Without a return code the intent reports "not paid" and keeps the screen open; a code of
		// 0 reports success and finishes it.
		c.newIntent(unpaid);
		assertFalse(c.get().isFinishing());
		c.newIntent(new Intent(unpaid).putExtra(OpenApiFactory.EXTRA_RET_CODE, 0));
		assertEquals(Arrays.asList("failed -1 用户取消 (not paid)", "succeed 0 " + no), calls);
		assertTrue(c.get().isFinishing());
	}

	@Test
	public void closeAndBackCancelAndPayingNeedsInitAndLogin() throws Exception {
		// Before init, or with no login, payWithUI only reports failed and starts nothing.
		// loggedIn is private, so it is cleared through reflection.
		SdkConfig.initialized = false;
		IceLoginPayHelper.payWithUI(game, new PayInfo(), rec);
		SdkConfig.initialized = true;
		Field loggedIn = LoginManager.class.getDeclaredField("loggedIn");
		loggedIn.setAccessible(true);
		loggedIn.set(null, false);
		IceLoginPayHelper.payWithUI(game, new PayInfo(), rec);
		assertNull(shadowOf(game).getNextStartedActivity());

		PayActivity pay = open().get();
		tap(pay, "close");
		assertTrue(pay.isFinishing());
		pay = open().get();
		// Close reports canceled with the screen's name; the back key reports the code "back".
		pay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(pay.isFinishing());
		assertEquals(Arrays.asList("failed failed " + Messages.notInitialized, "failed failed " + Messages.notLoggedIn,
				"canceled canceled PayActivity canceled", "canceled back onKeyDown back"), calls);
	}

	@Test
	public void ordersThatCannotBeMadeFail() throws Exception {
		PayActivity pay = open().get();
		String token = SessionManager.getAccessToken();
		// The server refuses an expired token with 100049. A URL on port 1 can't be reached and
		// gives -1001 with the network error.
		SessionManager.setAccessToken("expired");
		tap(pay, "alipayBtn");
		await(() -> !calls.isEmpty());
		assertEquals("创建订单失败", lastToast());
		SessionManager.setAccessToken(token);
		SdkConfig.serverUrl = "http://127.0.0.1:1/";
		tap(pay, "qpayBtn");
		await(() -> calls.size() == 2);
		assertEquals(Messages.networkError, lastToast());
		// An order with no trade number, or with a field the wallet needs missing, is not paid.
		answer(pay, 1001, new JSONObject("{appid:a,noncestr:n,partnerid:p,prepayid:q,sign:s,timestamp:'1',outtradeno:''}"));
		answer(pay, 1002, new JSONObject("{appid:a,nonce_str:n,timestamp:1,prepay_id:q,partner_id:p,sign:'',sign_type:t,out_trade_no:x}"));
		assertEquals(Arrays.asList("failed 100049 invalid or missing token", "failed -1001 " + Messages.networkError,
				"created ", "failed failed order number is null.", "created x", "failed failed check qpay parameters error."), calls);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertFalse(pay.isFinishing());
	}
}
