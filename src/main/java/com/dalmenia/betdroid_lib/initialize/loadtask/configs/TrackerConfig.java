/*
 * Wraps the Firebase event-name keys; getFtKeys reads null until filled.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/**
 * Tracking settings.
 */
public class TrackerConfig {

    private FirebaseTrackingKeys ftKeys;

    public FirebaseTrackingKeys getFtKeys() {
        return ftKeys;
    }
}
