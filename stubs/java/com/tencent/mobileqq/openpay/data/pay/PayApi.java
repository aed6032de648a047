package com.tencent.mobileqq.openpay.data.pay;

import com.tencent.mobileqq.openpay.data.base.BaseApi;

/** Stand-in for the QQ wallet SDK's pay request: the order the server signed, and where to answer. */
public class PayApi extends BaseApi {
    public String appId;
    public String nonce;
    public long timeStamp;
    public String tokenId;
    public String pubAcc;
    public String pubAccHint;
    public String bargainorId;
    public String sig;
    public String sigType;
    public String callbackScheme;
    public String serialNumber;

    /** True when every field the wallet needs is set (pubAcc and pubAccHint may be empty). */
    @Override
    public boolean checkParams() {
        return set(appId) && set(nonce) && timeStamp > 0 && set(tokenId) && set(bargainorId)
                && set(sig) && set(sigType) && set(callbackScheme) && set(serialNumber);
    }

    private static boolean set(String s) {
        return s != null && s.length() > 0;
    }
}
