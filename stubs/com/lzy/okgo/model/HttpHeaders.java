package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/**
 * Stand-in for OkGo's request headers.
 */
public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }

    public String get(String key) {
        return headersMap.get(key);
    }

    public void clear() {
        headersMap.clear();
    }
}
