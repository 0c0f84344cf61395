package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's reply: the converted body, or the error of a failed call.
 */
public class Response<T> {
    private final T body;
    private final String message;

    public Response(T body, String message) {
        this.body = body;
        this.message = message;
    }

    public T body() {
        return body;
    }

    public String message() {
        return message;
    }
}
