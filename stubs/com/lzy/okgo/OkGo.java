package com.lzy.okgo;

import com.lzy.okgo.request.base.Request;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the OkGo HTTP library, handing every call on to one OkHttp client.
 */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private final OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /** Raw, as callers chain execute on it with or without a type argument. */
    @SuppressWarnings("rawtypes")
    public static <T> Request get(String url) {
        return new Request<T, Request>("GET", url);
    }

    public static <T> Request<T, ? extends Request> request(String method, String url) {
        return new Request<>(method, url);
    }
}
