package com.dalmenia.betdroid_lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dalmenia.betdroid_lib.R;

/**
 * Asks the user to install or turn on Google Play services when the device lacks them.
 */
public class PlayservicesUpdateHelper {

    private static final String PLAY_SERVICES = "com.google.android.gms";

    private final PackageManager packageManager;

    private PlayservicesUpdateHelper(Context context) {
        packageManager = context.getPackageManager();
    }

    /**
     * A helper that looks up packages through the given context.
     */
    public static PlayservicesUpdateHelper getInstance(Context context) {
        return new PlayservicesUpdateHelper(context);
    }

    /**
     * When enabled and Play services are missing or disabled, shows a dialog whose button opens
     * their store page.
     */
    public void initPlayServicesUpdateDialog(boolean enabled, final Activity activity) {
        if (!enabled || isPlayServicesEnabled()) {
            return;
        }
        new EpcotAlertDialog.Builder(activity)
                .title(activity.getString(R.string.play_services_title))
                .message(activity.getString(R.string.play_services_message))
                .positiveButton(activity.getString(R.string.play_services_update))
                .setListener(() -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + PLAY_SERVICES))))
                .build().show();
    }

    private boolean isPlayServicesEnabled() {
        try {
            return packageManager.getApplicationInfo(PLAY_SERVICES, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
