package com.dalmenia.kibana.model;

/** Values that Kibana events carry: how a dialog was closed and which screen was showing. */
public class KibanaEnumType {
    public enum ClickActionType {
        BackButtonCancel,
        OutSideCancel
    }

    public enum ScreenViews {
        newRTAEntryScreen,
        newRTAFeedbackScreen
    }
}
