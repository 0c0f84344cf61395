package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's reply: the converted body, or the error of a failed call.
 */
public class Response<T> {
    private final T body;
    private final int code;
    private final String message;

    public Response(T body, int code, String message) {
        this.body = body;
        this.code = code;
        this.message = message;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }
}
