// Stand-in for the Pelvador live/player SDK (not served by any registry): plain HTTP to the SDK's
// service. The stand-in's service is the stand-in server on this machine, whose base URL is the system
// property edu.server (the same one the app reads); without it every request fails.
package com.pelvador.business.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class HttpUtil {
    public static int connectTimeoutMs = 5000;

    /** GET base + path with the query made of the key/value pairs. */
    public static String get(String path, String... keyValues) throws IOException {
        return read(open(base() + path + "?" + query(keyValues), null));
    }

    /** POST of a form made of the key/value pairs to base + path. */
    public static String post(String path, String... keyValues) throws IOException {
        HttpURLConnection c = connect(base() + path);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(query(keyValues).getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    /** Opens url for reading; a status other than 2xx is an IOException. */
    public static HttpURLConnection open(String url, String userAgent) throws IOException {
        HttpURLConnection c = connect(url);
        if (userAgent != null) {
            c.setRequestProperty("User-Agent", userAgent);
        }
        if (c.getResponseCode() / 100 != 2) {
            c.disconnect();
            throw new IOException("HTTP " + c.getResponseCode() + " for " + url);
        }
        return c;
    }

    public static String read(HttpURLConnection c) throws IOException {
        if (c.getResponseCode() / 100 != 2) {
            throw new IOException("HTTP " + c.getResponseCode() + " for " + c.getURL());
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }

    /** A connection to url that waits connectTimeoutMs to connect and twice that for data. */
    private static HttpURLConnection connect(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(connectTimeoutMs);
        c.setReadTimeout(connectTimeoutMs * 2);
        return c;
    }

    private static String base() throws IOException {
        String server = System.getProperty("edu.server");
        if (server == null || server.trim().isEmpty()) {
            throw new IOException("no SDK service: the system property edu.server is not set");
        }
        return server.trim().replaceAll("/+$", "");
    }

    private static String query(String... keyValues) throws IOException {
        StringBuilder q = new StringBuilder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            q.append(q.length() == 0 ? "" : "&").append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1] == null ? "" : keyValues[i + 1], "UTF-8"));
        }
        return q.toString();
    }
}
