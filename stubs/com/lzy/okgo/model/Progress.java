package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's download progress: bytes written so far and the whole size.
 */
public class Progress {
    public long currentSize;
    public long totalSize;
}
