// Stand-in for the Cocos2d-x JavaScript bridge: with no JavaScript engine, it logs each script.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("JavaScript", script);
    }
}
