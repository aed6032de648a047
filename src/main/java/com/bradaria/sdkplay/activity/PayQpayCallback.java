package com.bradaria.sdkplay.activity;

/**
 * Handles the order-creation response for QQ wallet: the order JSON goes to PayHandler as message
 * 1002.
 */
final class PayQpayCallback extends PayWechatCallback {

	PayQpayCallback(PayActivity payActivity) {
		super(payActivity, 1002);
	}
}
