package com.dalmenia.kibana.model;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.util.Http;
import com.dalmenia.betdroid_lib.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends each logged event as JSON to the Kibana log service at the settings' backend URL.
 */
public class KibanaEventTracker {

    private static KibanaEventTracker instance;
    // One background thread keeps the events in the order they were logged.
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized KibanaEventTracker getInstance() {
        if (instance == null) {
            instance = new KibanaEventTracker();
        }
        return instance;
    }

    public void logNFAlertsDialogCloseEvent() {
        logEvent("NFAlertsDialog", "clickAction", "close");
    }

    public void logNFAlertsDialogGotoSettingsEvent() {
        logEvent("NFAlertsDialog", "clickAction", "gotoSettings");
    }

    /**
     * Posts {"eventName":eventName, key1:value1, ...} off the main thread; a failed post is only
     * logged.
     */
    private void logEvent(String eventName, String... keysAndValues) {
        final String url = AppConfig.instance().getGeneralConfig().getBackendUrl() + "/kibana";
        final JSONObject event = new JSONObject();
        try {
            event.put("eventName", eventName);
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                event.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            Logger.e("KibanaEventTracker", "" + e.getMessage());
            return;
        }
        executor.execute(() -> {
            try {
                Http.postJson(url, event.toString());
            } catch (IOException e) {
                Logger.e("KibanaEventTracker", "" + e.getMessage());
            }
        });
    }
}
