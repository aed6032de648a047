package com.tencent.mobileqq.openpay.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.mobileqq.openpay.data.base.BaseApi;
import com.tencent.mobileqq.openpay.data.pay.PayApi;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

/**
 * Stand-in for the QQ wallet SDK's factory; the QQ app and its wallet can't be had here. The
 * handle it makes reports QQ installed with "pay" supported. execApi(PayApi) answers as the wallet
 * does when the user did not pay: it starts, on the context given here, an Intent ACTION_VIEW to
 * callbackScheme + "://pay" (this app's package, NEW_TASK | SINGLE_TOP) with extras EXTRA_API
 * ("pay"), EXTRA_RET_CODE (-1), EXTRA_RET_MSG and EXTRA_SERIAL_NUMBER. It always answers unpaid;
 * a paid answer is such an Intent with EXTRA_RET_CODE 0. handleIntent reads these extras back
 * into a PayResponse for the listener, and returns false for any other Intent.
 */
public final class OpenApiFactory {

    public static final String EXTRA_API = "openpay_api";
    public static final String EXTRA_RET_CODE = "openpay_ret_code";
    public static final String EXTRA_RET_MSG = "openpay_ret_msg";
    public static final String EXTRA_SERIAL_NUMBER = "openpay_serial_number";

    private OpenApiFactory() {
    }

    public static IOpenApi getInstance(Context context, String appId) {
        return new Wallet(context);
    }

    private static final class Wallet implements IOpenApi {
        private final Context context;

        Wallet(Context context) {
            this.context = context;
        }

        @Override
        public boolean isMobileQQInstalled() {
            return true;
        }

        @Override
        public boolean isMobileQQSupportApi(String apiName) {
            return "pay".equals(apiName);
        }

        @Override
        public boolean execApi(BaseApi api) {
            if (!(api instanceof PayApi) || !api.checkParams()) {
                return false;
            }
            PayApi pay = (PayApi) api;
            Intent answer = new Intent(Intent.ACTION_VIEW, Uri.parse(pay.callbackScheme + "://pay"));
            answer.setPackage(context.getPackageName());
            answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            answer.putExtra(EXTRA_API, "pay");
            answer.putExtra(EXTRA_RET_CODE, -1);
            answer.putExtra(EXTRA_RET_MSG, "用户取消 (not paid)");
            answer.putExtra(EXTRA_SERIAL_NUMBER, pay.serialNumber);
            context.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IOpenApiListener listener) {
            if (intent == null || !"pay".equals(intent.getStringExtra(EXTRA_API))) {
                return false;
            }
            PayResponse response = new PayResponse();
            response.retCode = intent.getIntExtra(EXTRA_RET_CODE, -1);
            response.retMsg = intent.getStringExtra(EXTRA_RET_MSG);
            response.serialNumber = intent.getStringExtra(EXTRA_SERIAL_NUMBER);
            if (listener != null) {
                listener.onOpenResponse(response);
            }
            return true;
        }
    }
}
