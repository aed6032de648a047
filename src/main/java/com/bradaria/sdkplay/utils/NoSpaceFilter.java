/*
 * Input filter that drops an edit when the inserted text is exactly one space, by returning an
 * empty replacement.
 */
package com.bradaria.sdkplay.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 空格输入过滤器
 * 
 */
final class NoSpaceFilter implements InputFilter {

	@Override
	public final CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		// Only a lone space is caught; pasted text such as "a b" passes unchanged.
		if (source.toString().equals(" ")) {
			return "";
		}
		return null;
	}

}
