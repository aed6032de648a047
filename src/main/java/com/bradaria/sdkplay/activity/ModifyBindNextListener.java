package com.bradaria.sdkplay.activity;

import android.view.View;

import com.bradaria.sdkplay.utils.ResourceUtil;

/**
 * Moves to the next step only when the tap isn't too fast and validateInput() returns true.
 */
final class ModifyBindNextListener implements View.OnClickListener {
        
         private ModifyBindActivity activity;
        
         ModifyBindNextListener(ModifyBindActivity activity) {
              this.activity = activity;
         }
        
     	   @Override
           public final void onClick(View v) {

                if (ResourceUtil.isFastClick() || !activity.validateInput()) {
                    return;
                }

                activity.nextStep();
            }

}
