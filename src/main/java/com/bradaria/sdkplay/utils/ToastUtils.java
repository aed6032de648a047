/*
 * Static helpers that turn resource ids, raw strings and server error codes into short toast
 * messages. Every public method ends in showSafeToast. That method shows nothing while the app is
 * in the background, cancels the previously shown proxy toast, and picks the platform Toast or a
 * ToastProxy depending on whether SYSTEM_ALERT_WINDOW is granted. The last proxy is kept in a
 * shared static field so the next call can cancel it first.
 */
package com.bradaria.sdkplay.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bradaria.sdkplay.SdkGlobal;
import com.bradaria.sdkplay.utils.toast.Toaster;
import com.bradaria.sdkplay.utils.toast.ToastProxy;

/**
 * Toast 工具类
 */
public final class ToastUtils {
	/**
	 * Last ToastProxy created by showSafeToast; it stays set when a platform Toast is used
	 * instead, so that older proxy is the one cancelled next time.
	 */
	private static Toaster toaster;

	private static void cancelToast() {
		if (toaster != null) {
			toaster.cancel();
		}
	}

	/**
	 * 显示Toast
	 */
	public static void showToastRes(int resId) {
		// Nothing is shown while SdkGlobal.isInBackground() returns true; showSafeToast repeats the
		// same check.
		if (SdkGlobal.isInBackground()) {
			return;
		}
		// The string comes from the application's resources; display goes through showToast, which
		// needs a non-null application.
		showToast(SdkGlobal.getApplication().getString(resId));
	}

	public static void showToastRes(Context context, int resId) {
		if (SdkGlobal.isInBackground()) {
			return;
		} else {
			// The caller's context is used only to resolve the string; display still goes through
			// the application context in showToast.
			showToast(context.getString(resId));
		}
	}

	/**
	 * 显示错误码
	 */
	public static void showErrorCodeToast(Context context, String errCode) {
		String errCode_toast;
		// Codes are compared as exact strings, so null or an unknown code falls through to the
		// empty message; "100034" and "200015" map to the same text.
		if ("100001".equals(errCode)) {
			errCode_toast = "手机号已被使用";
		} else if ("100002".equals(errCode)) {
			errCode_toast = "用户名已经被使用";
		} else if ("100020".equals(errCode)) {
			errCode_toast = "手机号已绑定别的账号";
		} else if ("100034".equals(errCode)) {
			errCode_toast = "用户名或密码错误";
		} else if ("100043".equals(errCode)) {
			errCode_toast = "用户名不存在";
		} else if ("100045".equals(errCode)) {
			errCode_toast = "验证码错误";
		} else if ("100048".equals(errCode)) {
			errCode_toast = "验证码过期";
		} else if ("100049".equals(errCode)) {
			errCode_toast = "操作超时";
		} else if ("100050".equals(errCode)) {
			errCode_toast = "账户已经绑定过手机号";
		} else if ("110001".equals(errCode)) {
			errCode_toast = "用户不存在";
		} else if ("110002".equals(errCode)) {
			errCode_toast = "真实姓名不合法";
		} else if ("110003".equals(errCode)) {
			errCode_toast = "身份证号码不合法";
		} else if ("110004".equals(errCode)) {
			errCode_toast = "身份证号码已被使用";
		} else if ("110005".equals(errCode)) {
			errCode_toast = "用户已认证";
		} else if ("110006".equals(errCode)) {
			errCode_toast = "姓名与身份证号不匹配";
		} else if ("110011".equals(errCode)) {
			errCode_toast = "用户未认证";
		} else if ("200016".equals(errCode)) {
			errCode_toast = "验证码失效";
		} else if ("200015".equals(errCode)) {
			errCode_toast = "用户名或密码错误";
		} else if ("200018".equals(errCode)) {
			errCode_toast = "请勿频繁发送验证码";
		} else {
			errCode_toast = "";
		}

		// The empty mapping is turned into the generic unknown-error text, so the message passed
		// on is never empty.
		if (errCode_toast.equals("")) {
			errCode_toast = "未知错误";
		}
		// With a context the toast uses it directly; without one, showToast falls back to the
		// application and shows nothing if that is null too.
		if (context != null) {
			showSafeToast(context, errCode_toast);
		} else {
			showToast(errCode_toast);
		}
	}

	private static void setSpaceFilter(final EditText et) {
		// setFilters replaces any filters already on the field rather than adding to them.
		et.setFilters(new InputFilter[] { new NoSpaceFilter() });
	}

