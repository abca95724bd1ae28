/*
 * Read-only feedback settings: brand name, maximum feedback text length and Epcot style guide.
 * With getters only, unfilled fields read null, or 0 for the length.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

import com.dalmenia.betdroid_lib.initialize.loadtask.EpcotStyleGuide;

/**
 * Settings of the feedback screens and the Epcot dialog style.
 */
public class FeedbackConfig {

    private String brandName;
    private int feedbackTextMaxLength;
    private EpcotStyleGuide epcotStyleGuide;

    public String getBrandName() {
        return brandName;
    }

    public int getFeedbackTextMaxLength() {
        return feedbackTextMaxLength;
    }

    public EpcotStyleGuide getEpcotStyleGuide() {
        return epcotStyleGuide;
    }
}
