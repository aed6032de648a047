/*
 * Requests a new code for the phone stored in SdkConfig.boundPhone, but only while
 * codeRequestAllowed is true. The flag is cleared first, so repeated taps send nothing until a
 * callback or the timer restores it.
 */
package com.bradaria.sdkplay.activity;

import android.view.View;

import com.bradaria.sdkplay.b.SdkConfig;

final class ModifyBindResendListener implements View.OnClickListener {
        
    	   private ModifyBindActivity activity;
           
           ModifyBindResendListener(ModifyBindActivity activity) {
        	   this.activity = activity;
           }
           
       	@Override
           public final void onClick(View v) {
           	SdkConfig.verifyCodeRequested = true;
        		
           	if (activity.codeRequestAllowed) {
           		activity.codeRequestAllowed = false;
           		activity.requestVerifyCode(SdkConfig.boundPhone);
           	}
           }

}
