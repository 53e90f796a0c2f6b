// Stand-in for the app's server (the real one is not available here): a small HTTP server on
// 127.0.0.1 that keeps in memory what it is sent and answers from it. Replies are JSON
// {"code":0,"data":...} (code 0 = success) except file downloads.
//   GET    /backup/records/{userId}          the user's backup records, newest first: data.fixRecordList
//   POST   /backup/{userId}                  body = backup file; stores it, data = its record {backUpId, createTime}
//   GET    /backup/file/{userId}/{backUpId}  the stored backup file
//   DELETE /backup/{userId}                  deletes the user's backups, data = how many
//   POST   /user/icon/{userId}               body = avatar image; stores it
//   GET    /user/head/{userId}.png           the stored avatar
//   PUT    /update/config/{channel}          body = update config JSON for that channel
//   GET    /update/config                    data = {channel: config, ...}
// Run: java -cp <classes and gson> server.NoteServer [port] [channel=config.json ...]
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NoteServer {
    private static final class BackUp {
        final String id;
        final long createTime;
        final byte[] file;

        BackUp(String id, long createTime, byte[] file) {
            this.id = id;
            this.createTime = createTime;
            this.file = file;
        }
    }

    private final HttpServer http;
    private final Map<String, List<BackUp>> backUps = new HashMap<>();
    private final Map<String, byte[]> icons = new HashMap<>();
    private final Map<String, JsonElement> updateConfigs = new LinkedHashMap<>();
    private int nextId = 1;

    private NoteServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static NoteServer start(int port) throws IOException {
        return new NoteServer(port);
    }

    /** The address the app's server setting takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized void putUpdateConfig(String channel, String json) {
        updateConfigs.put(channel, JsonParser.parseString(json));
    }

    public synchronized int backUpCount(String userId) {
        List<BackUp> list = backUps.get(userId);
        return list == null ? 0 : list.size();
    }

    public synchronized byte[] icon(String userId) {
        return icons.get(userId);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String[] p = (ex.getRequestURI().getPath() + "///").replaceAll("^/+", "").split("/", -1);
            String route = ex.getRequestMethod() + " " + p[0] + "/" + p[1];
            if (route.equals("GET backup/records")) {
                JsonArray list = new JsonArray();
                List<BackUp> own = backUps.getOrDefault(p[2], new ArrayList<>());
                for (int i = own.size() - 1; i >= 0; i--) list.add(record(own.get(i)));
                JsonObject data = new JsonObject();
                data.add("fixRecordList", list);
                ok(ex, data);
            } else if (route.equals("GET backup/file")) {
                for (BackUp b : backUps.getOrDefault(p[2], new ArrayList<>())) {
                    if (b.id.equals(p[3])) {
                        send(ex, 200, b.file);
                        return;
                    }
                }
                send(ex, 404, new byte[0]);
            } else if (route.startsWith("POST backup/")) {
                BackUp b = new BackUp(String.valueOf(nextId++), System.currentTimeMillis(), body(ex));
                backUps.computeIfAbsent(p[1], k -> new ArrayList<>()).add(b);
                ok(ex, record(b));
            } else if (route.startsWith("DELETE backup/")) {
                List<BackUp> removed = backUps.remove(p[1]);
                ok(ex, new JsonPrimitive(removed == null ? 0 : removed.size()));
            } else if (route.equals("POST user/icon")) {
                icons.put(p[2], body(ex));
                ok(ex, new JsonPrimitive(true));
            } else if (route.equals("GET user/head") && icons.containsKey(p[2].replace(".png", ""))) {
                send(ex, 200, icons.get(p[2].replace(".png", "")));
            } else if (route.equals("PUT update/config")) {
                updateConfigs.put(p[2], JsonParser.parseString(new String(body(ex), StandardCharsets.UTF_8)));
                ok(ex, updateConfigs.get(p[2]));
            } else if (route.equals("GET update/config")) {
                JsonObject data = new JsonObject();
                updateConfigs.forEach(data::add);
                ok(ex, data);
            } else {
                send(ex, 404, new byte[0]);
            }
        } catch (RuntimeException e) {
            send(ex, 400, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject record(BackUp b) {
        JsonObject o = new JsonObject();
        o.addProperty("backUpId", b.id);
        o.addProperty("createTime", b.createTime);
        return o;
    }

    private static byte[] body(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(out);
        }
        return out.toByteArray();
    }

    private static void ok(HttpExchange ex, JsonElement data) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", "ok");
        reply.add("data", data);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, 200, reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        NoteServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        for (int i = 1; i < args.length; i++) {
            String[] kv = args[i].split("=", 2);
            server.putUpdateConfig(kv[0], new String(Files.readAllBytes(Paths.get(kv[1])), StandardCharsets.UTF_8));
        }
        System.out.println("NoteServer listening on " + server.url());
    }
}
