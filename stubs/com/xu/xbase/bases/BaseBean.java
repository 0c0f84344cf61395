package com.xu.xbase.bases;

/**
 * Stand-in for the base library's reply envelope: {"status":0,"msg":"...","data":...}.
 */
public class BaseBean {
    public int status;
    public String msg;

    public int getStatus() {
        return status;
    }
}
