package com.bradaria.sdkplay.net.api;

import com.bradaria.sdkplay.open.callback.Callback;

/**
 * Hands the order search's answer ({userId, count, orders}) to the caller's Callback.
 */
final class QueryOrdersHandler extends CallbackHandler {

	QueryOrdersHandler(Callback callback) {
		super(callback);
	}
}
