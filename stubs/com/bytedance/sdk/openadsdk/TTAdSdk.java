// Stand-in for the CSJ ad SDK, an ad service.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager m_adManager;

    public static void init(Context context, TTAdConfig config) {
        m_adManager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return m_adManager;
    }
}
