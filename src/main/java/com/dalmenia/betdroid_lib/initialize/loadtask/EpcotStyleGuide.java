/*
 * Holds the look of Epcot dialogs as read-only values. These cover the root panel, the header, the
 * cancel icon, the title and description text, and a positive and a negative button. Each button
 * has a style, text size, text colour, background and stroke colour. There are no setters, and
 * each getter returns its field as set or its Java default.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask;

/**
 * Style of the Epcot dialogs. Colours are strings for Color.parseColor, styles are font names
 * (see Utility.getFontIdBasedOnFont), corner radii in dp and text sizes in sp.
 */
public class EpcotStyleGuide {

    /**
     * Unset colour and style strings are null, and unset sizes and radii are 0.
     */
    private String rootLayoutBG;
    private float rootLayoutCornerRadius;
    private String headerBgColor;
    private String cancelIconColor;
    /**
     * isCancelIconShow() returns false unless this field was set.
     */
    private boolean cancelIconShow;
    private String titleTxtColor;
    private String titleTxtStyle;
    private int titleTxtSize;
    private String descTxtColor;
    private String descTxtStyle;
    private int descTxtSize;
    /**
     * One radius is shared by both buttons, while the root panel has its own in
     * rootLayoutCornerRadius.
     */
    private float btnCornerRadius;
    /**
     * The positive and negative groups carry the same five settings, in the same order.
     */
    private String positiveBtnStyle;
    private int positiveBtnTxtSize;
    private String positiveBtnTxtColor;
    private String positiveBtnBg;
    private String positiveBtnStrokeColor;
    private String negativeBtnStyle;
    private int negativeBtnTxtSize;
    private String negativeBtnTxtColor;
    private String negativeBtnBg;
    private String negativeBtnStrokeColor;

    public String getRootLayoutBG() {
        return rootLayoutBG;
    }

    public float getRootLayoutCornerRadius() {
        return rootLayoutCornerRadius;
    }

    public String getHeaderBgColor() {
        return headerBgColor;
    }

    public String getCancelIconColor() {
        return cancelIconColor;
    }

    public boolean isCancelIconShow() {
        return cancelIconShow;
    }

    public String getTitleTxtColor() {
        return titleTxtColor;
    }

    public String getTitleTxtStyle() {
        return titleTxtStyle;
    }

    public int getTitleTxtSize() {
        return titleTxtSize;
    }

    public String getDescTxtColor() {
        return descTxtColor;
    }

    public String getDescTxtStyle() {
        return descTxtStyle;
    }

    public int getDescTxtSize() {
        return descTxtSize;
    }

    public float getBtnCornerRadius() {
        return btnCornerRadius;
    }

    public String getPositiveBtnStyle() {
        return positiveBtnStyle;
    }

    public int getPositiveBtnTxtSize() {
        return positiveBtnTxtSize;
    }

    public String getPositiveBtnTxtColor() {
        return positiveBtnTxtColor;
    }

    public String getPositiveBtnBg() {
        return positiveBtnBg;
    }

    public String getPositiveBtnStrokeColor() {
        return positiveBtnStrokeColor;
    }

    public String getNegativeBtnStyle() {
        return negativeBtnStyle;
    }

    public int getNegativeBtnTxtSize() {
        return negativeBtnTxtSize;
    }

    public String getNegativeBtnTxtColor() {
        return negativeBtnTxtColor;
    }

    public String getNegativeBtnBg() {
        return negativeBtnBg;
    }

    public String getNegativeBtnStrokeColor() {
        return negativeBtnStrokeColor;
    }
}
