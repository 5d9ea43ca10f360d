/*
 * Stand-in for the app's REST server (all the hosts of ApiDomainRegistry, the live ApiDomainProvider and
 * the user ApiConfigProvider, plus the H5 page hosts), and the service the stand-in live/player SDK asks
 * (/pelvador/webinar, the /video/ files and playlists). It answers the app's Retrofit paths from a seed
 * file (seed.json) and keeps what the app sends in memory while it runs. Point the app and the SDK at it
 * with the system property edu.server (read by com.garvavan.net.DefEnv.host and the SDK's HttpUtil).
 * Nothing here is the real service.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the stand-in server. {@link #start()} binds a free port on 127.0.0.1 (tests, in-process);
 * {@link #main(String[])} runs it alone on a given port. The test-only hooks (read the last SMS or
 * image code) are plain methods here, called by tests only.
 */
public class EduServer {

    final Store store;
    private final Routes routes;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private ExecutorService executor;

    public EduServer() {
        store = Store.fromSeed();
        routes = new Routes(store);
    }

    /** Starts on a free port of 127.0.0.1. */
    public EduServer start() throws IOException {
        return start(0);
    }

    public EduServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "edu-standin-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL to put in the system property edu.server, e.g. http://127.0.0.1:41234/ */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Sets edu.server so the app's DefEnv.host points every service and H5 page here. */
    public EduServer pointAppHere() {
        System.setProperty("edu.server", url());
        return this;
    }

    // ---- test-only hooks (called by tests, never by the app) ----

    /** Last SMS code issued to this phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** Text of the image captcha issued under this captcha token, or null. */
    public String captchaText(String captchaToken) {
        synchronized (store) {
            return store.imageCaptchas.get(captchaToken);
        }
    }

    /** Device token last registered for this device id (push token registration), or null. */
    public String pushDeviceToken(String deviceId) {
        synchronized (store) {
            Map<String, String> r = store.pushTokens.get(deviceId);
            return r == null ? null : r.get("deviceToken");
        }
    }

    /** Number of feedback posts received. */
    public int feedbackCount() {
        synchronized (store) {
            return store.feedback.size();
        }
    }

    /** The token field of the latest feedback post, or null. */
    public String lastFeedbackToken() {
        synchronized (store) {
            return store.feedback.isEmpty() ? null : store.feedback.get(store.feedback.size() - 1).get("token");
        }
    }

    /** Paths of the video files and playlists (/video/...) asked for so far, in order. */
    public List<String> videoRequests() {
        synchronized (store) {
            return new ArrayList<>(store.videoRequests);
        }
    }

    /** Called with (topic, message JSON) for each chat message the app sends, e.g. to feed an MQTT broker. */
    public void setChatListener(ChatListener listener) {
        synchronized (store) {
            store.chatListener = listener;
        }
    }

    public interface ChatListener {
        void onMessage(String topic, String json);
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            Request req = Request.read(ex);
            Reply reply;
            synchronized (store) {
                reply = routes.dispatch(req);
            }
            byte[] body;
            String type;
            if (reply.bytes != null) {
                body = reply.bytes;
                type = reply.contentType;
            } else {
                String json = reply.json instanceof String ? (String) reply.json : gson.toJson(reply.json);
                body = json.replace("{base}", req.base()).getBytes(StandardCharsets.UTF_8);
                type = reply.contentType != null ? reply.contentType : "application/json; charset=utf-8";
            }
            ex.getResponseHeaders().set("Content-Type", type);
            for (Map.Entry<String, String> h : reply.headers.entrySet()) {
                ex.getResponseHeaders().set(h.getKey(), h.getValue());
            }
            ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
        } catch (RuntimeException e) {
            byte[] body = ("{\"code\":500,\"msg\":\"" + String.valueOf(e).replace("\"", "'") + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(500, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } finally {
            ex.close();
        }
    }

    /** One HTTP request: query, form and multipart text fields merged into params (later wins). */
    static class Request {
        String path;
        String host;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final Map<String, Part> files = new HashMap<>();
        final List<Part> parts = new ArrayList<>();

        static class Part {
            String name;
            String filename;
            String contentType;
            byte[] data;
        }

        String p(String name) {
            return params.get(name);
        }

        String p(String name, String def) {
            String v = params.get(name);
            return v == null ? def : v;
        }

        int i(String name, int def) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) {
                return def;
            }
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        String base() {
            return "http://" + (host == null ? "127.0.0.1" : host);
        }

        static Request read(HttpExchange ex) throws IOException {
            Request r = new Request();
            r.path = ex.getRequestURI().getPath();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) {
                    r.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
                }
            }
            r.host = r.header("Host");
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), r.params);
            byte[] body = readAll(ex.getRequestBody());
            String ct = r.header("Content-Type");
            if (ct != null && ct.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), r.params);
            } else if (ct != null && ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                parseMultipart(ct, body, r);
            }
            return r;
        }

        static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }

        static void parseUrlEncoded(String s, Map<String, String> into) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
                    into.put(k, v);
                }
            }
        }

        static void parseMultipart(String contentType, byte[] body, Request r) {
            String boundary = null;
            for (String piece : contentType.split(";")) {
                piece = piece.trim();
                if (piece.startsWith("boundary=")) {
                    boundary = piece.substring("boundary=".length()).replace("\"", "");
                }
            }
            if (boundary == null) {
                return;
            }
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2; // CRLF after the boundary
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0) {
                    break;
                }
                int next = indexOf(body, delim, headerEnd + 4);
                if (next < 0) {
                    break;
                }
                Part part = new Part();
                String headerText = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                for (String line : headerText.split("\r\n")) {
                    String lower = line.toLowerCase(Locale.ROOT);
                    if (lower.startsWith("content-disposition:")) {
                        part.name = attr(line, "name");
                        part.filename = attr(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = line.substring("content-type:".length()).trim();
                    }
                }
                int end = next - 2; // CRLF before the next boundary
                part.data = new byte[Math.max(0, end - (headerEnd + 4))];
                System.arraycopy(body, headerEnd + 4, part.data, 0, part.data.length);
                r.parts.add(part);
                if (part.name != null) {
                    if (part.filename != null) {
                        r.files.put(part.name, part);
                    } else {
                        r.params.put(part.name, new String(part.data, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static String attr(String header, String name) {
            for (String piece : header.split(";")) {
                piece = piece.trim();
                if (piece.startsWith(name + "=")) {
                    return piece.substring(name.length() + 1).replace("\"", "");
                }
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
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

    /** A reply: a JSON tree (or a ready JSON string), or raw bytes with their content type. */
    static class Reply {
        int status = 200;
        Object json;
        byte[] bytes;
        String contentType;
        final Map<String, String> headers = new HashMap<>();

        static Reply json(Object json) {
            Reply r = new Reply();
            r.json = json;
            return r;
        }

        static Reply bytes(byte[] data, String contentType) {
            Reply r = new Reply();
            r.bytes = data;
            r.contentType = contentType;
            return r;
        }

        static Reply text(String text, String contentType) {
            Reply r = new Reply();
            r.json = text;
            r.contentType = contentType;
            return r;
        }

        Reply status(int status) {
            this.status = status;
            return this;
        }
    }

    /** Runs the server alone: java -cp ... standin.EduServer [port] (default 8080). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        EduServer server = new EduServer().start(port);
        System.out.println("Stand-in edu server on " + server.url()
                + " (start the app with -Dedu.server=" + server.url() + ")");
        Thread.currentThread().join();
    }
}
