/*
 * Writes a message to logcat at debug level under the tag ixdelin.
 */
package com.ixdelin.mobile.module.common.utils;

import android.util.Log;

public class DebugLogger {

    public static void log(String message) {
        Log.d("ixdelin", message);
    }
}
