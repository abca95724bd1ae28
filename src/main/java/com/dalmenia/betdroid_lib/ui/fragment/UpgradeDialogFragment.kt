/*
 * Builds the upgrade prompt as a DialogFragment around an EpcotAlertDialog. The soft flag picks
 * the message, whether a later button appears and whether the dialog can be cancelled. The button
 * listener passes the activity and !soft to DownloadHelper.updateNewVersion, so a force dialog
 * passes true and a soft one passes false.
 */
package com.dalmenia.betdroid_lib.ui.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.dalmenia.betdroid_lib.R
import com.dalmenia.betdroid_lib.util.DialogButtonClickListener
import com.dalmenia.betdroid_lib.util.DownloadHelper
import com.dalmenia.betdroid_lib.util.EpcotAlertDialog

/**
 * The upgrade dialog: update starts the download of the new version. The soft one also has later
 * and can be cancelled; the force one can't.
 */
class UpgradeDialogFragment(private val activity: AppCompatActivity, private val soft: Boolean) :
    DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This sets the fragment's own cancelable flag, which the DialogFragment applies to the
        // dialog it hosts.
        isCancelable = soft
        return EpcotAlertDialog.Builder(activity)
            .title(getString(R.string.upgrade_title))
            .message(getString(if (soft) R.string.upgrade_soft_message else R.string.upgrade_force_message))
            .positiveButton(getString(R.string.upgrade_update))
            .negativeButton(if (soft) getString(R.string.upgrade_later) else null)
            .setListener(DialogButtonClickListener { DownloadHelper.updateNewVersion(activity, !soft) })
            .build().create()
    }

    fun show(activity: AppCompatActivity) {
        // The fixed tag names this fragment in the activity's fragment manager.
        show(activity.supportFragmentManager, "UpgradeDialogFragment")
    }
}
