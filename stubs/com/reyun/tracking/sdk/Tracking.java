// Stand-in for the ad tracking SDK: logs each event.
package com.reyun.tracking.sdk;

import android.util.Log;

public class Tracking {
    public static void setAdShow(String platform, String adId, String result) {
        Log.i("Tracking", "setAdShow " + platform + " " + adId + " " + result);
    }

    public static void setAdClick(String platform, String adId) {
        Log.i("Tracking", "setAdClick " + platform + " " + adId);
    }
}
