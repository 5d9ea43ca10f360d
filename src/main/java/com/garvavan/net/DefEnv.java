package com.garvavan.net;

public class DefEnv {
    private static boolean testMode = true;

    public static void setTestMode(boolean testMode) {
        DefEnv.testMode = testMode;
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
