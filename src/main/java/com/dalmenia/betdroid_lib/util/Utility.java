package com.dalmenia.betdroid_lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.util.TypedValue;

import androidx.core.app.NotificationManagerCompat;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

public class Utility {

    /**
     * Null, empty and unparsable colours are invalid.
     */
    public static boolean isValidColor(String color) {
        if (color == null || color.isEmpty()) {
            return false;
        }
        try {
            Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Converts dp to pixels for the context's screen density.
     */
    public static float convertPixelForDp(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * The font resource named in the settings; an unknown name or null gives the regular font.
     */
    public static int getFontIdBasedOnFont(String font) {
        if ("dejavu_sans_bold".equals(font)) {
            return R.font.dejavu_sans_bold;
        }
        return R.font.dejavu_sans;
    }

    /**
     * Reads a JSON file shipped in the assets with Gson.
     */
    public static <T> T readJsonAsset(Context context, String fileName, Type type) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(fileName),
                StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read assets/" + fileName, e);
        }
    }

    /**
     * "Yes" when the system lets this app post notifications, else "No".
     */
    public static String checkNotificationStatus() {
        return NotificationManagerCompat.from(BetdroidApplication.instance())
                .areNotificationsEnabled() ? "Yes" : "No";
    }

    /**
     * Opens the system's notification settings of this app.
     */
    public static void openNotificationSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }
}
