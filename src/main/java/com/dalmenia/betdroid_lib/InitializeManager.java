package com.dalmenia.betdroid_lib;

import android.content.Context;

/**
 * Start-up state of the app.
 */
public class InitializeManager {

    private static InitializeManager instance;

    public static synchronized InitializeManager getInstance() {
        if (instance == null) {
            instance = new InitializeManager();
        }
        return instance;
    }

    /**
     * True when the Play Store installed this app.
     */
    public static boolean isAppFromPlayMarket(Context context) {
        return "com.android.vending".equals(context.getPackageManager()
                .getInstallerPackageName(context.getPackageName()));
    }
}
