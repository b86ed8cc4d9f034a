/*
 * On creation, publishes itself through the static m_activity, then initializes CSJSdkManager
 * followed by CSJRewardVideoAd, so m_activity is already set when both init calls run.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.vellador.games.csj.CSJRewardVideoAd;
import com.vellador.games.csj.CSJSdkManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    public static AppActivity m_activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_activity = this;
        CSJSdkManager.init(this);
        CSJRewardVideoAd.init();
    }
}
