/*
 * Holds the style of the rate-the-app bottom sheet: behaviour flags, the dismiss delay, the corner
 * radius, star and positive-button colours, and a nested UnifiedAppStyles group with per-screen
 * fonts, colours and sizes. Every field has only a getter, so values are fixed once the object is
 * filled. Unset strings read null, unset ints 0 and unset flags false. Nothing here supplies a
 * fallback, so a renderer must choose its own for each.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/**
 * Style of the rate-the-app bottom sheet. Colours are strings for Color.parseColor, cornerRadius
 * is in dp, sizes in sp and the dismiss time in seconds.
 */
public class NewRateMyAppStyleGuideConfig {

    private boolean enableOutsideClick;
    private boolean roundedCornersForButtons;
    /**
     * Seconds as an int, so a millisecond timer needs it multiplied by 1000; for example, 3 gives
     * 3000 ms. It is 0 when unset.
     */
    private int confirmationScreenDismissTime;
    /**
     * A dp value kept as a string, so it must be parsed before use; for example, "8" at a screen
     * density of 2.0 becomes 8 × 2.0 = 16 px. Parsing null or a non-number with Integer.parseInt
     * or Float.parseFloat throws.
     */
    private String cornerRadius;
    /**
     * Colour strings take the forms Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB";
     * for example, "#FFC107" parses to the opaque int 0xFFFFC107. An unset colour is null, and a
     * colour name parseColor does not know makes it throw IllegalArgumentException.
     */
    private String emptyStarColor;
    private String ratingFillColor;
    /**
     * The positive button's fill colour and text colour are separate strings, and neither falls
     * back to the other when null.
     */
    private String rtaPositiveButtonColor;
    private String rtaPositiveButtonTextColor;
    /**
     * Null when unset, so callers of getUnifiedAppStyles must check it before reading any
     * per-screen style.
     */
    private UnifiedAppStyles unifiedAppStyles;

    public boolean isEnableOutsideClick() {
        return enableOutsideClick;
    }

    public boolean isRoundedCornersForButtons() {
        return roundedCornersForButtons;
    }

    public int getConfirmationScreenDismissTime() {
        return confirmationScreenDismissTime;
    }

    public String getCornerRadius() {
        return cornerRadius;
    }

    public String getEmptyStarColor() {
        return emptyStarColor;
    }

    public String getRatingFillColor() {
        return ratingFillColor;
    }

    public String getRtaPositiveButtonColor() {
        return rtaPositiveButtonColor;
    }

    public String getRtaPositiveButtonTextColor() {
        return rtaPositiveButtonTextColor;
    }

    public UnifiedAppStyles getUnifiedAppStyles() {
        return unifiedAppStyles;
    }

    /**
     * Fonts, colours and sizes of the texts on the three rate-the-app screens.
     */
    public static class UnifiedAppStyles {

        /**
         * The getter keeps the spelling Progess, as in getFeedbackProgessBGColor, so lookups must
         * use it as written.
         */
        private String feedbackProgessBGColor;
        /**
         * First screen: a title, a subtitle, and primary and secondary buttons, each with a font
         * string, an int size and a colour string.
         */
        private String feedbackFirstScreenTitleFont;
        private int feedbackFirstScreenTitleSize;
        private String feedbackFirstScreenTitleColor;
        private String feedbackFirstScreenSubTitleFont;
        private int feedbackFirstScreenSubTitleSize;
        private String feedbackFirstScreenSubTitleColor;
        private String feedbackFirstScreenPrimaryBtnFont;
        private int feedbackFirstScreenPrimaryBtnFontSize;
        private String feedbackFirstScreenPrimaryBtnTextColor;
        private String feedbackFirstScreenSecondaryBtnFont;
        private int feedbackFirstScreenSecondaryBtnFontSize;
        private String feedbackFirstScreenSecondaryBtnTextColor;
        /**
         * Second screen: the title and the description have no size field, unlike the comment
         * input and the submit button.
         */
        private String feedbackSecondScreenTitleFont;
        private String feedbackSecondScreenTitleColor;
        private String feedbackSecondScreenDescTextColor;
        private String feedbackSecondScreenCommentTextFont;
        private int feedbackSecondScreenCommentTextFontSize;
        private String feedbackSecondScreenCommentTextColor;
        /**
         * The comment input's hint has its own colour, separate from the colour of the typed text
         * above.
         */
        private String feedbackSecondScreenCommentHintTextColor;
        private String feedbackSecondScreenSubmitBtnTextFont;
        private int feedbackSecondScreenSubmitBtnTextFontSize;
        private String feedbackSecondScreenSubmitBtnTextColor;
        /**
         * The close button is given only a font here, with no colour or size field.
         */
        private String feedbackCloseBtnFont;
        /**
         * Third screen: title font and colour, a subtitle with font, size and colour, and a flag
         * for the done button.
         */
        private String feedbackThirdScreenTitleFont;
        private String feedbackThirdScreenTitleColor;
        private String feedbackThirdScreenSubTitleFont;
        private int feedbackThirdScreenSubTitleFontSize;
        private String feedbackThirdScreenSubTitleColor;
        private boolean feedbackThirdScreenDoneBtnShow;

