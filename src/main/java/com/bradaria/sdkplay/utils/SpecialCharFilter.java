package com.bradaria.sdkplay.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 特殊字符输入过滤器
 */
final class SpecialCharFilter implements InputFilter {

	@Override
	public final CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		// Input with anything but letters, digits and Chinese characters is dropped whole.
		if (!source.toString().matches("[a-zA-Z0-9\\u4e00-\\u9fa5]*")) {
			return "";
		}
		return null;
	}

}
