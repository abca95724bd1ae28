/*
 * Loads a key-to-text map from the app's string_resources.json asset on the first getInstance call
 * and keeps it in a static singleton for later calls. Every text is then served by key from that
 * one map.
 */
package com.dalmenia.betdroid_lib.nativeNetwork;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.util.Utility;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Remote strings by key, read once from the shipped assets/string_resources.json.
 */
public class StringResourcesService {

    private static StringResourcesService instance;

    private final Map<String, String> strings;

    private StringResourcesService(Map<String, String> strings) {
        this.strings = strings;
    }

    /**
     * Being synchronized, concurrent first callers share one load instead of each reading the
     * asset.
     */
    public static synchronized StringResourcesService getInstance() {
        if (instance == null) {
            instance = new StringResourcesService(Utility.<Map<String, String>>readJsonAsset(
                    BetdroidApplication.instance(), "string_resources.json",
                    new TypeToken<Map<String, String>>() {}.getType()));
        }
        return instance;
    }

    /**
     * An unknown key gives an empty text.
     */
    public String getString(String key) {
        String value = strings.get(key);
        return value != null ? value : "";
    }
}
