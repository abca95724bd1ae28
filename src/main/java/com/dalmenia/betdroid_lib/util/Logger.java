/*
 * Thin static wrappers over android.util.Log at error level, one with a throwable and one without.
 */
package com.dalmenia.betdroid_lib.util;

import android.util.Log;

/**
 * Error logging to the Android log.
 */
public final class Logger {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
