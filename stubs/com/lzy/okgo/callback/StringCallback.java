package com.lzy.okgo.callback;

/**
 * Stand-in for OkGo's text callback: the reply body as a String.
 */
public abstract class StringCallback extends Callback<String> {
    @Override
    public String convertResponse(okhttp3.Response response, ProgressListener listener) throws Exception {
        return response.body().string();
    }
}
