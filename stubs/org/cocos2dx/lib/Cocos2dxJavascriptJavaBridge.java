/*
 * Stand-in for the cocos2d-x JavaScript bridge (the engine is not served here): there is no
 * JavaScript engine, so evalString logs the script it is given under the tag "JsBridge".
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.i("JsBridge", "evalString: " + value);
    }
}
