package com.tencent.mobileqq.openpay.data.pay;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

/**
 * Stand-in for the QQ wallet SDK's pay answer: retCode (0 = paid), retMsg, the order's serial
 * number. The stand-in wallet pays only from QQ wallet, never through WeChat.
 */
public class PayResponse extends BaseResponse {
    public String serialNumber;

    public boolean isPayByWeChat() {
        return false;
    }
}
