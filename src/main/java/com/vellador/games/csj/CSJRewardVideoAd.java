/*
 * Wraps a single reward video ad from the ad SDK for the Cocos2d-x JavaScript game. init builds
 * the ad slot and preloads. showAd plays the loaded ad, or queues a show until the next load
 * caches. Each load and playback event is forwarded to the script as a call on
 * cc.PlatformToJs.RewardVideoAdCallback. All state is static, so at most one loaded ad is held;
 * after each show it is dropped and a new load starts.
 */
package com.vellador.games.csj;

import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.reyun.tracking.sdk.Tracking;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class CSJRewardVideoAd
{
    /**
     * Ad from the latest successful load; null before that and again once shown, which is how
     * showAd tells a ready ad from none.
     */
    private static TTRewardVideoAd m_rewardVideoAd;
    private static AdSlot m_adSlot;
    private static TTAdNative m_adNative;

    // set when showAd is called before an ad is loaded; the ad is shown once caching finishes
    private static boolean m_isLoadAndShowAd = false;

    /**
     * Asks the ad manager for permissions and the native loader, so the SDK must already be
     * initialised; m_adNative and m_adSlot are reused by every later load.
     */
    public static void init()
    {
        TTAdSdk.getAdManager().requestPermissionIfNecessary(AppActivity.m_activity);
        m_adNative = TTAdSdk.getAdManager().createAdNative(AppActivity.m_activity.getApplicationContext());
        m_adSlot = new AdSlot.Builder().setCodeId("YOUR_CSJ_CODE_ID")
                .setSupportDeepLink(true)
                .setRewardName("")
                .setRewardAmount(3)
                .setUserID("user123")
                .setMediaExtra("media_extra")
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        // Preloads so the first showAd can usually play without waiting.
        loadVideo();
    }
    /**
     * Starts one asynchronous load with the shared slot; the listener below receives the result
     * and attaches an interaction listener to each new ad.
     */
    private static void loadVideo()
    {
        m_adNative.loadRewardVideoAd(m_adSlot, new TTAdNative.RewardVideoAdListener()
        {
            @Override
            public void onError(int code, String message)
            {
                Log.e("DML", "loadRewardVideoAd.onError:" + message);

                // A failed load only notifies the script and is not retried here, so a queued show
                // waits for some later load to cache.
                sendReward("loadError");
            }
            @Override
            public void onRewardVideoCached()
            {
                sendReward("loadComplete");

                if(m_isLoadAndShowAd)
                {
                    // Cleared before showAd so the load that showAd starts next does not trigger a
                    // second, unrequested show when it caches.
                    m_isLoadAndShowAd = false;
                    showAd();
                }
            }
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                m_rewardVideoAd = ad;
                // Each ad gets its own listener, so events from an ad already shown still reach
                // the script after m_rewardVideoAd is replaced.
                m_rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Tracking.setAdShow("csj", "YOUR_CSJ_CODE_ID", "1");

                        sendReward("show");
                        Log.d("DML", "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("DML", "rewardVideoAd bar click");
                        sendReward("clicked");

                        Tracking.setAdClick("csj", "YOUR_CSJ_CODE_ID");
                    }

                    @Override
                    public void onAdClose() {

                        Log.d("DML", "rewardVideoAd close");

                        sendReward("close");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("DML", "rewardVideoAd complete");

                        sendReward("showComplete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e("DML", "rewardVideoAd error");

                        Tracking.setAdShow("csj", "YOUR_CSJ_CODE_ID", "2");

                        sendReward("showError");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String message) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d("DML", "rewardVideoAd has onSkippedVideo");
                        sendReward("skiped");
                    }
                });
            }
        });
    }
    /**
     * Script calls run on the GL thread where the JS engine lives; for example "close" evaluates
     * cc.PlatformToJs.RewardVideoAdCallback.close();.
     */
    private static void sendReward(final String callbackName)
    {
        AppActivity.m_activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.PlatformToJs.RewardVideoAdCallback." + callbackName+"();");
            }
        });
    }
    public static void showAd()
    {
        if(null != m_rewardVideoAd)
        {
            AppActivity.m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again because two quick showAd calls can both pass the outer test
                    // and post two runnables; the second finds the ad consumed and returns.
                    if(null == m_rewardVideoAd) return;
                    m_rewardVideoAd.showRewardVideoAd(AppActivity.m_activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    // A reward ad plays once, so the reference is dropped and a replacement load
                    // begins at once.
                    m_rewardVideoAd = null;
                    loadVideo();
                }
            });
        }
        else
        {
            // No ad yet: record the request and load, so onRewardVideoCached shows it.
            m_isLoadAndShowAd = true;
            loadVideo();
        }
    }
}
