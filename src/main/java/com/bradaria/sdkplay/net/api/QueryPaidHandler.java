package com.bradaria.sdkplay.net.api;

import com.bradaria.sdkplay.open.callback.Callback;

/**
 * Hands the paid-order search's answer (the order, with its "paid" flag) to the caller's Callback.
 */
final class QueryPaidHandler extends CallbackHandler {

	QueryPaidHandler(Callback callback) {
		super(callback);
	}
}
