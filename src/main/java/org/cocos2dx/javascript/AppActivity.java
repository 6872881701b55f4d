package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity on the cocos2d-x engine: after the engine's onCreate it runs the SDKInit
 * hook, which a channel's activity overrides.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKInit();
    }

    public void SDKInit() {
    }
}
