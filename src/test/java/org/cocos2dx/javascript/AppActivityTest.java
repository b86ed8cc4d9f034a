/*
 * Robolectric tests that launch the app's activity and check what the reward video ad sends to
 * JavaScript and to tracking, read back from the logs the stubs write under the tags JavaScript
 * and Tracking. Before each test, the ad's static fields are reset by reflection so every test
 * starts with no stored ad and the flag false. Network availability is switched through the shadow
 * ConnectivityManager, which the TTAdNative stub reads to decide whether a load succeeds or fails.
 */
package org.cocos2dx.javascript;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.vellador.games.csj.CSJRewardVideoAd;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private static final String SHOWN = "setAdShow csj YOUR_CSJ_CODE_ID ";

    @Before
    public void clearAd() throws Exception {
        for (String name : new String[] {"m_rewardVideoAd", "m_isLoadAndShowAd"}) {
            Field field = CSJRewardVideoAd.class.getDeclaredField(name);
            field.setAccessible(true);
            // Booleans go back to false because setting null on a primitive field throws
            // IllegalArgumentException; every other field becomes null.
            field.set(null, field.getType() == boolean.class ? false : null);
        }
    }

    private static AppActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.vellador.games");
        // Confirms the manifest's launcher entry for com.vellador.games is this activity, so the
        // test starts it the way the app is launched.
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        // setup drives the activity through create and resume, so the SDK init and the ad preload
        // in onCreate run here.
        return Robolectric.buildActivity(AppActivity.class, launch).setup().get();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Strips the JavaScript callback prefix and the trailing call parentheses, so a logged
            // script compares as a bare name such as loadComplete.
            messages.add(item.msg.replace("cc.PlatformToJs.RewardVideoAdCallback.", "").replace("();", ""));
        }
        return messages;
    }

    @Test
    public void startAsksPermissionAndPreloadsAd() {
        AppActivity activity = start();
        assertEquals(activity, AppActivity.m_activity);
        // The stub requests READ_PHONE_STATE only when it is not granted, so this shows the check
        // ran on the fresh app.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // With the network up, the preload during start yields exactly one loadComplete script.
        assertEquals(asList("loadComplete"), logs("JavaScript"));
    }

    @Test
    public void showAdPlaysLoadedAdAndLoadsNext() throws Exception {
        // The network is cut only after start, so the preloaded ad is already stored, but any
        // later load fails.
        shadowOf(start().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // showAd is called off the main thread; anything it posts to the main looper runs only at
        // the idle after join.
        Thread game = new Thread(new Runnable() {
            @Override
            public void run() {
                CSJRewardVideoAd.showAd();
                CSJRewardVideoAd.showAd();
            }
        });
        game.start();
        game.join();
        shadowOf(Looper.getMainLooper()).idle();
        // Two calls still give one played ad: show, showComplete and close, then a reload that
        // fails offline.
        assertEquals(asList("loadComplete", "show", "showComplete", "close", "loadError"), logs("JavaScript"));
        // Result 1 goes with a normal show; the viewer test pairs result 2 with a video error.
        assertEquals(asList(SHOWN + "1"), logs("Tracking"));
    }

    @Test
    public void showAdWithNoAdShowsItOnceCached() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The original network info is kept so it can be restored later; start then preloads
        // offline and logs loadError.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        // With no ad stored, showAd tries another load, which also fails offline.
        CSJRewardVideoAd.showAd();
        assertEquals(asList("loadError", "loadError"), logs("JavaScript"));
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Back online, the ad loads and plays as soon as it is cached; its close triggers the next
        // load, which gives the final loadComplete.
        CSJRewardVideoAd.showAd();
        assertEquals(asList("loadError", "loadError", "loadComplete", "show", "showComplete", "close", "loadComplete"),
                logs("JavaScript"));
    }

    @Test
    public void viewerEventsReachJavaScriptAndTracker() {
        start();
        CSJRewardVideoAd.showAd();
        // The stub keeps the listener of the ad shown last, so the test can act as a viewer after
        // playback ends.
        TTRewardVideoAd.RewardAdInteractionListener viewer = TTRewardVideoAd.getShownListener();
        viewer.onAdVideoBarClick();
        viewer.onSkippedVideo();
        viewer.onVideoError();
        // Index 5 skips the five scripts from the preload, the show sequence and the reload.
        assertEquals(asList("clicked", "skiped", "showError"), logs("JavaScript").subList(5, 8));
        // Only the click and the video error reach tracking; the skip does not.
        assertEquals(asList(SHOWN + "1", "setAdClick csj YOUR_CSJ_CODE_ID", SHOWN + "2"), logs("Tracking"));
    }
}
