// Stand-in for the CSJ ad SDK's reward video ad: shown, it plays through. The listener of the ad
// last shown is kept for a viewer's clicks, skips and errors.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    private static RewardAdInteractionListener m_shownListener;
    private RewardAdInteractionListener m_listener;

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String message);
        void onSkippedVideo();
    }

    public static RewardAdInteractionListener getShownListener() {
        return m_shownListener;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        m_listener = listener;
    }

    /**
     * Callbacks fire at once on the caller's thread, not during playback.
     */
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        m_shownListener = m_listener;
        m_listener.onAdShow();
        m_listener.onVideoComplete();
        m_listener.onAdClose();
    }
}
