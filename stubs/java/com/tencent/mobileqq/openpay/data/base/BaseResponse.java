package com.tencent.mobileqq.openpay.data.base;

/** Stand-in for the QQ wallet SDK's answer base class: a result code (0 = success) and message. */
public abstract class BaseResponse {
    public int retCode = -1;
    public String retMsg;

    public boolean isSuccess() {
        return retCode == 0;
    }
}
