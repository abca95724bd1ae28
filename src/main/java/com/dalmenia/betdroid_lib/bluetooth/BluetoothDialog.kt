/*
 * Builds a two-button Epcot alert asking the user to turn on Bluetooth. Its listener opens the
 * system Bluetooth settings screen through the activity given to the constructor. The dialog is
 * handed to ActivityHelper.showWithCheck built but not yet shown.
 */
package com.dalmenia.betdroid_lib.bluetooth

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import com.dalmenia.betdroid_lib.R
import com.dalmenia.betdroid_lib.ui.ActivityHelper
import com.dalmenia.betdroid_lib.util.EpcotAlertDialog

/**
 * The Epcot Bluetooth dialog: asks to turn Bluetooth on and opens the Bluetooth settings.
 */
class BluetoothDialog(private val activity: Activity) {

    fun show() {
        ActivityHelper.showWithCheck(
            EpcotAlertDialog.Builder(activity)
                .title(activity.getString(R.string.epcot_bluetooth_title))
                .message(activity.getString(R.string.epcot_bluetooth_desc))
                .positiveButton(activity.getString(R.string.epcot_open_settings))
                .negativeButton(activity.getString(R.string.epcot_not_now))
                .setListener { activity.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS)) }
                .build().create()
        )
    }
}
