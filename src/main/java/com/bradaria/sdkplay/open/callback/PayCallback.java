package com.bradaria.sdkplay.open.callback;

public interface PayCallback {

	void succeed(String code, String msg);

	void failed(String code, String msg);

	void canceled(String code, String msg);

	/**
	 * The server created the order; called before the payment outcome.
	 */
	void orderCreated(String orderNo);
}
