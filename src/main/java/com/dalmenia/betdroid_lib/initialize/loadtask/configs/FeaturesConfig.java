/*
 * Keeps the brand's feature switches as plain fields plus three nested groups for biometrics, OS
 * primer attempt timing and Google Pay. Callers read every value through a getter, but only some
 * flags have setters, so the rest stay as they were filled. A field that is never filled keeps its
 * Java default: false, 0, or null for a nested group, so callers of the group getters must handle
 * null.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/**
 * Feature switches of the brand settings.
 */
public class FeaturesConfig {

    /**
     * Null when unset, and getBiometricdata returns it unchecked.
     */
    private BiometricData biometricdata;
    private OsPrimersConfig osPrimersConfig;
    private GPayConfig gPayConfig;
    /**
     * 0 when unset; setRateMyAppVersion lets code change it after load.
     */
    private int rateMyAppVersion;
    private boolean enableEpcotFeature;
    private boolean enablePushNotificationCCB;
    private boolean enablePlayServicesUpdate;

    public BiometricData getBiometricdata() {
        return biometricdata;
    }

    public OsPrimersConfig getOsPrimersConfig() {
        return osPrimersConfig;
    }

    public GPayConfig getgPayConfig() {
        return gPayConfig;
    }

    public int getRateMyAppVersion() {
        return rateMyAppVersion;
    }

    public void setRateMyAppVersion(int rateMyAppVersion) {
        this.rateMyAppVersion = rateMyAppVersion;
    }

    public boolean isEnableEpcotFeature() {
        return enableEpcotFeature;
    }

    public void setEnableEpcotFeature(boolean enableEpcotFeature) {
        this.enableEpcotFeature = enableEpcotFeature;
    }

    public boolean isEnablePushNotificationCCB() {
        return enablePushNotificationCCB;
    }

    public void setEnablePushNotificationCCB(boolean enablePushNotificationCCB) {
        this.enablePushNotificationCCB = enablePushNotificationCCB;
    }

    /**
     * This getter uses the get prefix rather than is, so callers look it up as
     * getEnablePlayServicesUpdate.
     */
    public boolean getEnablePlayServicesUpdate() {
        return enablePlayServicesUpdate;
    }

    public static class BiometricData {
        private boolean enableNewUI;

        public boolean isEnableNewUI() {
            return enableNewUI;
        }

        public void setEnableNewUI(boolean enableNewUI) {
            this.enableNewUI = enableNewUI;
        }
    }

    public static class OsPrimersConfig {
        /**
         * Both attempt values are read-only ints that default to 0.
         */
        private int firstAttemptDurationDays;
        private int secondAttemptDurationDays;

        public int getFirstAttemptDurationDays() {
            return firstAttemptDurationDays;
        }

        public int getSecondAttemptDurationDays() {
            return secondAttemptDurationDays;
        }
    }

    public static class GPayConfig {
        private boolean enableGpay;
        /**
         * Unlike enableGpay, this flag has no setter.
         */
        private boolean enableProdEnv;

        public boolean isEnableGpay() {
            return enableGpay;
        }

        public void setEnableGpay(boolean enableGpay) {
            this.enableGpay = enableGpay;
        }

        public boolean isEnableProdEnv() {
            return enableProdEnv;
        }
    }
}
