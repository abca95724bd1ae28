package com.dalmenia.betdroid_lib.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class UiHelper {
    /** Hides the soft keyboard shown for the view's window; flags go to hideSoftInputFromWindow. */
    public static void hideVirtualKeyboard(View view, int flags) {
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
    }
}
