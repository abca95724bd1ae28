/*
 * Answers the web page's "isNotificationEnabled" messages, and only when the push-notification
 * feature flag is on. When the device reports notifications enabled, it posts a JSON reply echoing
 * the request id. Otherwise it shows a prompt dialog whose buttons either open notification
 * settings or close it. Resource strings give the dialog text, and optional SiteCore pop-up
 * parameters override them. The load, click and close events are logged to Firebase and Kibana.
 */
package com.dalmenia.betdroid_lib.wrapper_handler

import android.app.AlertDialog
import android.text.TextUtils

import com.dalmenia.betdroid_lib.BetdroidApplication
import com.dalmenia.betdroid_lib.R
import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.dalmenia.betdroid_lib.gcm.FirebaseEventHelper
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FirebaseTrackingKeys
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.PlayMarketConfig
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper
import com.dalmenia.betdroid_lib.util.EpcotAlertDialog
import com.dalmenia.betdroid_lib.util.DialogButtonClickListener
import com.dalmenia.betdroid_lib.util.Utility
import com.dalmenia.kibana.model.KibanaEventTracker

import com.dalmenia.betdroid_lib.webcontainer.WebContainer
import com.dalmenia.betdroid_lib.webcontainer.WebMessageHandler

import org.json.JSONException
import org.json.JSONObject

