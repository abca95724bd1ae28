package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/**
 * General settings: the upgrade download and the server addresses.
 */
public class GeneralConfig {

    private boolean playStoreUpgradeReq;
    private String newUpdateUrl;
    private String backendUrl;
    private String portalUrl;

    public boolean isPlayStoreUpgradeReq() {
        return playStoreUpgradeReq;
    }

    public String getNewUpdateUrl() {
        return newUpdateUrl;
    }

    /**
     * Base URL of the backend services; each service appends its own path.
     */
    public String getBackendUrl() {
        return backendUrl;
    }

    public void setBackendUrl(String backendUrl) {
        this.backendUrl = backendUrl;
    }

    public String getPortalUrl() {
        return portalUrl;
    }
}
