package com.dalmenia.betdroid_lib.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper

object ActivityHelper {

    /**
     * Shows the dialog unless it is already showing or the activity it belongs to is finishing.
     */
    @JvmStatic
    fun showWithCheck(dialog: Dialog) {
        if (!dialog.isShowing && activityOf(dialog.context)?.isFinishing != true) {
            dialog.show()
        }
    }

    private tailrec fun activityOf(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }
}
