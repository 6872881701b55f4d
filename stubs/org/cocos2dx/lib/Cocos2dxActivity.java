/*
 * Stand-in for the cocos2d-x engine's activity (the engine is not served here). It offers only the
 * members the app calls: getContext(), init(), which shows a plain game view in place of the GL
 * surface, and runOnGLThread, which runs each Runnable on one thread of its own like the GL thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxActivity extends Activity {

    private static Context sContext;
    private final ExecutorService glThread = Executors.newSingleThreadExecutor();

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    /** Starts the game view. */
    public void init() {
        FrameLayout gameView = new FrameLayout(this);
        gameView.setBackgroundColor(Color.BLACK);
        setContentView(gameView);
        Log.i("Cocos2dxActivity", "init: game view shown");
    }

    public void runOnGLThread(Runnable runnable) {
        glThread.execute(runnable);
    }
}
