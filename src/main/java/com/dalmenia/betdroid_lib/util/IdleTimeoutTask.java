package com.dalmenia.betdroid_lib.util;

import android.app.Activity;
import android.app.Dialog;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.pos.PosManager;

/**
 * The Epcot dialogs of the logout for inactivity: the warning before it and the notice after it.
 */
public class IdleTimeoutTask {

    /**
     * Staying only closes the warning; the other button logs out at once.
     */
    public Dialog epcotEnabledIdleTimeWarningDialog(Activity activity) {
        return new EpcotAlertDialog.Builder(activity)
                .title(activity.getString(R.string.epcot_idle_warning_title))
                .message(activity.getString(R.string.epcot_idle_warning_desc))
                .positiveButton(activity.getString(R.string.epcot_stay_logged_in))
                .negativeButton(activity.getString(R.string.epcot_log_out_now))
                .setListener(new DialogButtonClickListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        // The dialog is already dismissed: nothing else to do.
                    }

                    @Override
                    public void onNegativeButtonClick() {
                        logout();
                    }
                }).build().create();
    }

    public Dialog epcotEnabledTimeOutDialog(Activity activity) {
        return new EpcotAlertDialog.Builder(activity)
                .title(activity.getString(R.string.epcot_timeout_title))
                .message(activity.getString(R.string.epcot_timeout_desc))
                .positiveButton(activity.getString(R.string.epcot_ok))
                .setListener(IdleTimeoutTask::logout).build().create();
    }

    private static void logout() {
        new LogoutTask(null).execute(PosManager.instance().getSession());
    }
}
