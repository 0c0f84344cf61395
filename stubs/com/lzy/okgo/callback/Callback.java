package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Stand-in for OkGo's callback. convertResponse runs on the network thread; every other method on
 * the main thread.
 */
public abstract class Callback<T> {
    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void downloadProgress(Progress progress) {
    }

    public abstract T convertResponse(okhttp3.Response response, ProgressListener listener) throws Exception;

    /** Hands each step of a download to the main thread. */
    public interface ProgressListener {
        void onProgress(Progress progress);
    }
}
