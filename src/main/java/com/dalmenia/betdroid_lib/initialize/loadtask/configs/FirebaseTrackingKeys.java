package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/**
 * Event names sent to Firebase Analytics, keyed as in the settings.
 */
public class FirebaseTrackingKeys {

    public String notification_popup_load;
    public String notification_popup_click;
    public String notification_popup_close;
}
