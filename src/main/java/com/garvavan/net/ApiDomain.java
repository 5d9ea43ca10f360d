/*
 * A named set of string headers. putHeader and addHeaders overwrite values under existing names
 * and return this for chaining; getHeaders returns the live map, so changes made through it alter
 * the domain.
 */
package com.garvavan.net;

import java.util.HashMap;
import java.util.Map;

public class ApiDomain {
    public String name;
    private Map<String, String> headers = new HashMap<>();

    public ApiDomain(String name) {
        this.name = name;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public ApiDomain addHeaders(Map<String, String> headers) {
        this.headers.putAll(headers);
        return this;
    }

    public ApiDomain putHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public String getHeader(String name) {
        return headers.get(name);
    }
}
