/*
 * Keeps a static stack of activities so SDK screens can be closed in groups: screens push and
 * remove themselves, and the finish helpers remove entries and call finish() on them. All state
 * lives in the static activities stack, which holds strong references. java.util.Stack extends
 * Vector, so each single call is synchronized, but iteration is not.
 */
package com.bradaria.sdkplay.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

/**
 * Static registry of activities, kept in push order. Entries stay until the activity is destroyed
 * or one of the finish methods removes them.
 */
public final class ActivityStack {

	private static WeakReference<ActivityStack> instance;

	private static Stack<Activity> activities = new Stack<Activity>();

	public static Activity currentActivity() {
		// Returns the most recently pushed entry; on an empty stack lastElement throws
		// NoSuchElementException.
		return activities.lastElement();
	}

	public static void push(final Activity activity) {
		ActivityStack.activities.push(activity);
	}

	public static void remove(final Activity activity) {
		ActivityStack.activities.remove(activity);
	}

	/**
	 * Finishes every entry, asks the system to kill this package's background processes, then ends
	 * the VM. An exception at any step is only printed, and the steps after it are skipped.
	 */
	private static void exitApp(Context context) {
		try {
			finishAll();
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			if (am != null) {
				am.killBackgroundProcesses(context.getPackageName());
			}
			System.exit(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void finishActivitiesOf(
			final Class<?> activityClass) {
		Activity activity;
		// Removes through the iterator so entries can be deleted during the loop, and matches the
		// exact class only, so subclasses are not finished.
		for (final Iterator<Activity> iter = ActivityStack.activities
				.iterator(); iter.hasNext();) {
			activity = iter.next();
			if (activity.getClass().equals(activityClass)) {
				if (activity != null) {
					iter.remove();
					if (!activity.isFinishing()) {
						activity.finish();
					}
				}
			}
		}
	}

	public static void finishAll() {
		for (final Activity activity : ActivityStack.activities) {
			if (activity != null) {
				activity.finish();
			}
		}
		ActivityStack.activities.clear();
	}

	private static void finishActivity(final Activity activity) {
		if (activity != null) {
			ActivityStack.activities.remove(activity);
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	private static void popActivity() {
		ActivityStack.activities.pop().finish();
	}
}
