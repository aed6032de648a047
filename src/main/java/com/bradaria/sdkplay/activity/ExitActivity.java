/*
 * Exit confirmation screen. onCreate loads the layout, looks up the confirm and cancel buttons,
 * then attaches ExitClickListener and ExitCancelListener to them. Rapid repeat clicks are skipped,
 * and the back and close views simply finish the screen.
 */
package com.bradaria.sdkplay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bradaria.sdkplay.utils.ResourceUtil;

public class ExitActivity extends BaseActivity {

    private Button ensureButton;
    private Button cancelButton;

    private void initListener() {
        ensureButton.setOnClickListener(new ExitClickListener(this));
        cancelButton.setOnClickListener(new ExitCancelListener(this));
    }

    private void initView() {
        ensureButton = findViewById(ResourceUtil.getId(getApplicationContext(),"btn_exit_ensure"));
        cancelButton = findViewById(ResourceUtil.getId(getApplicationContext(),"btn_exit_cancel"));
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

        setContentView(ResourceUtil.getLayoutId(getApplicationContext(),"bradaria_exit_act"));
        initView();
        // Must come after initView, because the listeners go onto the buttons that initView finds;
        // before that, both button fields are null.
        initListener();
    }
}
