package com.dalmenia.betdroid_lib.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.dalmenia.betdroid_lib.Prefs
import com.dalmenia.betdroid_lib.R
import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.dalmenia.betdroid_lib.ui.fragment.RateTheAppBottomSheetDialogFragment
import com.dalmenia.betdroid_lib.util.DialogButtonClickListener
import com.dalmenia.betdroid_lib.util.EpcotAlertDialog
import com.dalmenia.betdroid_lib.wrapper_handler.DeviceNotificationsHandler
import com.dalmenia.betdroid_lib.wrapper_handler.GPayHandler
import n4.a_2

/**
 * The home screen: a web container around a WebView, whose messages go to the handlers that
 * addObservers registers.
 */
open class HomeActivityWrapper : AppCompatActivity() {
    lateinit var webContainer: a_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webContainer = a_2(WebView(this))
        setContentView(webContainer.webView)
        addObservers(webContainer)
    }

    open fun addObservers(webContainer: a_2) {
        webContainer.addObserver(DeviceNotificationsHandler(this, webContainer))
        webContainer.addObserver(GPayHandler(this))
    }

    companion object {
        /** Shows the shared rate-the-app bottom sheet over the activity. */
        @JvmStatic
        fun showRateAppBottomSheet(activity: AppCompatActivity) {
            RateTheAppBottomSheetDialogFragment.getInstance()
                ?.show(activity.supportFragmentManager, "RateTheAppBottomSheet")
        }

        /**
         * The version 1 rate-the-app dialog: rate now opens the app's store page and records the
         * rating as given; not now counts one more cancel.
         */
        @JvmStatic
        fun showRateApp(activity: Activity) {
            EpcotAlertDialog.Builder(activity)
                .title(activity.getString(R.string.rate_app_title))
                .message(activity.getString(R.string.rate_app_message))
                .positiveButton(activity.getString(R.string.rate_app_now))
                .negativeButton(activity.getString(R.string.rate_app_not_now))
                .setListener(object : DialogButtonClickListener {
                    override fun onPositiveButtonClick() {
                        activity.startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse(AppConfig.instance().playMarketConfig.updateUrl)))
                        Prefs.setRatingGiven(activity, true)
                    }

                    override fun onNegativeButtonClick() {
                        Prefs.incrementCancelCount(activity, false)
                    }
                })
                .build().show()
        }
    }
}
