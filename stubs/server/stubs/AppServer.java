// Test stand-in for the app's own backend server (/api/check-version and /api/check-uaccount),
// served locally over com.sun.net.httpserver.
package stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppServer extends LocalServer {
    private final Map<String, Integer> apps = new ConcurrentHashMap<>();
    // appId -> deviceId -> {account, channel}
    private final Map<String, Map<String, String[]>> devices = new ConcurrentHashMap<>();

    public AppServer(int port) {
        super(port);
    }

    /** Records an app and the minimum api version it must have. */
    public void putApp(String appId, int api) { apps.put(appId, api); }

    public void putDevice(String appId, String deviceId, String account, String channel) {
        devices.computeIfAbsent(appId, k -> new ConcurrentHashMap<>()).put(deviceId, new String[] {account, channel});
    }

    @Override
    void handle(HttpExchange ex) throws IOException {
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
            send(ex, code, out);
        } finally {
            ex.close();
        }
    }

}
