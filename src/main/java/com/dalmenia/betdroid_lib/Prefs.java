package com.dalmenia.betdroid_lib;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own settings in SharedPreferences: the rate-the-app state. */
public class Prefs {
    private static final String FILE = "betdroid_prefs";
    private static final String RATE_APP_PENDING = "rate_app_pending";
    private static final String RATING_GIVEN = "rating_given";
    private static final String CANCEL_COUNT = "rate_app_cancel_count";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void setRateAppPending(Context context, boolean pending) {
        prefs(context).edit().putBoolean(RATE_APP_PENDING, pending).apply();
    }

    public static void setRatingGiven(Context context, boolean given) {
        prefs(context).edit().putBoolean(RATING_GIVEN, given).apply();
    }

    /** Counts one more cancel of the rate-the-app prompt, or starts the count over on reset. */
    public static void incrementCancelCount(Context context, boolean reset) {
        SharedPreferences prefs = prefs(context);
        prefs.edit().putInt(CANCEL_COUNT, reset ? 0 : prefs.getInt(CANCEL_COUNT, 0) + 1).apply();
    }
}
