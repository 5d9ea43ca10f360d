package com.garvavan.edu.ui.webview;

import com.google.gson.JsonElement;
import com.garvavan.edu.utils.GsonHolder;

/**
 * A navigation request a web page sends through JsBridge.navigate, for example
 * {"type":"CourseDetail","data":{"courseNo":"C1"}} or {"type":"Title","title":"..."}.
 */
public class NavigationRequest {

    public enum Type {
        Title, CourseDetail, Login, Coupons, SelectCourse, ArticleDetail, CourseOrder
    }

    /** Null for a type this app does not know. */
    public Type type;

    public String title;

    private JsonElement data;

    /**
     * Never throws: text that is not a request gives null, which WebViewNavigator drops.
     */
    public static NavigationRequest parse(String json) {
        try {
            return GsonHolder.getGson().fromJson(json, NavigationRequest.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The payload as JSON text, for WebViewNavigator to read as the type's own bean. */
    public String getData() {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        // A payload sent as a string already holds the JSON text.
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }
}
