// Test stand-in for the app's own backend server (/api/check-version and /api/check-uaccount),
// served locally over com.sun.net.httpserver.
package stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppServer {
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Integer> apps = new ConcurrentHashMap<>();
    // appId -> deviceId -> {account, channel}
    private final Map<String, Map<String, String[]>> devices = new ConcurrentHashMap<>();

    public AppServer(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public int port() { return server.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Records an app and the minimum api version it must have. */
    public void putApp(String appId, int api) { apps.put(appId, api); }

    public void putDevice(String appId, String deviceId, String account, String channel) {
        devices.computeIfAbsent(appId, k -> new ConcurrentHashMap<>()).put(deviceId, new String[] {account, channel});
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String path = ex.getRequestURI().getPath();
            String appId = q.get("appId");
            String deviceId = q.get("deviceId");
            Integer api = appId == null ? null : apps.get(appId);
            Map<String, String[]> devs = appId == null ? null : devices.get(appId);
            String[] dev = devs == null || deviceId == null ? null : devs.get(deviceId);
            JsonObject out = new JsonObject();
            int code = 200;
            if (!path.equals("/api/check-version") && !path.equals("/api/check-uaccount")) {
                code = 404;
                out.addProperty("status", "fail");
            } else if (api == null || dev == null) {
                out.addProperty("status", "fail");
            } else {
                JsonObject data = new JsonObject();
                if (path.equals("/api/check-version")) {
                    data.addProperty("api", api);
                } else {
                    data.addProperty("uaccount", dev[0]);
                    data.addProperty("uchannel", dev[1]);
                }
                out.addProperty("status", "success");
                out.addProperty("data", data.toString());
            }
            byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(code, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }
}
