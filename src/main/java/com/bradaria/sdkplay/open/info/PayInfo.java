/*
 * A plain holder of one purchase's fields, set by the game and read back through the getters. No
 * field is checked or converted, so each getter returns exactly what its setter stored, or null if
 * it was never set.
 */
package com.bradaria.sdkplay.open.info;

/**
 * The product a game sells through payWithUI, with the game's own order id and signature.
 */
public class PayInfo {

	private String product_id;
	private String productName;
	private String productInfo;
	/**
	 * Kept as the string the game gives, so nothing here parses or rounds it.
	 */
	private String productPrice;
	/**
	 * The game's own order id, carried along with the product unchanged.
	 */
	private String cp_order_id;
	private String notify_url;
	/**
	 * The signature and its type come from the game as set; this class neither computes nor
	 * verifies them.
	 */
	private String pay_sign_type;
	private String pay_sign;

	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductInfo() {
		return productInfo;
	}

	public void setProductInfo(String productInfo) {
		this.productInfo = productInfo;
	}

	/**
	 * The price in yuan, as a decimal string such as "6.00".
	 */
	public String getProductPrice() {
		return productPrice;
	}

	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}

	public String getCp_order_id() {
		return cp_order_id;
	}

	public void setCp_order_id(String cp_order_id) {
		this.cp_order_id = cp_order_id;
	}

	public String getNotify_url() {
		return notify_url;
	}

	public void setNotify_url(String notify_url) {
		this.notify_url = notify_url;
	}

	public String getPay_sign_type() {
		return pay_sign_type;
	}

	public void setPay_sign_type(String pay_sign_type) {
		this.pay_sign_type = pay_sign_type;
	}

	public String getPay_sign() {
		return pay_sign;
	}

	public void setPay_sign(String pay_sign) {
		this.pay_sign = pay_sign;
	}
}
