package com.dalmenia.betdroid_lib.wrapper_handler

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.core.app.ActivityCompat
import com.dalmenia.betdroid_lib.BetdroidApplication
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper
import com.dalmenia.betdroid_lib.util.DialogButtonClickListener
import com.dalmenia.betdroid_lib.util.EpcotAlertDialog
import com.dalmenia.betdroid_lib.util.Utility
import com.dalmenia.betdroid_lib.webcontainer.WebContainer
import java.util.concurrent.TimeUnit

/**
 * The OS primer: asks the user to allow notifications, with the texts of the site-core data's
 * osPrimersPopUpContent. Each refusal is counted with its time in SharedPreferences.
 */
class OSPrimerHandler(private val activity: HomeActivityWrapper, webContainer: WebContainer?) {

    /**
     * Shows the opt-in dialog when it is due: at once before any refusal, the first duration after
     * the first, the second duration after the second, never after the third.
     */
    fun showOsPrimerOptInDialog(firstAttemptDurationDays: Int, secondAttemptDurationDays: Int) {
        val texts = BetdroidApplication.instance().siteCoreData?.osPrimersPopUpContent?.parameters
            ?: return
        val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val refusals = prefs.getInt(REFUSALS, 0)
        val waitDays = when (refusals) {
            0 -> 0
            1 -> firstAttemptDurationDays
            2 -> secondAttemptDurationDays
            else -> return
        }
        if (System.currentTimeMillis() - prefs.getLong(REFUSED_AT, 0) < TimeUnit.DAYS.toMillis(waitDays.toLong())) {
            return
        }
        EpcotAlertDialog.Builder(activity)
            .title(texts["os_primer_title"])
            .message(texts["os_primer_desc"])
            .positiveButton(texts["os_primer_allow"])
            .negativeButton(texts["os_primer_deny"])
            .setListener(object : DialogButtonClickListener {
                override fun onPositiveButtonClick() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ActivityCompat.requestPermissions(activity,
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
                    } else {
                        Utility.openNotificationSettings(activity)
                    }
                }

                override fun onNegativeButtonClick() {
                    prefs.edit().putInt(REFUSALS, refusals + 1)
                        .putLong(REFUSED_AT, System.currentTimeMillis()).apply()
                }
            })
            .build().show()
    }

    private companion object {
        const val PREFS = "os_primer"
        const val REFUSALS = "refusals"
        const val REFUSED_AT = "refused_at"
    }
}
