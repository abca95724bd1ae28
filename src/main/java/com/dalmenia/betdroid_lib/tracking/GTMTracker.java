package com.dalmenia.betdroid_lib.tracking;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs the app's GTM events to Firebase Analytics.
 */
public class GTMTracker {

    public enum RateTheApp {
        RateTheAppSubmit,
        RateTheAppClose,
        RateTheAppFbClose
    }

    private static GTMTracker instance;
    private final FirebaseAnalytics analytics;

    private GTMTracker(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    public static synchronized GTMTracker getInstance(Context context) {
        if (instance == null) {
            instance = new GTMTracker(context);
        }
        return instance;
    }

    /** Logs the rate_the_app event with the event's name as its action. */
    public void onRateTheAppEvent(RateTheApp event) {
        Bundle params = new Bundle();
        params.putString("action", event.name());
        analytics.logEvent("rate_the_app", params);
    }
}
