package com.dalmenia.betdroid_lib;

import android.app.Activity;
import android.text.TextUtils;

import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.util.EpcotAlertDialog;

/**
 * App-wide tasks that need no screen of their own.
 */
public class AppHelper {

    private static final AppHelper INSTANCE = new AppHelper();

    public static AppHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the site-core data's maintenance message over the activity in front, when there are
     * both; its button closes the app.
     */
    public void tryToShowMaintenanceMessage() {
        BetdroidApplication application = BetdroidApplication.instance();
        SiteCoreData data = application.getSiteCoreData();
        final Activity activity = application.getResumedActivity();
        if (data == null || TextUtils.isEmpty(data.getMaintenanceMessage()) || activity == null) {
            return;
        }
        new EpcotAlertDialog.Builder(activity)
                .title(activity.getString(R.string.maintenance_title))
                .message(data.getMaintenanceMessage())
                .positiveButton(activity.getString(R.string.maintenance_close_app))
                .setListener(activity::finishAffinity)
                .build().show();
    }
}
