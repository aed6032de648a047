/*
 * Receives WeChat Pay results by passing each starting or new intent to the shared wxApi, which
 * calls onResp. Only pay-type responses are handled. Success, error and user cancel each post
 * PaySuccessTask, PayFailTask or PayCancelTask to run 500 ms later on the calling thread's looper,
 * and then the activity finishes.
 */
package com.bradaria.sdkplay.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.bradaria.sdkplay.SdkGlobal;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class BaseWXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 将收到的intent交给handleIntent处理结果
		SdkGlobal.wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent in step with the intent just handled.
		setIntent(intent);
		SdkGlobal.wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {

		// Responses of any other type are ignored and leave the activity open.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// Any other errCode posts no task but still reaches finish below.
			if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
				// 支付成功
				new Handler().postDelayed(new PaySuccessTask(this), 500);
			} else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
				// 支付出错
				new Handler().postDelayed(new PayFailTask(this), 500);
			} else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
				// 用户取消支付
				new Handler().postDelayed(new PayCancelTask(this), 500);
			}
			finish();// 关闭当前activity
		}

	}

}
