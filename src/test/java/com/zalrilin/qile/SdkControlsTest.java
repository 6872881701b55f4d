/*
 * Checks that gameSDKControls carries the mini-game status the server gives. There is no rule
 * here; each test starts its own server before launch, because the launch is what fetches the
 * controls. The first test uses the harness's game server. The second answers every path at the
 * harness URL itself with a non-zero code.
 */
package com.zalrilin.qile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import gameserver.GameServer;

import org.cocos2dx.javascript.JsPlatform;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/** Job 2: the game asks whether the SDK is used and for its controls, which the server sets. */
@RunWith(RobolectricTestRunner.class)
public class SdkControlsTest {

    @Test
    public void controlsCarryTheServersMiniGameStatus() throws Exception {
        // startServer(1) gives USE_MINI_GAME 1, while both privacy flags stay 0.
        GameServer server = AppHarness.startServer(1);
        try {
            AppHarness.launch();
            assertTrue(JsPlatform.gameUseSDK());
            assertEquals("{\"USE_PRIVACY\":0,\"USE_PRIVACY_CHECK\":0,\"USE_MINI_GAME\":1}", JsPlatform.gameSDKControls());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aNonZeroControlCodeLeavesTheMiniGameOff() throws Exception {
        URI uri = URI.create(AppHarness.serverUrl());
        // Binds a JDK HttpServer to the host and port of the harness URL, so the app's request
        // comes here. Every path answers code 1 with status 1.
        HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"code\":1,\"data\":{\"status\":1}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            AppHarness.launch();
            // The raw answer appears in the HttpManager log, which shows the request was made
            // during launch.
            assertTrue(AppHarness.logged("HttpManager", "\"code\":1"));
            // A code of 1 leaves USE_MINI_GAME at 0 even though the status is 1.
            assertTrue(JsPlatform.gameSDKControls().contains("\"USE_MINI_GAME\":0"));
        } finally {
            server.stop(0);
        }
    }
}
