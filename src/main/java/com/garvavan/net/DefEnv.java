package com.garvavan.net;

public class DefEnv {
    private static boolean testMode = true;

    public static void setTestMode(boolean testMode) {
        DefEnv.testMode = testMode;
    }

    /**
     * The one switch that points the app at a server on this machine: when the system property
     * "edu.server" holds a base URL (e.g. http://127.0.0.1:8080/), every service URL and H5 page
     * URL keeps its path but takes that scheme, host and port; unset, url comes back unchanged.
     */
    public static String host(String url) {
        String server = System.getProperty("edu.server");
        if (server == null || server.trim().isEmpty() || url == null) {
            return url;
        }
        return server.trim().replaceAll("/+$", "") + url.trim().replaceFirst("^[A-Za-z]+://[^/]*", "");
    }

    public static String getEnvironmentName() {
        String env = "";
        if (testMode) {
            env = "test";
        } else {
            env = "product";
        }
        return env;
    }
}
