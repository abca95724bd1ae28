/*
 * Callbacks for a dialog's positive and negative buttons; implementing the negative one is
 * optional.
 */
package com.dalmenia.betdroid_lib.util;

public interface DialogButtonClickListener {
    void onPositiveButtonClick();

    default void onNegativeButtonClick() {/*Optional Method*/}
}
