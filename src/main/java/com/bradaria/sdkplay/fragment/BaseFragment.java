package com.bradaria.sdkplay.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Base of the SDK's fragments, hosted by the SDK's activities.
 */
public class BaseFragment extends Fragment {

	/**
	 * The activity this fragment is attached to.
	 */
	protected Context getHostContext() {
		return getActivity();
	}
}
