/*
 * Wraps the TTAdSdk rewarded-video flow: it initialises the SDK once, loads an ad, shows it on the
 * UI thread and forwards completion and errors to JSBridge. init must run before loadRewardVideo,
 * or get() throws. showRewardVideo plays the ad at once when isCached is set; otherwise it starts
 * a load with isShow true, and the load's cached callback calls showRewardVideo again. Closing an
 * ad starts a silent preload so the next request can play at once. sInit, mttRewardVideoAd and
 * isCached are static state shared by these calls.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.lib.Cocos2dxActivity;

public class TTADHelper {

    /**
     * Set only by init; until then get() throws.
     */
    private static boolean sInit;

    public static TTAdManager get() {
        if (!sInit){
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context){
        if (!sInit){
            // The flag is set after TTAdSdk.init returns, so if init throws, a later call tries
            // again.
            TTAdSdk.init(context,buildConfig(context));
            sInit = true;
        }
    }

    private static TTAdConfig buildConfig(Context context){
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(true)
                .appName("企鹅侦探")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(false)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)
                .build();
    }

    private static TTAdNative mTTAdNative;
    private static TTRewardVideoAd mttRewardVideoAd;
    /**
     * True only between onRewardVideoCached and the next showRewardVideo call, which clears it in
     * either branch.
     */
    private static boolean isCached = false;
    private static final String TAG = "org.cocos2dx.javascript.TTADHelper";

    // 加载视频
    public static void loadRewardVideo(final boolean isShow) {
        // A new TTAdNative is made for every load, including the preload started when an ad
        // closes.
        mTTAdNative = get().createAdNative(AppActivity.getContext());

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("道具") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID("")//用户id
                .setMediaExtra("")  //附加参数，可选
                .setOrientation(1)//期望视频的播放方向：竖屏
                .build();


        // isShow tells the callbacks whether a show request is waiting on this load or it is only
        // a preload.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("TTADHelper", "code: " + code + " msg:" + message);
                // A show that is waiting for this load hears of the failure.
                if( isShow ){
                    JSBridge.callOnVideoError();
                }
            }

            @Override
            public void onRewardVideoCached() {
                Log.e("TTADHelper", "onRewardVideoCached");
                // Set before showing so that showRewardVideo takes its play branch instead of
                // starting another load.
                isCached = true;
                if( isShow ){
                    showRewardVideo();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e("TTADHelper", "onRewardVideoAdLoad");
                // Keeps the latest ad for showRewardVideo and attaches the listener that reports
                // playback back to JS.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "rewardVideoAd close");
                        // Preloads the next ad without showing it, so the next showRewardVideo can
                        // play from cache.
                        loadRewardVideo(false);
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "rewardVideoAd complete");
                        // Completion is the only success signal sent to JS; onRewardVerify below
                        // only logs.
                        JSBridge.callOnVideoComplete();
                    }

                    @Override
                    public void onVideoError() {
                        Log.d(TAG, "rewardVideoAd error");
                        JSBridge.callOnVideoError();
                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Log.d(TAG, "rewardVerify:" + rewardVerify + " rewardAmount"
                                + rewardAmount + " rewardName" + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "rewardVideoAd has onSkippedVideo");
                    }

                });
            }
        });
    }

    // 展示视频
    public static void showRewardVideo()
    {
        // The ad is shown on the UI thread via runOnUiThread.
        if (isCached) {
            ((Cocos2dxActivity) AppActivity.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //在获取到广告后展示,强烈建议在onRewardVideoCached回调后,展示广告,提升播放体验
                    //该方法直接展示广告
                    mttRewardVideoAd.showRewardVideoAd((Activity)AppActivity.getContext(),
                            TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                }
            });
        } else {
            // No cached ad yet: load with isShow true, and onRewardVideoCached then calls back
            // here to play it.
            loadRewardVideo(true);
        }
        // Cleared in both branches, so a cached ad is shown at most once per cache callback.
        isCached = false;
    }
}
