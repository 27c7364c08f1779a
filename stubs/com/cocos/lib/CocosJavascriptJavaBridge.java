// Stand-in for the Cocos engine's Java-to-JS bridge, which is not rebuilt here: there is no JS
// engine, so the script that the game would run is written to the log.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {
    private static final String TAG = "CocosJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
