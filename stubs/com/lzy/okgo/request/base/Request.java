package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Stand-in for OkGo's request, handing on to OkHttp. GET sends the parameters in the query; POST,
 * PUT and DELETE send them as a form body (multipart when a file part is present). Callbacks come
 * back on the main thread.
 */
public class Request<T, R extends Request> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String method;
    private final String url;
    private final HttpParams params = new HttpParams();
    private final HttpHeaders headers = new HttpHeaders();

    public Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public Request<T, R> params(HttpParams params) {
        if (params != null) {
            this.params.urlParamsMap.putAll(params.urlParamsMap);
            this.params.fileParamsMap.putAll(params.fileParamsMap);
        }
        return this;
    }

    public Request<T, R> headers(HttpHeaders headers) {
        if (headers != null) {
            this.headers.headersMap.putAll(headers.headersMap);
        }
        return this;
    }

    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        okhttp3.Request request;
        try {
            request = build();
        } catch (IllegalArgumentException e) {
            fail(callback, e.getMessage());
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, "网络连接失败");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail(callback, "服务器错误 " + response.code());
                        return;
                    }
                    final T body = callback.convertResponse(response, new Callback.ProgressListener() {
                        @Override
                        public void onProgress(final Progress progress) {
                            MAIN.post(() -> callback.downloadProgress(progress));
                        }
                    });
                    // Neither onSuccess nor onError is followed by onFinish here, unlike OkGo,
                    // which calls onFinish after either one.
                    MAIN.post(() -> callback.onSuccess(new Response<>(body, response.message())));
                } catch (Exception e) {
                    fail(callback, "网络连接失败");
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * The error reply carries this text as its message, with no exception; in OkGo the exception
     * travels in the Response, and message() gives the HTTP reason phrase, or null when no reply
     * arrived.
     */
    private void fail(final Callback<T> callback, final String message) {
        MAIN.post(() -> callback.onError(new Response<T>(null, message)));
    }

    private okhttp3.Request build() {
        HttpUrl httpUrl = HttpUrl.get(url);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if ("GET".equals(method)) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
            return builder.url(urlBuilder.build()).get().build();
        }
        RequestBody body;
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
            for (Map.Entry<String, File> file : params.fileParamsMap.entrySet()) {
                // Every file part is sent as application/octet-stream, unlike OkGo, which guesses
                // each part's type from the file name.
                multipart.addFormDataPart(file.getKey(), file.getValue().getName(),
                        RequestBody.create(MediaType.get("application/octet-stream"), file.getValue()));
            }
            body = multipart.build();
        }
        return builder.url(httpUrl).method(method, body).build();
    }
}
