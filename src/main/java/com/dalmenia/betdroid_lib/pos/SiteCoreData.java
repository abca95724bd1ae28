package com.dalmenia.betdroid_lib.pos;

import java.util.Map;

/**
 * Site content: texts of the pop-ups and screens, read with Gson from the shipped
 * assets/site_core_data.json (see BetdroidApplication). A missing text is null.
 */
public class SiteCoreData {

    private PopUpContent localizationStringsContent;
    private PopUpContent playStorePopUpContent;
    private PopUpContent osPrimersPopUpContent;

    public String getLocalizationStringsContent(String key) {
        return text(localizationStringsContent, key);
    }

    public String getPlayStorePopUpContent(String key) {
        return text(playStorePopUpContent, key);
    }

    public PopUpContent getOsPrimersPopUpContent() {
        return osPrimersPopUpContent;
    }

    private static String text(PopUpContent content, String key) {
        return content != null && content.parameters != null ? content.parameters.get(key) : null;
    }

    public static class PopUpContent {
        private Map<String, String> parameters;

        public Map<String, String> getParameters() {
            return parameters;
        }
    }
}
