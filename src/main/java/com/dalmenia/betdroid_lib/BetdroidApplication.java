package com.dalmenia.betdroid_lib;

import android.app.Application;

import androidx.annotation.Nullable;

import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.util.Utility;

/**
 * The application: a static handle for code that has no context of its own.
 */
public class BetdroidApplication extends Application {

    private static BetdroidApplication sInstance;

    private SiteCoreData siteCoreData;

    public static BetdroidApplication instance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        siteCoreData = Utility.readJsonAsset(this, "site_core_data.json", SiteCoreData.class);
    }

    /**
     * The site content shipped in assets/site_core_data.json, loaded at start.
     */
    @Nullable
    public SiteCoreData getSiteCoreData() {
        return siteCoreData;
    }
}
