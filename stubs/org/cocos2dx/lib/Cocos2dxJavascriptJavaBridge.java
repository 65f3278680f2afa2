package org.cocos2dx.lib;

import android.util.Log;

/** Stand-in for the Cocos2d-x JS bridge: the JS engine is absent, so each script is logged under this class's name. */
public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
