/*
 * Login result callback for SDK callers; success carries a tag and the user id as a string.
 */
package com.pelsaro.icesimbasdk;

public interface LoginCallback {
	public void succeed(String tag, String userId);
	public void failed(String code, String msg);
	public void canceled(String code, String msg);
}
