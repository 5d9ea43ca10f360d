/*
 * Holds one Gson with default settings, created at class load and returned to every caller of
 * getGson.
 */
package com.garvavan.edu.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Description:Gson单例类
 */
public class GsonHolder {
    private static Gson gson = new GsonBuilder().create();

    public static Gson getGson() {
        return gson;
    }
}
