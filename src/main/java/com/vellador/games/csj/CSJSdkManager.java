/*
 * Initialises the ad SDK with the app id, app name and the playback, notification, download and
 * process settings used by the reward video code.
 */
package com.vellador.games.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class CSJSdkManager {
    /**
     * Must run before CSJRewardVideoAd.init, whose ad manager calls rely on this setup; with
     * asyncInit the SDK may finish initialising after this returns.
     */
    public static void init(Context context) {
        TTAdSdk.init(context,
                new TTAdConfig.Builder()
                        .appId("YOUR_CSJ_APP_ID")
                        .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .appName("\u897f\u7ea2\u67ff\u9996\u5bcc")
                        .titleBarTheme(1)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                        .directDownloadNetworkType(4)
                        .supportMultiProcess(false)
                        .asyncInit(true)
                        .build());
    }
}
