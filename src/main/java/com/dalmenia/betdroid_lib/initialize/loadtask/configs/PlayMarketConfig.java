package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/**
 * Store settings: brand name, store update URL and the rate-the-app style.
 */
public class PlayMarketConfig {

    private String brandName;
    private String updateUrl;
    private NewRateMyAppStyleGuideConfig newRateMyAppStyleGuideConfig;

    public String getBrandName() {
        return brandName;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public NewRateMyAppStyleGuideConfig getNewRateMyAppStyleGuideConfig() {
        return newRateMyAppStyleGuideConfig;
    }
}
