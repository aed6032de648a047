/*
 * Wraps a payment result handed over as a string map. The constructor copies the values under four
 * known keys into fields, the public getters expose the status and trade number, and toString
 * renders status, memo and result. A null map leaves every field null.
 */
package com.bradaria.sdkplay.c;

import android.text.TextUtils;

import java.util.Map;

public final class PayResult {

	private String resultStatus;
	private String result;
	private String memo;
	private String outTradeNo;

	public PayResult(Map<String, String> map) {
		if (map == null) {
			return;
		}
		// Matching is exact and case-sensitive, so the trade number is read only from the key
		// outtradeno; unmatched keys are ignored.
		for (String key : map.keySet()) {
			if (TextUtils.equals(key, "resultStatus")) {
				resultStatus = map.get(key);
			} else if (TextUtils.equals(key, "result")) {
				result = map.get(key);
			} else if (TextUtils.equals(key, "memo")) {
				memo = map.get(key);
			} else if (TextUtils.equals(key, "outtradeno")) {
				outTradeNo = map.get(key);
			}
		}
	}

	@Override
	public final String toString() {
		return "resultStatus={" + resultStatus + "};memo={" + memo + "};result=" + "{" + result + "}";
	}
	
	
	/**
	 * @return the outTradeNo
	 */
	public final String getOutTradeNo() {
		return outTradeNo;
	}
	
	/**
	 * @return the resultStatus
	 */
	public final String getResultStatus() {
		return resultStatus;
	}
	
	/**
	 * @return the result
	 */
	private String getResult() {
		return result;
	}

	/**
	 * @return the memo
	 */
	private String getMemo() {
		return memo;
	}

	@SuppressWarnings("unused")
	private void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}
	
}
