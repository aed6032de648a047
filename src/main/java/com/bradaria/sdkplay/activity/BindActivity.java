/*
 * Shows the phone binding screen by loading its layout and placing a PhoneBindFragment into
 * fl_binding_container. onCreate marks the agreement as accepted before the layout is built. The
 * back key, back view and close view all just finish the screen.
 */
package com.bradaria.sdkplay.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.fragment.BaseFragment;
import com.bradaria.sdkplay.d.PhoneBindFragment;
import com.bradaria.sdkplay.utils.ResourceUtil;

public class BindActivity extends BaseActivity {

    private void initListener() {

    }

    private void initView() {
        replaceFragment(new PhoneBindFragment());
    }

    private void replaceFragment(BaseFragment fragment) {
        // commit() is asynchronous, so the fragment is attached later on the main thread rather
        // than before initView returns.
        getSupportFragmentManager().beginTransaction().replace(ResourceUtil.getId(this,"fl_binding_container"), fragment).commit();
    }

    @Override
    public void clickHandler(View v) {
        if (ResourceUtil.isFastClick())
            return;
        if (v.getId() == ResourceUtil.getId(getApplicationContext(),"back")) {
            finish();
        } else if (v.getId() == ResourceUtil.getId(getApplicationContext(),"close")) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A static flag, so the acceptance also holds for RegisterClickListener on later screens
        // in this process.
        SdkConfig.agreementAccepted = true;
        setContentView(ResourceUtil.getLayoutId(getApplicationContext(),"bradaria_bind_act"));
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Returns false after finishing, so the key event is reported as not consumed.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
