/*
 * Sends one JSON body by HTTP POST and reports the response status, and disconnects afterwards in
 * every case.
 */
package com.dalmenia.betdroid_lib.util;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts JSON to the platform's services.
 */
public final class Http {

    private Http() {
    }

    /**
     * Answers the status code; throws IOException when the service can't be reached.
     */
    public static int postJson(String url, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // Closing the stream ends the request body before the status is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // Error statuses such as 404 come back as the returned code, not as an exception.
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
