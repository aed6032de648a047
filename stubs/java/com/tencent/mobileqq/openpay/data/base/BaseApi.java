package com.tencent.mobileqq.openpay.data.base;

/** Stand-in for the QQ wallet SDK's request base class. */
public abstract class BaseApi {
    public abstract boolean checkParams();
}
