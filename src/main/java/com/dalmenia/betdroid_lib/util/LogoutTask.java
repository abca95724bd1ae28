/*
 * Logs a POS session out on a background thread, then runs an optional callback on the main
 * thread.
 */
package com.dalmenia.betdroid_lib.util;

import android.os.AsyncTask;

import com.dalmenia.betdroid_lib.login.PosSession;
import com.dalmenia.betdroid_lib.pos.PosManager;

/**
 * Is used to logout user from the pos
 */

public class LogoutTask extends AsyncTask<PosSession, Void, Void> {

    private final Runnable onPostExecuteCallback;

    @Override
    public Void doInBackground(PosSession... posSession) {
        try {

            // Only the first session passed to execute is used; if none is passed, the exception
            // is thrown inside the try and only logged.
            PosManager.instance().logout(posSession[0]);


        } catch (Exception e) {
            Logger.error(getClass().getName(), "Exception in doInBackground() method", e);
        }

        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs whether or not logout succeeded, since doInBackground catches every exception.
        if (onPostExecuteCallback != null) {
            onPostExecuteCallback.run();
        }
    }

    /**
     * @param onPostExecuteCallback - callback to be called in onPostExecute callback
     */
    public LogoutTask(Runnable onPostExecuteCallback) {
        this.onPostExecuteCallback = onPostExecuteCallback;
    }
}
