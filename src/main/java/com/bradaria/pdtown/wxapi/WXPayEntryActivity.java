/*
 * Puts BaseWXPayEntryActivity under this app package's wxapi path and adds no behavior of its own.
 */
package com.bradaria.pdtown.wxapi;

import com.bradaria.sdkplay.wxapi.BaseWXPayEntryActivity;

public class WXPayEntryActivity extends BaseWXPayEntryActivity {
}
