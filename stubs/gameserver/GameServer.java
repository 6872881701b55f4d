/*
 * Stand-in for the game's server (not rebuilt here), on this machine only. It answers the three
 * requests the app makes:
 *   GET  /                               200, so HttpURL.checkBaseUrl takes this server;
 *   GET  /thirdpay/create_order?...      a new order id for each request: as JSON
 *                                        {"order_id":...,"pay_money":<post_amount>} for servers_type 10,
 *                                        else the bare id;
 *   POST /thirdpay/web/bravitor_control  {"code":0,"data":{"status":<miniGameStatus>}} when appID and
 *                                        openKey are given, else a non-zero code.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zalrilin.qile.util.IOUtil;
import com.zalrilin.qile.util.IsEmpty;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class GameServer {

    private final HttpServer server;
    private final int serversType;
    private final int miniGameStatus;
    private final AtomicInteger orderCount = new AtomicInteger();

    /**
     * @param baseUrl        the server address as sdk.txt names it, such as http://127.0.0.1:38080
     * @param serversType    sdk.txt's servers_type, which picks the create_order answer form
     * @param miniGameStatus the status that bravitor_control answers
     */
    public GameServer(String baseUrl, int serversType, int miniGameStatus) throws IOException {
        URI uri = URI.create(baseUrl);
        this.serversType = serversType;
        this.miniGameStatus = miniGameStatus;
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange);
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            }
        });
    }

    private void answer(HttpExchange exchange) throws IOException, JSONException {
        String path = exchange.getRequestURI().getPath();
        if ("/thirdpay/create_order".equals(path)) {
            send(exchange, 200, createOrder(parse(exchange.getRequestURI().getRawQuery())));
        } else if ("/thirdpay/web/bravitor_control".equals(path) && "POST".equals(exchange.getRequestMethod())) {
            send(exchange, 200, control(parse(new IOUtil().readInputStream(exchange.getRequestBody()))));
        } else if ("/".equals(path)) {
            send(exchange, 200, "ok");
        } else {
            send(exchange, 404, "not found");
        }
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private String createOrder(Map<String, String> params) throws JSONException {
        String orderId = System.currentTimeMillis() + "" + orderCount.incrementAndGet();
        if (serversType != 10) {
            return orderId;
        }
        return new JSONObject().put("order_id", orderId).put("pay_money", params.get("post_amount")).toString();
    }

    private String control(Map<String, String> params) throws JSONException {
        if (IsEmpty.isEmpty(params.get("appID")) || IsEmpty.isEmpty(params.get("openKey"))) {
            return new JSONObject().put("code", 1).put("msg", "appID or openKey is missing").toString();
        }
        return new JSONObject().put("code", 0).put("data", new JSONObject().put("status", miniGameStatus)).toString();
    }

    private static Map<String, String> parse(String form) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (form == null) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
