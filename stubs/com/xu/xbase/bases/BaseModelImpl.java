package com.xu.xbase.bases;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

/**
 * Stand-in for the base library's model: makes the real HTTP call through the OkGo stand-in.
 */
public class BaseModelImpl {
    public void request(String method, String url, HttpParams params, HttpHeaders headers, StringCallback callback) {
        OkGo.<String>request(method, url).params(params).headers(headers).execute(callback);
    }
}
