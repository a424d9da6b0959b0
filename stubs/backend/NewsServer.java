/*
 * Stand-in for the app's news backend, which is not reachable here: a small HTTP server on this
 * machine that answers the app's requests (the categories, a category's posts a page at a time, push
 * registration, one post by id) from a data file, and serves the placeholder images beside it.
 * The data file is stubs/backend/news.json unless the system property news.data names another.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class NewsServer {
    private static final String FOLDER = "stubs/backend";
    /** Trending: the posts of every listed category. */
    private static final String TRENDING = "0";

    private final JsonArray mCategories;
    private final JsonArray mPosts;
    private final Set<String> mListed = new HashSet<>();
    /** Every request received, path and query, for a caller to read. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public NewsServer(int port, File data) throws IOException {
        JsonObject root;
        try (Reader reader = new FileReader(data)) {
            root = new JsonParser().parse(reader).getAsJsonObject();
        }
        mCategories = root.getAsJsonArray("category");
        mPosts = root.getAsJsonArray("posts");
        for (JsonElement category : mCategories) {
            mListed.add(string(category, "id"));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static NewsServer start(int port) throws IOException {
        return new NewsServer(port, new File(System.getProperty("news.data", FOLDER + "/news.json")));
    }

    /** A request that the server refuses, with its HTTP status. */
    private static class Refusal extends Exception {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestURI().toString());
        if (path.startsWith("/images/")) {
            File image = new File(FOLDER + "/images", new File(path).getName());
            if (image.isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(image.toPath()));
            } else {
                send(exchange, 404, "text/plain", "No such image".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        JsonObject body = new JsonObject();
        int status = 200;
        try {
            switch (path) {
                case "/getCategory":
                    body.add("category", mCategories);
                    break;
                case "/getPostCat":
                    postsOfCategory(query, body);
                    break;
                case "/register":
                    register(query);
                    break;
                case "/getSinglePost":
                    body.add("posts", singlePost(query));
                    break;
                default:
                    throw new Refusal(404, "Unknown request " + path);
            }
            body.addProperty("success", true);
        } catch (Refusal refusal) {
            status = refusal.status;
            body = new JsonObject();
            body.addProperty("success", false);
            body.addProperty("message", refusal.getMessage());
        }
        send(exchange, status, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void postsOfCategory(Map<String, String> query, JsonObject body) throws Refusal {
        String category = query.get("category");
        int take = number(query, "take");
        int skip = number(query, "skip");
        List<JsonElement> matches = new ArrayList<>();
        for (JsonElement post : mPosts) {
            String postCategory = string(post, "category");
            if (TRENDING.equals(category) ? mListed.contains(postCategory) : postCategory.equals(category)) {
                matches.add(post);
            }
        }
        if (matches.isEmpty() && !TRENDING.equals(category) && !mListed.contains(category)) {
            throw new Refusal(400, "Unknown category " + category);
        }
        JsonArray page = new JsonArray();
        for (int i = skip; i < Math.min(matches.size(), skip + take); i++) {
            page.add(matches.get(i));
        }
        body.addProperty("counts", matches.size());
        body.add("posts", page);
    }

    private void register(Map<String, String> query) throws Refusal {
        String token = query.get("device_token");
        if (token == null || token.isEmpty()) {
            throw new Refusal(400, "device_token is missing");
        }
        System.out.println("Registered device " + token + " (" + query.get("device_type") + "), gcm "
                + query.get("gcm"));
    }

    private JsonArray singlePost(Map<String, String> query) throws Refusal {
        String id = String.valueOf(number(query, "id"));
        for (JsonElement post : mPosts) {
            if (id.equals(string(post, "id"))) {
                JsonArray posts = new JsonArray();
                posts.add(post);
                return posts;
            }
        }
        throw new Refusal(404, "No post with id " + id);
    }

    private static String string(JsonElement item, String name) {
        return item.getAsJsonObject().get(name).getAsString();
    }

    private static int number(Map<String, String> query, String name) throws Refusal {
        try {
            int value = Integer.parseInt(query.get(name));
            if (value >= 0) {
                return value;
            }
        } catch (NumberFormatException e) {
            // Refused below.
        }
        throw new Refusal(400, name + " must be a whole number, not " + query.get(name));
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                            URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
