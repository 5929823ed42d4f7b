package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SDK's backend, on loopback at game.json's server_url. Every answer is computed
 * from the request: /user/login (the account in the channel's data; empty is refused),
 * /pay/order, /pay/notify and /pay/result, /config (from stubs/backend/server_config.json, with
 * game_event_gzip made from its game_events) and /dot (kept in dots).
 */
public final class SdkBackend {
    public final List<Map<String, String>> dots = Collections.synchronizedList(new ArrayList<>());
    private final String serverUrl;
    private final HttpServer server;
    private final Map<String, Integer> users = new HashMap<>();
    private final Map<String, Map<String, String>> orders = new HashMap<>();
    private final Set<String> paid = new HashSet<>();

    public SdkBackend(String serverUrl) throws IOException {
        this.serverUrl = serverUrl;
        URI uri = URI.create(serverUrl);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        JSONObject answer;
        try {
            switch (exchange.getRequestURI().getPath()) {
                case "/user/login":
                    answer = login(params);
                    break;
                case "/pay/order":
                    answer = order(params);
                    break;
                case "/pay/notify":
                    answer = notice(params);
                    break;
                case "/pay/result":
                    answer = payResult(params);
                    break;
                case "/config":
                    answer = config();
                    break;
                case "/dot":
                    dots.add(params);
                    answer = new JSONObject().put("code", 0);
                    break;
                default:
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
            }
        } catch (JSONException e) {
            answer = new JSONObject();
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq == -1 ? pair : pair.substring(0, eq);
            String value = eq == -1 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /**
     * A new account is registered with the next user id.
     */
    private JSONObject login(Map<String, String> params) throws JSONException {
        String account = new JSONObject(params.getOrDefault("extension", "{}")).optString("account");
        if (account.isEmpty()) {
            return new JSONObject().put("code", 1).put("msg", "empty account");
        }
        boolean register = !users.containsKey(account);
        if (register) {
            users.put(account, users.size() + 1);
        }
        return new JSONObject().put("code", 0).put("user_id", String.valueOf(users.get(account)))
                .put("user_name", account).put("is_register", register);
    }

    /**
     * The order is every request parameter back, with its id, the extension in Base64, the work
     * type of the first pay config and the address of the pay notice.
     */
    private JSONObject order(Map<String, String> params) throws JSONException {
        String orderID = "O" + (orders.size() + 1);
        orders.put(orderID, params);
        JSONObject answer = new JSONObject(params);
        answer.put("code", 0).put("order_id", orderID);
        answer.put("extra_data", Base64.getEncoder().encodeToString(params.getOrDefault("extension", "").getBytes(StandardCharsets.UTF_8)));
        answer.put("type", readConfig().getJSONArray("work_cfgs").getJSONObject(0).getInt("type"));
        answer.put("pay_notify_url", serverUrl + "/pay/notify");
        return answer;
    }

    private JSONObject notice(Map<String, String> params) throws JSONException {
        String orderID = params.get("order_id");
        if (!orders.containsKey(orderID)) {
            return new JSONObject().put("code", 1).put("msg", "no such order");
        }
        paid.add(orderID);
        return new JSONObject().put("code", 0);
    }

    private JSONObject payResult(Map<String, String> params) throws JSONException {
        String orderID = params.get("order_id");
        if (!paid.contains(orderID)) {
            return new JSONObject().put("code", 1).put("msg", "not paid");
        }
        Map<String, String> order = orders.get(orderID);
        JSONObject answer = new JSONObject().put("code", 0).put("order_id", orderID).put("th_order_id", "TH" + orderID);
        for (String key : new String[]{"currency", "price", "role_id", "role_level", "vip_level", "server_id"}) {
            answer.put(key, order.get(key));
        }
        return answer;
    }

    private JSONObject config() throws JSONException {
        JSONObject data = readConfig();
        JSONObject answer = new JSONObject().put("code", 0);
        answer.put("logicChannel", data.getLong("logicChannel"));
        answer.put("work_cfgs", data.getJSONArray("work_cfgs"));
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
                gzip.write(data.getJSONObject("game_events").toString().getBytes(StandardCharsets.UTF_8));
            }
            answer.put("game_event_gzip", Base64.getEncoder().encodeToString(bytes.toByteArray()));
        } catch (IOException e) {
            throw new JSONException(e.toString());
        }
        return answer;
    }

    private static JSONObject readConfig() throws JSONException {
        try {
            return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/server_config.json")), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new JSONException(e.toString());
        }
    }
}
