/*
 * Keeps a process-wide handle to the application, loads the site-core content from assets once in
 * onCreate, and follows activity lifecycle callbacks to record which activity is in front.
 * instance(), getSiteCoreData() and getResumedActivity() return null until onCreate has run.
 * getResumedActivity() also returns null whenever no activity is resumed.
 */
package com.dalmenia.betdroid_lib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.util.Utility;

/**
 * The application: a static handle for code that has no context of its own.
 */
public class BetdroidApplication extends Application {

    private static BetdroidApplication sInstance;

    private SiteCoreData siteCoreData;

    private Activity resumedActivity;

    public static BetdroidApplication instance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the asset load and the callback registration, so any code reached from the
        // rest of onCreate finds instance() already set.
        sInstance = this;
        siteCoreData = Utility.readJsonAsset(this, "site_core_data.json", SiteCoreData.class);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) {
                resumedActivity = activity;
            }

            @Override public void onActivityPaused(Activity activity) {
                // Clears only when the paused activity is the one recorded. A pause that arrives
                // after another activity has resumed therefore does not erase the newer one.
                if (resumedActivity == activity) {
                    resumedActivity = null;
                }
            }

            @Override public void onActivityCreated(Activity activity, Bundle state) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
    }

    /**
     * The activity in front, or null when none is resumed.
     */
    @Nullable
    public Activity getResumedActivity() {
        return resumedActivity;
    }

    /**
     * The site content shipped in assets/site_core_data.json, loaded at start.
     */
    @Nullable
    public SiteCoreData getSiteCoreData() {
        return siteCoreData;
    }
}
