/*
 * Holds the brand configuration as one lazily created object. The first call to instance() parses
 * app_config.json from the application's assets into a new AppConfig, whose five section fields
 * are then read through plain getters. Because instance() is synchronized, concurrent first calls
 * parse the file once. It relies on BetdroidApplication.instance(), so it must not be called
 * before the application's onCreate has set that.
 */
package com.dalmenia.betdroid_lib.brandconfig;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeedbackConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.GeneralConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.PlayMarketConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.TrackerConfig;
import com.dalmenia.betdroid_lib.util.Utility;

/**
 * The brand settings, read once with Gson from the shipped assets/app_config.json.
 */
public class AppConfig {

    private static AppConfig instance;

    /**
     * These fields are filled only by the JSON parse, and a section missing from the file stays
     * null.
     */
    private FeaturesConfig featuresConfig;
    private FeedbackConfig feedbackConfig;
    private GeneralConfig generalConfig;
    private PlayMarketConfig playMarketConfig;
    private TrackerConfig trackerConfig;

    public static synchronized AppConfig instance() {
        if (instance == null) {
            instance = Utility.readJsonAsset(BetdroidApplication.instance(), "app_config.json",
                    AppConfig.class);
        }
        return instance;
    }

    public FeaturesConfig getFeaturesConfig() {
        return featuresConfig;
    }

    public FeedbackConfig getFeedbackConfig() {
        return feedbackConfig;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public PlayMarketConfig getPlayMarketConfig() {
        return playMarketConfig;
    }

    public TrackerConfig getTrackerConfig() {
        return trackerConfig;
    }
}