class DeviceNotificationsHandler(
    context: HomeActivityWrapper, mWebContainer: WebContainer
) : WebMessageHandler() {
    private val TAG: String = "DeviceNotificationsHandler"
    /**
     * Kept between calls: a message without a non-empty id reuses the last stored one, and before
     * any id arrives the reply contains the text null.
     */
    private var id: String? = null
    private val mActivity: HomeActivityWrapper
    private val webContainer: WebContainer = mWebContainer
    /**
     * Assigned at the show step before the dialog is displayed, so the button callbacks that use
     * it always find it initialised.
     */
    private lateinit var customAlertDialog: AlertDialog

    init {
        mActivity = context
    }

    /**
     * Returns false for every url, null included.
     */
    fun isValidCCB(url: String?): Boolean {
        return false
    }

    /**
     * Keys looked up in the SiteCore pop-up parameters; each one present with a non-empty value
     * replaces the matching resource string, and MATCH_ALERT_CLOSE replaces the cancel label.
     */
    val MATCH_ALERT_SETTINGS = "match_alert_settings"
    val MATCH_ALERT_CLOSE = "match_alert_close"
    val MATCH_ALERTS = "match_alert_title"
    val MATCH_ALERT_DESC = "match_alert_description"

    /**
     * The match ignores case, so "ISNOTIFICATIONENABLED" also counts; a missing eventName throws
     * JSONException, and any failure yields false.
     */
    private fun isNotificationEvent(obj: JSONObject): Boolean {
        var isNotificationEvent = false
        try {
            isNotificationEvent = obj["eventName"].toString().equals("isNotificationEnabled", ignoreCase = true)
        } catch (e: JSONException) {
            e.printStackTrace()
        }catch (ex: Exception){
            // Any other failure means it is not a notification event
        }
        return isNotificationEvent
    }

    /**
     * Non-matching events and a disabled or absent features config both return without posting
     * anything or showing a dialog.
     */
    override fun messageFromWeb(json: JSONObject) {
        if (!isNotificationEvent(json)) {
            return
        }
        if (AppConfig.instance().featuresConfig != null
            && AppConfig.instance().featuresConfig.isEnablePushNotificationCCB()
        ) {
            try {
                // Only the exact string "Yes" counts as enabled; any other status value leads to
                // the dialog path.
                if (Utility.checkNotificationStatus().equals("Yes")) {
                    if (json.has("id") && !TextUtils.isEmpty(json.getString("id"))) {
                        id = json.getString("id")
                    }
                    // With id "42" this builds {"eventName":"isNotificationEnabled",
                    // "parameters":{"notificationEnabled":"Yes","id":"42"}}.
                    val nfResponse = "{\"eventName\":\"isNotificationEnabled\", " +
                            "\"parameters\":{\"notificationEnabled\":\"Yes\",\"id\":\"" + id + "\"}}"
                    webContainer.postMessageToWeb(nfResponse)
                } else {
                    // Defaults come from app resources first, so the dialog still has text when
                    // SiteCore data or its pop-up content is null.
                    val playMarketConfig: PlayMarketConfig =
                        AppConfig.instance().getPlayMarketConfig()
                    var alertTitle: String = mActivity.resources
                        .getString(R.string.match_alert_title)
                    var alertDescription: String = mActivity.resources
                        .getString(R.string.match_alert_description)
                    // Every "%@" in the description is replaced with the brand name, matched
                    // case-sensitively.
                    alertDescription = alertDescription.replace(
                        "%@",
                        playMarketConfig.getBrandName(), false
                    )
                    var settings: String = mActivity.resources
                        .getString(R.string.match_alert_settings)
                    var cancel: String = mActivity.resources
                        .getString(R.string.match_alert_cancel)

                    if (BetdroidApplication.instance()
                            .getSiteCoreData() != null
                    ) {
                        val popUpContent = BetdroidApplication.instance()
                            .getSiteCoreData()!!.osPrimersPopUpContent

                        if (popUpContent != null) {
                            val parameters = popUpContent.parameters
                            // The !! is safe here because containsKey has just confirmed the entry
                            // exists; empty values leave the default in place.
                            if (parameters.containsKey(MATCH_ALERTS) && parameters[MATCH_ALERTS]!!.isNotEmpty()) {
                                alertTitle = parameters[MATCH_ALERTS]!!
                            }
                            if (parameters.containsKey(MATCH_ALERT_DESC) && parameters[MATCH_ALERT_DESC]!!.isNotEmpty()) {
                                alertDescription = parameters[MATCH_ALERT_DESC]!!
                                // An overridden description gets the same brand-name substitution
                                // as the default one.
                                alertDescription = alertDescription.replace(
                                    "%@",
                                    playMarketConfig.getBrandName(), false
                                )
                            }
                            if (parameters.containsKey(MATCH_ALERT_SETTINGS) && parameters[MATCH_ALERT_SETTINGS]!!.isNotEmpty()) {
                                settings = parameters[MATCH_ALERT_SETTINGS]!!
                            }
                            if (parameters.containsKey(MATCH_ALERT_CLOSE) && parameters[MATCH_ALERT_CLOSE]!!.isNotEmpty()) {
                                cancel = parameters[MATCH_ALERT_CLOSE]!!
                            }
                        }
                    }

                    val builder: EpcotAlertDialog.Builder = EpcotAlertDialog.Builder(mActivity)
                        .title(alertTitle)
                        .message(alertDescription)
                        .positiveButton(settings)
                        .negativeButton(cancel)
                        .setListener(object : DialogButtonClickListener {
                            // Close: sends a Firebase event only when the tracker config and its
                            // keys exist, logs to Kibana regardless, and then dismisses the
                            // dialog.
                            override fun onNegativeButtonClick() {
                                if (AppConfig.instance()
                                        .getTrackerConfig() != null
                                ) {
                                    val ftKeys: FirebaseTrackingKeys? =
                                        AppConfig.instance().getTrackerConfig().ftKeys
                                    if (ftKeys != null) {
                                        FirebaseEventHelper.sendPromptNotificationEvents(
                                            ftKeys.notification_popup_close,
                                            "close",
                                            "cancel"
                                        )
                                    }
                                }
                                KibanaEventTracker.getInstance().logNFAlertsDialogCloseEvent()
                                customAlertDialog.dismiss()
                            }

                            // Settings: opens the system notification settings first, then logs to
                            // Kibana and, if keys exist, to Firebase; this path makes no dismiss
                            // call.
                            override fun onPositiveButtonClick() {
                                Utility.openNotificationSettings(mActivity)
                                KibanaEventTracker.getInstance().logNFAlertsDialogGotoSettingsEvent()
                                if (AppConfig.instance()
                                        .getTrackerConfig() != null
                                ) {
                                    val ftKeys: FirebaseTrackingKeys? =
                                        AppConfig.instance().getTrackerConfig().ftKeys
                                    if (ftKeys != null) {
                                        FirebaseEventHelper.sendPromptNotificationEvents(
                                            ftKeys.notification_popup_click,
                                            "click",
                                            "settings"
                                        )
                                    }
                                }
                            }
                        })
                    customAlertDialog = builder.build().create()
                    customAlertDialog.show()
                    // The load event is sent after show(), once per displayed dialog.
                    if (AppConfig.instance()
                            .getTrackerConfig() != null
                    ) {
                        val ftKeys: FirebaseTrackingKeys? =
                            AppConfig.instance().getTrackerConfig().ftKeys
                        if (ftKeys != null) {
                            FirebaseEventHelper.sendPromptNotificationEvents(
                                ftKeys.notification_popup_load,
                                "load",
                                "pop up load"
                            )
                        }
                    }
                }
            } catch (e: JSONException) {
                // Raised by getString when reading the id; the stack trace is printed and no reply
                // or dialog follows.
                e.printStackTrace()
            }
        }
    }
}
