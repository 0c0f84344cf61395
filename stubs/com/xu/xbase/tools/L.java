package com.xu.xbase.tools;

import android.util.Log;

/**
 * Stand-in for the base library's log helper.
 */
public class L {
    private static final String TAG = "wuche";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
