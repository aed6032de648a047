/*
 * Puts BaseWXEntryActivity under this app package's wxapi path and adds no behavior of its own.
 */
package com.bradaria.pdtown.wxapi;

import com.bradaria.sdkplay.wxapi.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity {

}
