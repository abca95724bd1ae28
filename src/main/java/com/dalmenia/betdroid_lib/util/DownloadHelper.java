/*
 * Sends the user to a newer app build, either by opening an update page in a viewer activity or by
 * handing an APK URL to the system DownloadManager. updateNewVersion reads the brand configuration
 * to decide whether to act and where to go. startDownloadAPK reports through its return value
 * whether the download was queued.
 */
package com.dalmenia.betdroid_lib.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;

public class DownloadHelper {
    public static void updateNewVersion(final Activity context, boolean force) {
        // Does nothing unless the general config asks for an upgrade; the URL comes from the Play
        // Market config when the app was installed from there, otherwise from the general config.
        if (AppConfig.instance().getGeneralConfig().isPlayStoreUpgradeReq()) {
            Context applicationContext = BetdroidApplication.instance().getApplicationContext();
            InitializeManager.getInstance();
            Uri uri = Uri.parse(InitializeManager.isAppFromPlayMarket(BetdroidApplication.instance())
                    ? AppConfig.instance().getPlayMarketConfig().getUpdateUrl()
                    : AppConfig.instance().getGeneralConfig().getNewUpdateUrl().toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The activity is started from the application context rather than from an Activity,
            // which requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            applicationContext.startActivity(intent);
        }
    }

    /**
     * Returns true only once enqueue has accepted the request; the download itself runs and
     * completes later inside DownloadManager.
     */
    public static boolean startDownloadAPK(@NonNull final Activity pActivity,
            Uri pDownloadUrl,
            @NonNull String pFileName) {
        boolean downloadStarted = false;
        DownloadManager downloadManager =
                (DownloadManager) pActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        try {
            // The APK goes to the public Downloads folder under the given name.
            DownloadManager.Request request = new DownloadManager.Request(pDownloadUrl)
                    .setMimeType("application/vnd.android.package-archive")
                    .setNotificationVisibility(
                            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, pFileName);
            downloadManager.enqueue(request);
            downloadStarted = true;
        } catch (IllegalArgumentException | IllegalStateException e) {
            // A URL that is not HTTP(S), or no writable Downloads folder.
            Logger.error("DownloadHelper", "APK download not started", e);
        }
        return downloadStarted;
    }

}
