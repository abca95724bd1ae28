/*
 * Resolves Epcot dialog colours as ARGB ints. initialize caches the style guide from AppConfig,
 * and each getter passes one guide field through color, which parses it or falls back to a colour
 * resource. Before initialize runs, or when the feedback config has no guide, every getter answers
 * its fallback.
 */
package com.dalmenia.betdroid_lib.util;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.EpcotStyleGuide;

/**
 * Epcot colours from the settings' Epcot style guide. A colour the guide lacks or gives invalid
 * falls back to the Epcot dialog's colour resource.
 */
public class ThemeHelper {
    /**
     * Null until initialize runs; a later call to initialize replaces it.
     */
    private static EpcotStyleGuide styleGuide;

    public static void initialize() {
        styleGuide = AppConfig.instance().getFeedbackConfig().getEpcotStyleGuide();
    }

    /**
     * For example, "#FF0000" parses to opaque red, and named colours such as "red" are also
     * accepted by Color.parseColor. A null value or "#GG0000" fails isValidColor, so the resource
     * colour is read through the application context.
     */
    private static int color(String value, int defaultColor) {
        return Utility.isValidColor(value) ? Color.parseColor(value)
                : ContextCompat.getColor(BetdroidApplication.instance(), defaultColor);
    }

    public static int getEpcotBackgroundColor() {
        return color(styleGuide == null ? null : styleGuide.getRootLayoutBG(), R.color.epcot_dialog_bg);
    }

    public static int getTitleColor() {
        return color(styleGuide == null ? null : styleGuide.getTitleTxtColor(), R.color.epcot_dialog_title);
    }

    public static int getDescColor() {
        return color(styleGuide == null ? null : styleGuide.getDescTxtColor(), R.color.epcot_dialog_text);
    }

    public static int getPositiveBtnBg() {
        return color(styleGuide == null ? null : styleGuide.getPositiveBtnBg(), R.color.epcot_positive_button);
    }

    public static int getPositiveBtnTxtColor() {
        // This fallback reuses the dialog background colour for the positive button's text.
        return color(styleGuide == null ? null : styleGuide.getPositiveBtnTxtColor(), R.color.epcot_dialog_bg);
    }

    public static int getNegativeBtnTxtColor() {
        return color(styleGuide == null ? null : styleGuide.getNegativeBtnTxtColor(), R.color.epcot_dialog_header_bg);
    }

    public static int getNegativeButtonStrokeColor() {
        return color(styleGuide == null ? null : styleGuide.getNegativeBtnStrokeColor(), R.color.epcot_dialog_header_bg);
    }

    public static int getCancelIconColor() {
        return color(styleGuide == null ? null : styleGuide.getCancelIconColor(), R.color.epcot_dialog_title);
    }
}
