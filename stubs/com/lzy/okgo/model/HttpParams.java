package com.lzy.okgo.model;

import java.io.File;
import java.util.LinkedHashMap;

/**
 * Stand-in for OkGo's request parameters: text values and file parts by key. put keeps OkGo's
 * trailing boolean...; a later put replaces the value.
 */
public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value, boolean... isReplace) {
        urlParamsMap.put(key, value);
    }

    public void put(String key, int value, boolean... isReplace) {
        urlParamsMap.put(key, String.valueOf(value));
    }

    public void put(String key, double value, boolean... isReplace) {
        urlParamsMap.put(key, String.valueOf(value));
    }

    public void put(String key, File file) {
        fileParamsMap.put(key, file);
    }

    public void clear() {
        urlParamsMap.clear();
        fileParamsMap.clear();
    }
}