        public String getFeedbackProgessBGColor() {
            return feedbackProgessBGColor;
        }

        public String getFeedbackFirstScreenTitleFont() {
            return feedbackFirstScreenTitleFont;
        }

        public int getFeedbackFirstScreenTitleSize() {
            return feedbackFirstScreenTitleSize;
        }

        public String getFeedbackFirstScreenTitleColor() {
            return feedbackFirstScreenTitleColor;
        }

        public String getFeedbackFirstScreenSubTitleFont() {
            return feedbackFirstScreenSubTitleFont;
        }

        public int getFeedbackFirstScreenSubTitleSize() {
            return feedbackFirstScreenSubTitleSize;
        }

        public String getFeedbackFirstScreenSubTitleColor() {
            return feedbackFirstScreenSubTitleColor;
        }

        public String getFeedbackFirstScreenPrimaryBtnFont() {
            return feedbackFirstScreenPrimaryBtnFont;
        }

        public int getFeedbackFirstScreenPrimaryBtnFontSize() {
            return feedbackFirstScreenPrimaryBtnFontSize;
        }

        public String getFeedbackFirstScreenPrimaryBtnTextColor() {
            return feedbackFirstScreenPrimaryBtnTextColor;
        }

        public String getFeedbackFirstScreenSecondaryBtnFont() {
            return feedbackFirstScreenSecondaryBtnFont;
        }

        public int getFeedbackFirstScreenSecondaryBtnFontSize() {
            return feedbackFirstScreenSecondaryBtnFontSize;
        }

        public String getFeedbackFirstScreenSecondaryBtnTextColor() {
            return feedbackFirstScreenSecondaryBtnTextColor;
        }

        public String getFeedbackSecondScreenTitleFont() {
            return feedbackSecondScreenTitleFont;
        }

        public String getFeedbackSecondScreenTitleColor() {
            return feedbackSecondScreenTitleColor;
        }

        public String getFeedbackSecondScreenDescTextColor() {
            return feedbackSecondScreenDescTextColor;
        }

        public String getFeedbackSecondScreenCommentTextFont() {
            return feedbackSecondScreenCommentTextFont;
        }

        public int getFeedbackSecondScreenCommentTextFontSize() {
            return feedbackSecondScreenCommentTextFontSize;
        }

        public String getFeedbackSecondScreenCommentTextColor() {
            return feedbackSecondScreenCommentTextColor;
        }

        public String getFeedbackSecondScreenCommentHintTextColor() {
            return feedbackSecondScreenCommentHintTextColor;
        }

        public String getFeedbackSecondScreenSubmitBtnTextFont() {
            return feedbackSecondScreenSubmitBtnTextFont;
        }

        public int getFeedbackSecondScreenSubmitBtnTextFontSize() {
            return feedbackSecondScreenSubmitBtnTextFontSize;
        }

        public String getFeedbackSecondScreenSubmitBtnTextColor() {
            return feedbackSecondScreenSubmitBtnTextColor;
        }

        public String getFeedbackCloseBtnFont() {
            return feedbackCloseBtnFont;
        }

        public String getFeedbackThirdScreenTitleFont() {
            return feedbackThirdScreenTitleFont;
        }

        public String getFeedbackThirdScreenTitleColor() {
            return feedbackThirdScreenTitleColor;
        }

        public String getFeedbackThirdScreenSubTitleFont() {
            return feedbackThirdScreenSubTitleFont;
        }

        public int getFeedbackThirdScreenSubTitleFontSize() {
            return feedbackThirdScreenSubTitleFontSize;
        }

        public String getFeedbackThirdScreenSubTitleColor() {
            return feedbackThirdScreenSubTitleColor;
        }

        /**
         * This is the only getter in the group that uses the is prefix.
         */
        public boolean isFeedbackThirdScreenDoneBtnShow() {
            return feedbackThirdScreenDoneBtnShow;
        }
    }
}
