/*
 * Static logging helpers that send info, debug and error messages to Android's log under one
 * shared tag.
 */
package com.xm.demo.utils;

import android.util.Log;

public class L {

    private static final String TAG = "XmDemo";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
