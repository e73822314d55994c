// Test stand-in for YouTube's video upload endpoint (upload/youtube/v3/videos, the resumable
// upload that google-api-services-youtube makes), served locally.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPInputStream;

public class YoutubeServer extends LocalServer {
    private static final String PATH = "/upload/youtube/v3/videos";

    public static class Upload {
        public final byte[] bytes;
        public final String title, description;
        public final List<String> tags;
        public final String id;

        Upload(byte[] bytes, String title, String description, List<String> tags) {
            this.bytes = bytes;
            this.title = title;
            this.description = description;
            this.tags = Collections.unmodifiableList(tags);
            // The id is cut from a SHA-256 of the bytes, so identical uploads get the same id,
            // unlike YouTube, which gives each inserted video its own id.
            this.id = idOf(bytes);
        }
    }

    /** A resumable upload in progress: its metadata and the bytes received so far. */
    private static class Session {
        String title, description;
        List<String> tags = new ArrayList<>();
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
    }

    private final List<Upload> uploads = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final AtomicLong nextSession = new AtomicLong(1);

    public YoutubeServer(int port) {
        super(port);
    }

    public List<Upload> uploads() {
        synchronized (uploads) {
            return new ArrayList<>(uploads);
        }
    }

    static String idOf(byte[] bytes) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(bytes);
            return Base64.getUrlEncoder().withoutPadding().encodeToString(hash).substring(0, 11);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readBody(ex);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // Any non-empty Bearer token passes here, whereas YouTube rejects a token that is not
            // a valid OAuth access token.
            if (auth == null || !auth.startsWith("Bearer ") || auth.substring(7).trim().isEmpty()) {
                sendError(ex, 401, "Request is missing a valid Bearer token.");
                return;
            }
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String method = ex.getRequestMethod();
            if (!PATH.equals(ex.getRequestURI().getPath())) {
                sendError(ex, 404, "Not found.");
            } else if (method.equals("POST") && "resumable".equals(q.get("uploadType"))) {
                Session s = new Session();
                readMetadata(s, body);
                String sid = String.valueOf(nextSession.getAndIncrement());
                sessions.put(sid, s);
                ex.getResponseHeaders().set("Location", url() + PATH + "?uploadType=resumable&upload_id=" + sid);
                ex.sendResponseHeaders(200, -1);
            } else if (method.equals("PUT") && q.get("upload_id") != null) {
                Session s = sessions.get(q.get("upload_id"));
                if (s == null) {
                    sendError(ex, 404, "Unknown upload id.");
                    return;
                }
                putChunk(ex, q.get("upload_id"), s, body);
            } else {
                sendError(ex, 400, "Unsupported request.");
            }
        } finally {
            ex.close();
        }
    }

    // Content-Range is "bytes a-b/total", "bytes a-b/*" (more to come) or "bytes */total".
    private void putChunk(HttpExchange ex, String sid, Session s, byte[] body) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Content-Range");
        if (range == null || !range.startsWith("bytes ")) {
            sendError(ex, 400, "Missing Content-Range.");
            return;
        }
        String[] r = range.substring(6).split("/");
        long total = r.length > 1 && !r[1].equals("*") ? Long.parseLong(r[1]) : -1;
        int size;
        synchronized (s) {
            if (!r[0].equals("*") && Long.parseLong(r[0].split("-")[0]) == s.data.size()) {
                s.data.write(body);
            }
            size = s.data.size();
        }
        if (total >= 0 && size >= total) {
            sessions.remove(sid);
            finish(ex, s);
            return;
        }
        if (size > 0) ex.getResponseHeaders().set("Range", "bytes=0-" + (size - 1));
        ex.sendResponseHeaders(308, -1);
    }

    private void finish(HttpExchange ex, Session s) throws IOException {
        Upload u = new Upload(s.data.toByteArray(), s.title, s.description, s.tags);
        uploads.add(u);
        JsonObject snippet = new JsonObject();
        if (u.title != null) snippet.addProperty("title", u.title);
        if (u.description != null) snippet.addProperty("description", u.description);
        JsonArray tags = new JsonArray();
        for (String t : u.tags) tags.add(t);
        snippet.add("tags", tags);
        JsonObject video = new JsonObject();
        // The reply holds only kind, id and the snippet, while YouTube's video resource also
        // carries fields such as etag.
        video.addProperty("kind", "youtube#video");
        video.addProperty("id", u.id);
        video.add("snippet", snippet);
        send(ex, 200, video);
    }

    private static void readMetadata(Session s, byte[] json) {
        String text = new String(json, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return;
        JsonObject snippet = JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("snippet");
        if (snippet == null) return;
        if (snippet.has("title")) s.title = snippet.get("title").getAsString();
        if (snippet.has("description")) s.description = snippet.get("description").getAsString();
        if (snippet.has("tags")) {
            for (JsonElement t : snippet.getAsJsonArray("tags")) s.tags.add(t.getAsString());
        }
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        try (InputStream is = in) {
            return is.readAllBytes();
        }
    }

    private static void sendError(HttpExchange ex, int code, String message) throws IOException {
        JsonObject err = new JsonObject();
        err.addProperty("code", code);
        err.addProperty("message", message);
        JsonObject out = new JsonObject();
        out.add("error", err);
        send(ex, code, out);
    }

}
