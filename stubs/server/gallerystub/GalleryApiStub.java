/*
 * Stand-in for the gallery's web API, which can't be had here: a small HTTP server on 127.0.0.1
 * that answers the paths of PostRequest_Interface from a data file of paintings
 * (stubs/gallery-data.json), read again for every request.
 *
 * Run: java gallerystub.GalleryApiStub PORT [DATA_FILE]
 */
package gallerystub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GalleryApiStub {

    private static final Gson GSON = new Gson();

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : "stubs/gallery-data.json"));
    }

    /** Starts the server on 127.0.0.1 at port (0: any free port); getAddress() tells which. */
    public static HttpServer start(int port, final Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", exchange -> {
            try {
                answer(exchange, data);
            } catch (RuntimeException e) {
                send(exchange, 500, "{\"error\":\"" + e + "\"}");
            }
        });
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Path data) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        JsonArray paintings;
        try (Reader reader = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            paintings = GSON.fromJson(reader, JsonArray.class);
        }
        if (path.equals("essence") || path.equals("mylove")) {
            JsonArray marked = new JsonArray();
            for (JsonElement p : paintings) {
                if (flag(p, path)) marked.add(p);
            }
            send(exchange, 200, marked.toString());
        } else if (path.equals("recent")) {
            List<JsonElement> all = new ArrayList<>();
            paintings.forEach(all::add);
            all.sort((a, b) -> text(b, "updateTime").compareTo(text(a, "updateTime")));
            send(exchange, 200, GSON.toJson(all));
        } else if (path.equals("historical")) {
            send(exchange, 200, historical(paintings).toString());
        } else if (path.startsWith("info/")) {
            String id = path.substring("info/".length());
            for (JsonElement p : paintings) {
                if (text(p, "_id").equals(id)) {
                    send(exchange, 200, p.toString());
                    return;
                }
            }
            send(exchange, 404, "{\"error\":\"no painting " + id + "\"}");
        } else {
            send(exchange, 404, "{\"error\":\"no such path\"}");
        }
    }

    /** One entry per period (_id), in the order the periods first appear, with its authors and their paintings. */
    private static JsonArray historical(JsonArray paintings) {
        Map<String, Map<String, JsonArray>> periods = new LinkedHashMap<>();
        for (JsonElement p : paintings) {
            periods.computeIfAbsent(text(p, "age"), k -> new LinkedHashMap<>())
                    .computeIfAbsent(text(p, "author"), k -> new JsonArray())
                    .add(text(p, "paintingName"));
        }
        JsonArray result = new JsonArray();
        periods.forEach((age, authors) -> {
            JsonObject period = new JsonObject();
            period.addProperty("_id", age);
            JsonArray list = new JsonArray();
            authors.forEach((name, names) -> {
                JsonObject author = new JsonObject();
                author.addProperty("name", name);
                author.add("paintings", names);
                list.add(author);
            });
            period.add("authors", list);
            result.add(period);
        });
        return result;
    }

    private static boolean flag(JsonElement p, String name) {
        JsonElement value = p.getAsJsonObject().get(name);
        return value != null && value.getAsBoolean();
    }

    private static String text(JsonElement p, String name) {
        JsonElement value = p.getAsJsonObject().get(name);
        return value == null ? "" : value.getAsString();
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
