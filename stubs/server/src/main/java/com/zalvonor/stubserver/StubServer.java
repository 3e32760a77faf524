package com.zalvonor.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

/**
 * The replacement REST server: stands in for the app's back end (the *.example placeholder hosts
 * and the printer address 192.168.10.1 in the app's URL strings). HTTPS on the loopback address
 * only, with a self-signed certificate made at start; state in memory ({@link Store}), optionally
 * preloaded from a JSON seed file.
 * <p>
 * Requests are routed by path. Each area of endpoints is one class that registers its paths in
 * {@link #start(int, Path)}. Every path but the key pair request checks the tokenKey/token headers
 * against the pairs issued, and answers "02" to an unknown pair.
 * <p>
 * Start: {@code java -cp CLASSES com.zalvonor.stubserver.StubServer PORT [SEED.json]}; in a test:
 * {@code StubServer server = StubServer.start(0, seedOrNull)}, {@code server.port()},
 * {@code server.stop()}. The app reaches it with the system property
 * {@code zalvonor.server=127.0.0.1:PORT}.
 */
public final class StubServer {

    private final HttpsServer server;
    private final ExecutorService executor;
    private final Store store = new Store();
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();

    private StubServer(HttpsServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    /**
     * Starts a server on 127.0.0.1.
     *
     * @param port the port, 0 for a free one
     * @param seed a JSON seed file, or null to start empty
     */
    public static StubServer start(int port, Path seed) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        SSLContext context;
        try {
            context = SelfSignedCert.newServerContext(loopback);
        } catch (Exception e) {
            throw new IOException("cannot make the server certificate", e);
        }
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(context));
        ExecutorService executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        StubServer stub = new StubServer(https, executor);
        if (seed != null) {
            stub.store.load(asObject(Json.parse(Files.readString(seed, StandardCharsets.UTF_8))));
        }

        new AuthEndpoints(stub.store).register(stub);
        new BasicEndpoints(stub.store).register(stub);
        new AdvertisingEndpoints(stub.store).register(stub);
        new AccountEndpoints(stub.store).register(stub);
        new ConsumerAccountEndpoints(stub.store).register(stub);
        new ConsumerBrowseEndpoints(stub.store).register(stub);
        new ConsumerOrderEndpoints(stub.store).register(stub);
        new ConsumerMessageEndpoints(stub.store).register(stub);
        new MerchantOrderEndpoints(stub.store).register(stub);
        new MerchantStoreEndpoints(stub.store).register(stub);
        new MerchantReportEndpoints(stub.store).register(stub);
        new ConsumerShopEndpoints(stub.store).register(stub);
        new PrintEndpoints(stub.store).register(stub);
        new MerchantDashboardEndpoints(stub.store).register(stub);
        new MerchantProductEndpoints(stub.store).register(stub);

        https.createContext("/", stub::serve);
        https.setExecutor(executor);
        https.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The server's state, for tests that set up or read state directly. */
    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Registers a path whose calls must carry an issued key pair. */
    public void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    /** Registers a path served without a key pair. */
    public void openRoute(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
        open.put(path, Boolean.TRUE);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String rawPath = exchange.getRequestURI().getRawPath();
        int status = 200;
        Object reply;
        try {
            // the longest registered path; the segments after it are the path values
            String path = rawPath;
            LinkedList<String> params = new LinkedList<>();
            while (!routes.containsKey(path) && path.lastIndexOf('/') > 0) {
                int slash = path.lastIndexOf('/');
                params.addFirst(decode(path.substring(slash + 1)));
                path = path.substring(0, slash);
            }
            Endpoint endpoint = routes.get(path);
            if (endpoint == null) {
                status = 404;
                reply = Reply.envelope("404", "No such path: " + rawPath);
            } else {
                reply = call(exchange, method, path, new ArrayList<>(params), endpoint);
            }
        } catch (Reply.Refused e) {
            reply = Reply.envelope(e.rcd, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = Reply.envelope("500", String.valueOf(e));
        }
        Object rcd = reply instanceof Map ? ((Map<?, ?>) reply).get("rcd") : null;
        System.out.println(method + " " + exchange.getRequestURI() + " -> " + status + (rcd != null ? " rcd " + rcd : ""));

        // a picture's bytes, a web page's text, else JSON
        byte[] bytes = reply instanceof byte[] ? (byte[]) reply
                : (reply instanceof String ? (String) reply : Json.write(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "image/png"
                : reply instanceof String ? "text/html;charset=utf-8" : "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object call(HttpExchange exchange, String method, String path, List<String> params, Endpoint endpoint)
            throws Exception {
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        synchronized (store) {
            Store.AuthKey key = null;
            if (!open.containsKey(path)) {
                key = store.authKey(exchange.getRequestHeaders().getFirst("tokenKey"),
                        exchange.getRequestHeaders().getFirst("token"));
                String device = exchange.getRequestHeaders().getFirst("ypdevice");
                if (key == null || device == null || device.isEmpty()) {
                    throw Reply.refuse(Reply.AUTH_KEY_REFUSED, "Auth key refused");
                }
                store.device(key.token()).put("ypdevice", device);
            }
            Map<String, Object> body;
            try {
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                // a form (the web pages' POST plug-in) is read field by field
                body = text.isEmpty() ? new LinkedHashMap<>() : type != null && type.startsWith("application/x-www-form-urlencoded")
                        ? form(text) : asObject(Json.parse(text));
            } catch (IllegalArgumentException e) {
                throw Reply.refuse(Reply.REFUSED, "Bad request body: " + e.getMessage());
            }
            Call call = new Call(method, path, params, query(exchange.getRequestURI().getRawQuery()), body, key,
                    exchange.getRequestHeaders());
            return endpoint.handle(call);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            // the app joins its values with "&&"
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                if (eq < 0) {
                    query.put(decode(pair), "");
                } else {
                    query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        return query;
    }

    private static Map<String, Object> form(String text) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static String decode(String text) {
        // the app sends its values unencoded: "+" stays "+", and a lone "%" stays as sent
        try {
            return URLDecoder.decode(text.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asObject(Object json) {
        if (!(json instanceof Map)) {
            throw new IllegalArgumentException("JSON: an object is expected");
        }
        return (Map<String, Object>) json;
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1 || args.length > 2) {
            System.err.println("usage: StubServer PORT [SEED.json]   (PORT 0 = a free port)");
            System.exit(2);
        }
        StubServer stub = start(Integer.parseInt(args[0]), args.length > 1 ? Paths.get(args[1]) : null);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("Stub server on https://127.0.0.1:" + stub.port()
                + "  (app setting: -Dzalvonor.server=127.0.0.1:" + stub.port() + ")");
    }
}
