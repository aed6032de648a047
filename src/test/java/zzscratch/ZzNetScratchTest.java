package zzscratch;

import com.bradaria.sdkplay.SdkTestCase;
import com.bradaria.sdkplay.b.Messages;
import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.SdkGlobal;
import com.bradaria.sdkplay.net.HttpClient2;
import com.bradaria.sdkplay.net.PhoneCodeCallback;
import com.bradaria.sdkplay.net.ThirdPartLogin;
import com.bradaria.sdkplay.net.SessionManager;
import com.bradaria.sdkplay.open.IceLoginPayHelper;
import com.bradaria.sdkplay.open.callback.Callback;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;
import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.*;

public class ZzNetScratchTest extends SdkTestCase {

	static final class R implements Callback {
		volatile JSONObject ok; volatile String code, msg;
		public void succeed(JSONObject j) { ok = j; }
		public void failed(String c, String m) { code = c; msg = m; }
		boolean done() { return ok != null || code != null; }
	}

	R run(java.util.function.Consumer<Callback> f) throws Exception {
		final R r = new R(); f.accept(r); await(r::done); return r;
	}

	@Test
	public void all() throws Exception {
		R t = run(cb -> IceLoginPayHelper.uniqueTouristLogin(cb));
		assertNotNull(t.code + t.msg, t.ok);
		System.out.println("unique: " + t.ok);
		R t2 = run(cb -> IceLoginPayHelper.uniqueTouristLogin("k1", cb));
		R t3 = run(cb -> IceLoginPayHelper.uniqueTouristLogin("k1", cb));
		assertEquals(t2.ok.getString("userName"), t3.ok.getString("userName"));
		String name = t3.ok.getString("userName");
		R bad = run(cb -> IceLoginPayHelper.login(name, "wrong", cb));
		assertEquals("100034", bad.code);
		System.out.println("time " + run(cb -> IceLoginPayHelper.getServerTime(cb)).ok);
		System.out.println("holiday " + run(cb -> IceLoginPayHelper.holidayCheck(cb)).ok);
		R m = run(cb -> IceLoginPayHelper.modifyUserInfo("nick", "", "1", "", "d", cb));
		assertEquals("nick", m.ok.getString("nickName"));
		final AtomicReference<JSONObject> order = new AtomicReference<>();
		RequestParams p = new RequestParams();
		p.put("access_token", SessionManager.getAccessToken());
		ThirdPartLogin.payWechat(p, new PhoneCodeCallback() {
			public void onStart() {}
			public void onSuccess(JSONObject j) { order.set(j); }
			public void onFailure(String c, String msg) { fail(c); }
			public void onNetworkError() { fail("net"); }
		});
		await(() -> order.get() != null);
		String userId = t3.ok.getString("userId");
		R q = run(cb -> IceLoginPayHelper.queryOrders(userId, cb));
		assertEquals(1, q.ok.getInt("count"));
		String no = order.get().getString("outtradeno");
		R qp = run(cb -> IceLoginPayHelper.queryPaid(no, cb));
		assertFalse(qp.ok.getBoolean("paid"));
		final AtomicReference<String> wx = new AtomicReference<>();
		HttpClient2.get(SdkGlobal.wxApiBase + "sns/oauth2/access_token?appid=a&secret=&code=&grant_type=authorization_code", new PhoneCodeCallback() {
			public void onStart() {}
			public void onSuccess(JSONObject j) { wx.set("ok"); }
			public void onFailure(String c, String msg) { wx.set(c); }
			public void onNetworkError() { wx.set("net"); }
		});
		await(() -> wx.get() != null);
		assertEquals("40029", wx.get());
		server.stop();
		long t0 = System.currentTimeMillis();
		R down = run(cb -> IceLoginPayHelper.getServerTime(cb));
		assertEquals("-1001", down.code);
		assertEquals(Messages.networkError, down.msg);
		assertEquals("-1001", run(cb -> IceLoginPayHelper.login("a", "b", cb)).code);
		assertEquals("-1001", run(cb -> IceLoginPayHelper.uniqueTouristLogin(cb)).code);
		assertEquals("-1001", run(cb -> IceLoginPayHelper.holidayCheck(cb)).code);
		assertEquals("-1001", run(cb -> IceLoginPayHelper.modifyUserInfo("a","b","c","d","e",cb)).code);
		assertEquals("-1001", run(cb -> IceLoginPayHelper.queryOrders("1", cb)).code);
		assertEquals("-1001", run(cb -> IceLoginPayHelper.queryPaid("1", cb)).code);
		System.out.println("down took " + (System.currentTimeMillis() - t0));
		server = stubserver.SdkServer.start(0);
	}
}