	/**
	 * 显示Toast
	 */
	public static void showToast(String message) {
		// Without an application object there is no context to show on, so the message is silently
		// dropped.
		if (SdkGlobal.getApplication() != null) {
			showSafeToast(SdkGlobal.getApplication(), message);
		}
	}

	private static boolean isInside(View v, int x, int y) {
		// Logs the horizontal bounds on every call, before testing.
		Log.i("UITest", "left = " + v.getLeft() + ",right = " + v.getRight()
				+ ",x = " + x);
		// Bounds are inclusive on all four edges and come from getLeft/getTop, which are relative
		// to the view's parent. x and y must therefore be in the parent's coordinates: with left
		// 10 and right 50, both x 10 and x 50 pass.
		if ((v.getLeft() <= x) && (v.getRight() >= x) && (v.getTop() <= y)
				&& (v.getBottom() >= y)) {
			return true;
		}
		return false;
	}

	// 错误码转译成错误信息
	private static String errorCodeToMessage(String errCode) {
		// Same table as showErrorCodeToast, but an unknown or null code returns the empty string
		// and leaves any fallback to the caller.
		String errCode_toast;
		if ("100001".equals(errCode)) {
			errCode_toast = "手机号已被使用";
		} else if ("100002".equals(errCode)) {
			errCode_toast = "用户名已经被使用";
		} else if ("100020".equals(errCode)) {
			errCode_toast = "手机号已绑定别的账号";
		} else if ("100034".equals(errCode)) {
			errCode_toast = "用户名或密码错误";
		} else if ("100043".equals(errCode)) {
			errCode_toast = "用户名不存在";
		} else if ("100045".equals(errCode)) {
			errCode_toast = "验证码错误";
		} else if ("100048".equals(errCode)) {
			errCode_toast = "验证码过期";
		} else if ("100049".equals(errCode)) {
			errCode_toast = "操作超时";
		} else if ("100050".equals(errCode)) {
			errCode_toast = "账户已经绑定过手机号";
		} else if ("110001".equals(errCode)) {
			errCode_toast = "用户不存在";
		} else if ("110002".equals(errCode)) {
			errCode_toast = "真实姓名不合法";
		} else if ("110003".equals(errCode)) {
			errCode_toast = "身份证号码不合法";
		} else if ("110004".equals(errCode)) {
			errCode_toast = "身份证号码已被使用";
		} else if ("110005".equals(errCode)) {
			errCode_toast = "用户已认证";
		} else if ("110006".equals(errCode)) {
			errCode_toast = "姓名与身份证号不匹配";
		} else if ("110011".equals(errCode)) {
			errCode_toast = "用户未认证";
		} else if ("200016".equals(errCode)) {
			errCode_toast = "验证码失效";
		} else if ("200015".equals(errCode)) {
			errCode_toast = "用户名或密码错误";
		} else if ("200018".equals(errCode)) {
			errCode_toast = "请勿频繁发送验证码";
		} else {
			errCode_toast = "";
		}
		return errCode_toast;
	}

	/**
	 * 显示Toast
	 */
	public static void showSafeToast(Context context, String message) {
		// An empty message, or a call while the app is in the background, shows nothing.
		if (StringUtils.isEmpty(message) || SdkGlobal.isInBackground()) {
			return;
		}
		try {
			// The previous proxy toast is cancelled so messages replace rather than stack, even
			// when the new one takes the platform Toast path.
			if (toaster != null) {
				toaster.cancel();
			}
			if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.SYSTEM_ALERT_WINDOW) != PackageManager.PERMISSION_GRANTED) {
				// 没有SYSTEM_ALERT_WINDOW权限使用系统Toast
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
				return;
			}
			// Past the permission check, ToastProxy chooses between its two toaster
			// implementations and may store that choice.
			toaster = ToastProxy.create(context, message, Toast.LENGTH_SHORT);
			toaster.show();
		} catch (Exception e) {
			// Any exception from creating or showing the toast is printed and swallowed, so
			// callers never see a failure.
			e.printStackTrace();
		}
	}

	private static void setSpecialCharFilter(final EditText et) {
		// Like setSpaceFilter this replaces existing filters, so calling one helper after the
		// other keeps only the second filter.
		et.setFilters(new InputFilter[] { new SpecialCharFilter() });
	}

}
