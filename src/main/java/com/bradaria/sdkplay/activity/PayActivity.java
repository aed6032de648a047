/*
 * Payment screen that shows the product name and price and offers Alipay, WeChat and QQ Wallet
 * buttons. Each pay method builds the same nine request parameters from SdkConfig.payInfo,
 * channel, app id, user id, product id and access token, then calls its own ThirdPartLogin
 * endpoint with its own callback. The WeChat and QQ Wallet methods first check the client app and
 * return with a prompt if the check fails. The QQ Wallet result arrives as a new intent, which
 * onNewIntent passes to qqApi.handleIntent with this activity as the listener, leading to
 * onOpenResponse and SdkConfig.payCallback.
 */
package com.bradaria.sdkplay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.bradaria.sdkplay.SdkGlobal;
import com.bradaria.sdkplay.b.SdkConfig;
import com.bradaria.sdkplay.net.SessionManager;
import com.bradaria.sdkplay.net.ThirdPartLogin;
import com.bradaria.sdkplay.open.callback.PayCallback;
import com.bradaria.sdkplay.utils.ResourceUtil;
import com.bradaria.sdkplay.utils.ToastUtils;
import com.bradaria.sdkplay.utils.UserCache;
import com.loopj.android.http.RequestParams;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class PayActivity extends BaseActivity implements IOpenApiListener {

    /**
     * Stays null until the first onCreate. Because the reference is weak, this static field does
     * not keep a finished activity alive, and get() returns null once that activity has been
     * collected.
     */
    private static WeakReference<PayActivity> instance;

    Context context;
    private Button closeButton;
    private Button alipayButton;
    private Button wechatButton;
    private Button qpayButton;

    public static PayActivity getInstance() {
        return instance.get();
    }

    private String getProductPrice(String price) {
        // Truncates the price to two decimals without rounding up. For example, "12.999" becomes
        // "12.99" and "6" becomes "6.00". A string that is not a number makes BigDecimal throw
        // NumberFormatException.
        return new BigDecimal(price).setScale(2, RoundingMode.DOWN).toString();
    }

    private void initListener() {
        alipayButton.setOnClickListener(new AlipayClickListener(PayActivity.this));
        wechatButton.setOnClickListener(new WechatClickListener(PayActivity.this));
        qpayButton.setOnClickListener(new QpayClickListener(PayActivity.this));

        closeButton.setOnClickListener(new CloseClickListener(this));
    }

    /**
     * 支付宝app支付
     */
    final void payByAlipay() {
        // 支付宝
        RequestParams params = new RequestParams();
        // The first four values come from the order data the game supplied; the next five identify
        // the channel, session, app, user and product. The QQ Wallet and WeChat methods send the
        // same set.
        params.put("cp_order_id", SdkConfig.payInfo.getCp_order_id());
        params.put("notify_url", SdkConfig.payInfo.getNotify_url());
        params.put("pay_sign_type", SdkConfig.payInfo.getPay_sign_type());
        params.put("pay_sign", SdkConfig.payInfo.getPay_sign());

        params.put("channel", SdkConfig.channelName);
        params.put("access_token", SessionManager.getAccessToken());
        params.put("client_id", SdkConfig.appId);
        params.put("user_id", UserCache.getUserId());
        params.put("prop_id", SdkConfig.productId);
        ThirdPartLogin.payAlipay(params, new PayCallback2(this));
    }

    /**
     * qq钱包支付
     */
    final void payByQpay() {
        // QQ must be installed and must support the "pay" API. Each failed check shows its own
        // prompt and stops before any request is sent.
        if (!SdkGlobal.qqApi.isMobileQQInstalled()) {
            ToastUtils.showToast(ResourceUtil.getString(context, "bradaria_prompt_no_qq_app"));
            return;
        }
        if (!SdkGlobal.qqApi.isMobileQQSupportApi("pay")) {
            ToastUtils.showToast(ResourceUtil.getString(context, "bradaria_prompt_not_support_qpay"));
            return;
        }

        // 调用接口，qq钱包支付
        RequestParams params = new RequestParams();
        params.put("cp_order_id", SdkConfig.payInfo.getCp_order_id());
        params.put("notify_url", SdkConfig.payInfo.getNotify_url());
        params.put("pay_sign_type", SdkConfig.payInfo.getPay_sign_type());
        params.put("pay_sign", SdkConfig.payInfo.getPay_sign());

        params.put("channel", SdkConfig.channelName);
        params.put("access_token", SessionManager.getAccessToken());
        params.put("client_id", SdkConfig.appId);
        params.put("user_id", UserCache.getUserId());
        params.put("prop_id", SdkConfig.productId);
        ThirdPartLogin.payQpay(params, new PayQpayCallback(PayActivity.this));
    }

    /**
     * 微信app支付
     */
    final void payByWechat() {
        // WeChat is checked only for installation, with no API-support check like the QQ path has.
        if (!SdkGlobal.wxApi.isWXAppInstalled()) {
            ToastUtils.showToast(ResourceUtil.getString(context, "bradaria_prompt_no_wechat_app"));
            return;
        }

        // 微信
        RequestParams params = new RequestParams();
        params.put("cp_order_id", SdkConfig.payInfo.getCp_order_id());
        params.put("notify_url", SdkConfig.payInfo.getNotify_url());
        params.put("pay_sign_type", SdkConfig.payInfo.getPay_sign_type());
        params.put("pay_sign", SdkConfig.payInfo.getPay_sign());

        params.put("channel", SdkConfig.channelName);
        params.put("access_token", SessionManager.getAccessToken());
        params.put("client_id", SdkConfig.appId);
        params.put("user_id", UserCache.getUserId());
        params.put("prop_id", SdkConfig.productId);

        ThirdPartLogin.payWechat(params, new PayWechatCallback(PayActivity.this));
    }

    /**
     * Receives this activity and runs on the main looper.
     */
    Handler handler = new PayHandler(this, Looper.getMainLooper());
    private int pendingAction;
    private int lastStatus;
    private int selectedPayType;
    String tradeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = new WeakReference<>(this);
        context = this;
        // 填充显示Activity根布局
        setContentView(ResourceUtil.getLayoutId(context, "bradaria_pay_act"));

        TextView itemNameTxt = findViewById(ResourceUtil.getId(context, "itemName"));
        itemNameTxt.setText(SdkConfig.productName);

        TextView priceTxt = findViewById(ResourceUtil.getId(context, "pay_cost"));
        // The display prefixes the truncated price with a yuan sign, so "6" is shown as ¥6.00.
        priceTxt.setText("¥" + getProductPrice(SdkConfig.productPrice));

        closeButton = findViewById(ResourceUtil.getId(context, "close"));
        alipayButton = findViewById(ResourceUtil.getId(context, "alipayBtn"));
        wechatButton = findViewById(ResourceUtil.getId(context, "wechatBtn"));
        qpayButton = findViewById(ResourceUtil.getId(context, "qpayBtn"));

        initListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and then, if a pay callback is registered, reports it as
        // canceled with code "back".
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            if (SdkConfig.payCallback != null) {
                SdkConfig.payCallback.canceled("back", "onKeyDown back");
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public PayCallback getPayCallback() {
        return SdkConfig.payCallback;
    }

    public String getTradeId() {
        return tradeId;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent. The intent is then passed to the QQ
        // API, which calls onOpenResponse on this activity.
        setIntent(intent);
        // QQ钱包回调
        SdkGlobal.qqApi.handleIntent(intent, this);
    }

    /**
     * QQ钱包支付结果回调
     */
    @Override
    public void onOpenResponse(BaseResponse baseResponse) {
        // Without a registered callback the response is ignored. A null response is reported as a
        // failure.
        if (SdkConfig.payCallback == null) {
            return;
        }
        if (baseResponse == null) {
            SdkConfig.payCallback.failed("fail", "response is null.");
            return;
        }

        // Only a successful PayResponse not flagged as paid by WeChat counts as success; it passes
        // the serial number to the callback and closes the screen. A failed response, a
        // WeChat-flagged success, and any other response type are all reported as failures, and in
        // each of those cases the screen stays open.
        if ((baseResponse instanceof PayResponse)) {
            PayResponse response = (PayResponse) baseResponse;
            if (!response.isSuccess()) {
                SdkConfig.payCallback.failed("" + response.retCode, response.retMsg);
            } else if (!response.isPayByWeChat()) {
                SdkConfig.payCallback.succeed("" + response.retCode, response.serialNumber);
                // 关闭界面
                finish();
            } else {
                SdkConfig.payCallback.failed("fail", "pay fail.");
            }

        } else {
            SdkConfig.payCallback.failed("fail", "response is not PayResponse.");
        }
    }
}
