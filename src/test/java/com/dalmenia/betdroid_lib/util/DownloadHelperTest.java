/*
 * Robolectric tests for DownloadHelper. updateNewVersion is checked under different installers and
 * settings. Installed by the Play Store, it opens the configured store update URL. With no
 * installer, it opens the general config's new update URL. With playStoreUpgradeReq off, it opens
 * nothing. startDownloadAPK is checked to enqueue a DownloadManager request only for an http URI.
 */
package com.dalmenia.betdroid_lib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.GeneralConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Sets which package the app reports as its installer and asks for an update. Returns the data
     * of the started intent, or null when none was started.
     */
    private String openedUrlWhenInstalledBy(String installer) {
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), installer);
        DownloadHelper.updateNewVersion(activity, false);
        android.content.Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    @Test
    public void updateOpensTheStoreForStoreInstallsTheDownloadOtherwiseAndNothingUnasked()
            throws Exception {
        AppConfig config = AppConfig.instance();
        assertEquals(config.getPlayMarketConfig().getUpdateUrl(),
                openedUrlWhenInstalledBy("com.android.vending"));
        assertEquals(config.getGeneralConfig().getNewUpdateUrl(), openedUrlWhenInstalledBy(null));

        // The flag is private, so it is set by reflection. It is put back in finally, since the
        // AppConfig instance is shared with later tests.
        Field upgrade = GeneralConfig.class.getDeclaredField("playStoreUpgradeReq");
        upgrade.setAccessible(true);
        upgrade.setBoolean(config.getGeneralConfig(), false);
        try {
            assertNull(openedUrlWhenInstalledBy(null));
        } finally {
            upgrade.setBoolean(config.getGeneralConfig(), true);
        }
    }

    @Test
    public void startDownloadApkEnqueuesTheDownloadOnlyForAnHttpUrl() {
        ShadowDownloadManager downloads =
                shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        Uri url = Uri.parse("http://127.0.0.1:8080/download/betdroid.apk");

        assertTrue(DownloadHelper.startDownloadAPK(activity, url, "betdroid.apk"));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(url, request.getUri());
        // The download is saved under the given file name.
        assertTrue(request.getDestination().getPath().endsWith("/betdroid.apk"));

        // A file URI is refused and no second request is enqueued.
        assertFalse(DownloadHelper.startDownloadAPK(activity, Uri.parse("file:///x.apk"), "x.apk"));
        assertEquals(1, downloads.getRequestCount());
    }
}
