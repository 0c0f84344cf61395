package com.xu.xbase.bases;

/**
 * Stand-in for the base library's view callbacks. Replies come back by request code: 200 success,
 * 201 refresh, 202 loadMore, any other others; a failed request goes to failed.
 */
public interface BaseView<T> {
    void success(T data);

    void refresh(T data);

    void loadMore(T data);

    void others(T data, int requestCode);

    void failed(String msg);
}
