/*
 * Handles the exit confirmation tap: a fast repeat tap is ignored, otherwise the globally
 * registered exit callback is told of success and then the exit screen is finished.
 */
package com.bradaria.sdkplay.activity;

import android.view.View;

import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.open.callback.ExitCallback;
import com.bradaria.sdkplay.utils.ResourceUtil;

final class ExitClickListener implements View.OnClickListener {
        
		private ExitActivity exitActivity;
        
        ExitClickListener(ExitActivity activity) {
			this.exitActivity = activity;
	}
        
    	@Override
        public final void onClick(View v) {
    		if (ResourceUtil.isFastClick()) {
                return;
            }
    		
    		ExitCallback callback = SdkConfig.exitCallback;
    		
    		callback.onSucc();
    		exitActivity.finish();
        }
	
}
