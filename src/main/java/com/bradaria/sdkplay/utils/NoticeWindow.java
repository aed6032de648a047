/*
 * Static holder for one notice view, inflated from the bradaria_notice_bind layout and placed as a
 * full-width overlay at the top of the screen. show adds the window once and records it in the
 * shared showing flag. hide removes the view only while that flag is set, so the two calls are
 * meant to alternate.
 */
package com.bradaria.sdkplay.utils;

import android.app.Service;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

/**
 * 显示在屏幕顶部的通知悬浮窗。
 * 
 */
public final class NoticeWindow {

	private static final String TAG = "WindowUtils";

	private static WindowManager windowManager;

	/**
	 * 容器Application的Context
	 */
	private static Context appContext;

	private static Boolean showing = false;

	/**
	 * 通知提示框
	 */
	private static View noticeView;

	private static void hide() {

		// Both checks keep removeView from running on a view that was never added.
		if (showing && (noticeView != null)) {
			windowManager.removeView(noticeView);

			showing = false;
		}
	}

	private static void show(Context context) {

		// The showing flag is the only guard against adding a second notice window on repeated
		// calls.
		if (showing) {
			return;
		}
		showing = true;

		/**
		 * 使用application的context获取WindowManager。
		 */
		appContext = context.getApplicationContext();

		windowManager = (WindowManager) appContext.getSystemService(Service.WINDOW_SERVICE);

		noticeView = createNoticeView(context);

		LayoutParams param = new LayoutParams();

		// A system alert window needs the SYSTEM_ALERT_WINDOW permission, or addView fails.
		param.type = LayoutParams.TYPE_SYSTEM_ALERT;
		param.flags = LayoutParams.FLAG_NOT_FOCUSABLE;
		param.format = PixelFormat.TRANSLUCENT;
		param.width = LayoutParams.MATCH_PARENT;
		param.height = LayoutParams.WRAP_CONTENT;
		param.gravity = Gravity.TOP;
		windowManager.addView(noticeView, param);
	}

	/**
	 * The view is inflated with no parent, so the LayoutParams built in show decide its size.
	 */
	private static View createNoticeView(Context context) {
		return LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context,
				"bradaria_notice_bind"), null);

	}
}
