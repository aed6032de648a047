package com.bradaria.sdkplay.net;

import android.os.Handler;
import android.os.Looper;

import com.bradaria.sdkplay.b.SdkConfig;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.HttpRequestRetryHandler;
import cz.msebera.android.httpclient.impl.client.AbstractHttpClient;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * The SDK's HTTP client over loopj's AsyncHttpClient. Answers reach the PhoneCodeCallback on the
 * main looper: POSTs to the SDK's server (SdkConfig.serverUrl + path) unwrap its envelope
 * {"code","msg","data"}; get(url) hands over plain JSON such as WeChat's.
 */
public final class HttpClient2 {

	private static AsyncHttpClient client;

	private HttpClient2() {
	}

	public static synchronized void init() {
		if (client == null) {
			client = new AsyncHttpClient();
			client.setTimeout(15000);
			// A refused connection fails at once (to onNetworkError), without loopj's retries
			// and the stack trace its retry handler prints.
			((AbstractHttpClient) client.getHttpClient()).setHttpRequestRetryHandler(new HttpRequestRetryHandler() {
				@Override
				public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
					return false;
				}
			});
		}
	}

	private static synchronized AsyncHttpClient client() {
		init();
		return client;
	}

	/**
	 * A header sent with every later request (the callers set "Authorization: bearer TOKEN").
	 */
	public static void addHeader(String name, String value) {
		client().addHeader(name, value);
	}

	/**
	 * GET of a URL answering plain JSON: an "errcode" other than 0 goes to onFailure(errcode,
	 * errmsg), any other JSON to onSuccess as it is.
	 */
	public static void get(String url, final PhoneCodeCallback callback) {
		try {
			client().get(url, new ResponseHandler(callback, false));
		} catch (RuntimeException e) {
			postNetworkError(callback);
		}
	}

	/**
	 * POST of the params to SdkConfig.serverUrl + path: code "0" goes to onSuccess(data), any
	 * other code to onFailure(code, msg), no answer to onNetworkError().
	 */
	public static void post(String path, RequestParams params, final PhoneCodeCallback callback) {
		String base = SdkConfig.serverUrl == null ? "" : SdkConfig.serverUrl;
		if (base.length() > 0 && !base.endsWith("/")) {
			base = base + "/";
		}
		try {
			client().post(base + path, params == null ? new RequestParams() : params,
					new ResponseHandler(callback, true));
		} catch (RuntimeException e) {
			postNetworkError(callback);
		}
	}

	private static void postNetworkError(final PhoneCodeCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onNetworkError();
			}
		});
	}

	private static final class ResponseHandler extends AsyncHttpResponseHandler {

		private final PhoneCodeCallback callback;
		private final boolean envelope;

		ResponseHandler(PhoneCodeCallback callback, boolean envelope) {
			super(Looper.getMainLooper());
			this.callback = callback;
			this.envelope = envelope;
		}

		@Override
		public void onStart() {
			callback.onStart();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] body) {
			deliver(body);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
			if (statusCode == 0 || body == null || body.length == 0) {
				callback.onNetworkError();
			} else {
				deliver(body);
			}
		}

		private void deliver(byte[] body) {
			JSONObject json;
			try {
				json = new JSONObject(new String(body == null ? new byte[0] : body, "UTF-8"));
			} catch (JSONException e) {
				callback.onFailure("-1000", e.toString());
				return;
			} catch (UnsupportedEncodingException e) {
				callback.onFailure("-1000", e.toString());
				return;
			}
			if (!envelope) {
				String errcode = json.optString("errcode", "0");
				if (!"0".equals(errcode)) {
					callback.onFailure(errcode, json.optString("errmsg"));
				} else {
					callback.onSuccess(json);
				}
				return;
			}
			String code = json.optString("code", "-1000");
			if ("0".equals(code)) {
				JSONObject data = json.optJSONObject("data");
				callback.onSuccess(data == null ? new JSONObject() : data);
			} else {
				callback.onFailure(code, json.optString("msg"));
			}
		}
	}
}
