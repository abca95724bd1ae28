package com.dalmenia.betdroid_lib;

import android.app.Application;

/**
 * The application: a static handle for code that has no context of its own.
 */
public class BetdroidApplication extends Application {

    private static BetdroidApplication sInstance;

    public static BetdroidApplication instance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
