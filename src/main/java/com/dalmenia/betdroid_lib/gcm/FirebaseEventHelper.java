/*
 * Sends one Firebase Analytics event named by the caller, with the action and label strings as its
 * parameters. It uses the application instance, which must already exist.
 */
package com.dalmenia.betdroid_lib.gcm;

import android.os.Bundle;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs the app's prompt events to Firebase Analytics.
 */
public class FirebaseEventHelper {

    public static void sendPromptNotificationEvents(String event, String action, String label) {
        Bundle params = new Bundle();
        params.putString("action", action);
        params.putString("label", label);
        FirebaseAnalytics.getInstance(BetdroidApplication.instance()).logEvent(event, params);
    }
}
