/*
 * Serves the app's API from memory over the JDK's HttpServer. Each handler class registers its
 * routes in its constructor. serveRequest reads the query and the form or multipart body into a
 * Req, runs the matching route while holding the Store's lock, and wraps the result, or a Fail's
 * code and message, in the JSON envelope sent with HTTP 200. Files and pages skip the envelope,
 * unknown paths get 404 and any other runtime error gets 500. serving and lastServed track
 * requests in flight, so quietFor can tell a test when the server has gone idle.
 */
package com.galravia.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands for the app's backend server, which can't be had: a plain-Java replacement (the JDK's
 * HttpServer and Gson) with its state in memory, seeded from seed.json beside it. It serves every
 * POST that the app's data/http/api interfaces declare, in the envelope {code, message, result},
 * plus the files it stores (/files/...), the article and activity pages (/page/...) and a few
 * admin calls for the platform's own work (/admin/...), which is outside the app.
 */
public class BackendServer {

    interface Route {
        Object handle(Req r);
    }

    /** A refused request: the app shows its message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static Fail fail(String message) {
        return new Fail(400, message);
    }

    static class Upload {
        final String name;
        final byte[] data;

        Upload(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }
    }

    /** One request: form or multipart fields, uploaded files and the caller's token. */
    class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<Upload>> files = new HashMap<>();
        String token;

        String text(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        int integer(String key) {
            try {
                return Integer.parseInt(text(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double decimal(String key) {
            try {
                return Double.parseDouble(text(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        boolean flag(String key) {
            return "true".equalsIgnoreCase(text(key));
        }

        Store.User user() {
            Store.User u = store.byToken(token);
            if (u == null) {
                throw new Fail(401, "登录已失效，请重新登录");
            }
            return u;
        }

        /** The caller when a token names one, else null (for answers anyone may read). */
        Store.User viewer() {
            return store.byToken(token);
        }

        /** Stores the uploaded files of a field and answers their URLs. */
        List<String> save(String field) {
            List<String> urls = new ArrayList<>();
            List<Upload> list = files.get(field);
            if (list != null) {
                for (Upload u : list) {
                    urls.add(store.saveFile(u.name, u.data));
                }
            }
            return urls;
        }
    }

    final Store store;
    private final AtomicInteger serving = new AtomicInteger();
    private volatile long lastServed;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    private BackendServer(int port) {
        store = new Store("http://127.0.0.1:" + port);
        new UserHandlers(this);
        new WalletHandlers(this);
        new ContentHandlers(this);
        new OrderHandlers(this);
        new MaterialHandlers(this);
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        System.out.println("[backend] listening on " + server.store.base);
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code made for (phone, type), as the SMS gateway would have delivered it. */
    public String lastSmsCode(String phone, int type) {
        synchronized (store) {
            return store.smsCodes.get(phone + "|" + type);
        }
    }

    /** The platform quotes a material order (outside the app): it then waits for payment. */
    public void quoteMaterialOrder(String materialId, double amount, String valuationWay) {
        synchronized (store) {
            MaterialHandlers.quote(store, materialId, amount, valuationWay);
        }
    }

    /** The platform delivers a paid material order (outside the app). */
    public void finishMaterialOrder(String materialId) {
        synchronized (store) {
            MaterialHandlers.finish(store, materialId);
        }
    }

    /** The platform marks a material order invalid (outside the app). */
    public void invalidMaterialOrder(String materialId) {
        synchronized (store) {
            MaterialHandlers.invalid(store, materialId);
        }
    }

    /**
     * Alipay's notice that a deal this server handed out was paid; only a test calls it (the Alipay
     * stand-in answers unpaid).
     */
    public void alipayPaid(String tradeNo) {
        synchronized (store) {
            Runnable deal = store.alipayDeals.remove(tradeNo);
            if (deal == null) {
                throw fail("交易不存在");
            }
            deal.run();
        }
    }

    public static void main(String[] args) throws IOException {
        String port = args.length > 0 ? args[0] : System.getProperty("backend.port", "8090");
        start(Integer.parseInt(port));
    }

    /** True when no request has been in progress for the given time (tests wait for it). */
    public boolean quietFor(long millis) {
        return serving.get() == 0 && System.currentTimeMillis() - lastServed >= millis;
    }

    private void serve(HttpExchange ex) throws IOException {
        serving.incrementAndGet();
        try {
            serveRequest(ex);
        } finally {
            lastServed = System.currentTimeMillis();
            serving.decrementAndGet();
        }
    }

    private void serveRequest(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                byte[] data;
                synchronized (store) {
                    data = store.files.get(path.substring(7));
                }
                String type = path.endsWith(".png") ? "image/png" : "image/jpeg";
                send(ex, data == null ? 404 : 200, type, data == null ? new byte[0] : data);
                return;
            }
            Req r = new Req();
            r.token = ex.getRequestHeaders().getFirst("token");
            parseForm(ex.getRequestURI().getRawQuery(), r);
            if (path.startsWith("/page/")) {
                String html;
                synchronized (store) {
                    html = ContentHandlers.page(store, path.substring(6), r.viewer());
                }
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "" : html).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), r);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), r);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            try {
                Object result;
                synchronized (store) {
                    result = route.handle(r);
                }
                answer.put("code", 200);
                answer.put("message", "成功");
                answer.put("result", result);
            } catch (Fail f) {
                answer.put("code", f.code);
                answer.put("message", f.getMessage());
            }
            System.out.println("[backend] " + path + " " + r.params + " -> " + answer.get("code") + " " + answer.get("message"));
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", new byte[0]);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Req r) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                r.params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            Matcher name = NAME.matcher(headers);
            Matcher file = FILENAME.matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    List<Upload> list = r.files.get(name.group(1));
                    if (list == null) {
                        r.files.put(name.group(1), list = new ArrayList<>());
                    }
                    list.add(new Upload(file.group(1), data));
                } else {
                    r.params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
