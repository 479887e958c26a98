/*
 * Stand-in for the sticker server behind VideoMotionClient.BASE_URL: a small HTTP server on
 * loopback that serves the PNG files of one folder (stubs/stickers holds placeholders).
 *   POST /sticker-list  form fields category (ignored: one folder), limit, offset; replies
 *                       {"data":[{"uri": URL, "path": URL}, ...]} for that page of the folder's
 *                       PNGs in file-name order (uri, the thumbnail, and path, the full image, are
 *                       the same file here)
 *   GET /stickers/NAME  the bytes of NAME, one of the folder's PNGs, as application/octet-stream
 *                       (URL.getContent() hands that type over as a stream); 404 for any other name
 * Run: java -cp CLASSPATH stickerserver.StickerServer [port] [folder]
 * (defaults 8080 and stubs/stickers); it prints the base URL to point BASE_URL at.
 */
package stickerserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StickerServer {
    private final File folder;
    private HttpServer server;

    public StickerServer(File folder) {
        this.folder = folder;
    }

    // Binds 127.0.0.1 on the given port (0: any free port).
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/sticker-list", this::list);
        server.createContext("/stickers/", this::sticker);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private List<String> names() {
        String[] names = folder.list((dir, name) -> name.endsWith(".png"));
        List<String> list = names == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names));
        Collections.sort(list);
        return list;
    }

    private void list(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", new byte[0]);
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = parseForm(body);
        List<String> names = names();
        int offset, limit;
        try {
            offset = Math.max(0, Integer.parseInt(form.getOrDefault("offset", "0")));
            limit = Math.max(0, Integer.parseInt(form.getOrDefault("limit", String.valueOf(names.size()))));
        } catch (NumberFormatException e) {
            send(exchange, 400, "text/plain", new byte[0]);
            return;
        }
        List<Map<String, String>> items = new ArrayList<>();
        for (int i = offset; i < names.size() && i < offset + limit; i++) {
            String url = baseUrl() + "stickers/" + names.get(i);
            Map<String, String> item = new LinkedHashMap<>();
            item.put("uri", url);
            item.put("path", url);
            items.add(item);
        }
        String json = new Gson().toJson(Collections.singletonMap("data", items));
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private void sticker(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/stickers/".length());
        if (!"GET".equals(exchange.getRequestMethod()) || !names().contains(name)) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        send(exchange, 200, "application/octet-stream", Files.readAllBytes(new File(folder, name).toPath()));
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File folder = new File(args.length > 1 ? args[1] : "stubs/stickers");
        StickerServer server = new StickerServer(folder);
        server.start(port);
        System.out.println(server.baseUrl());
    }
}
