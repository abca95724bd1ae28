/*
 * Shows a grid of buttons, one for each DialogItem, and opens the matching dialog on the host
 * HomeActivityWrapper when a button is tapped. onBindViewHolder wires each button to showDialogs
 * with the item's id. showDialogs reads the application's site-core data, resolves six location
 * popup texts through getPopupContent, and then picks one branch by id. Several branches change a
 * feature flag in AppConfig before opening their dialog, and the flag stays changed after the
 * dialog closes. The count field persists across taps and drives the rate-the-app version cycle.
 */
package com.dalmenia.betdroid_lib.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.dalmenia.betdroid_lib.AppHelper
import com.dalmenia.betdroid_lib.BetdroidApplication
import com.dalmenia.betdroid_lib.R
import com.dalmenia.betdroid_lib.bluetooth.BluetoothDialog
import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.dalmenia.betdroid_lib.envdialogs.DialogItem
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService
import com.dalmenia.betdroid_lib.pos.SiteCoreData
import com.dalmenia.betdroid_lib.ui.ActivityHelper
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper
import com.dalmenia.betdroid_lib.ui.fragment.UpgradeDialogFragment
import com.dalmenia.betdroid_lib.util.PlayservicesUpdateHelper
import com.dalmenia.betdroid_lib.util.Utility
import com.dalmenia.betdroid_lib.wrapper_handler.OSPrimerHandler

class DialogsAdapter(
    private val dialogList: ArrayList<DialogItem>,
    private val mContext: HomeActivityWrapper
) :
    RecyclerView.Adapter<DialogsAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return dialogList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dialog_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        val dialogItem = dialogList[i]
        viewHolder.btnDialogId.text = dialogItem.dialogName
        // The listener captures the item bound at this moment, so a recycled view gets a fresh
        // listener that replaces the old one, and a tap always opens the dialog for the row
        // currently shown.
        viewHolder.btnDialogId.setOnClickListener { showDialogs(dialogItem.dialogId) }
    }

    /**
     * Looks up the button once when the row is created, so binding does not search the view tree
     * again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val btnDialogId: Button = view.findViewById(R.id.btnDialogId)
    }

    // Prefers the site-core text and falls back to the string resources.
    private fun getPopupContent(data: SiteCoreData, key: String): String {
        // A null text and an empty text both count as missing, so either one falls through to the
        // string resource with the same key.
        val text = data.getPlayStorePopUpContent(key)
        if (text != null && text.isNotEmpty()) {
            return text
        }
        return StringResourcesService.getInstance().getString(key)
    }

    /**
     * Holds the last rate-the-app version set by id 4. It lives as long as this adapter and starts
     * at 1.
     */
    private var count = 1

    private fun showDialogs(dialogId: Int) {
        val data: SiteCoreData? = BetdroidApplication.instance().siteCoreData
        // Every branch sits inside this check, so with no site-core data a tap opens nothing, even
        // for ids that never read it.
        if (data != null) {
            // All six texts are resolved on every tap, whichever id was tapped; only ids 7, 8, 11
            // and 12 pass them on.
            val locationPermissionDescription: String =
                getPopupContent(data, "location_app_perm_desc")
            val locationServiceDescription: String =
                getPopupContent(data, "location_service_popup_desc")
            val locationIblPermBlockPopUpDescription: String =
                getPopupContent(data, "location_app_perm_block_popup_desc")
            val locationAppPermBlockPopupTitle: String =
                getPopupContent(data, "location_app_perm_block_popup_title")
            val locationServiceBlockPopUpDescription: String =
                getPopupContent(data, "location_service_block_popup_desc")
            val locationServiceBlockPopupTitle: String =
                getPopupContent(data, "location_service_block_popup_title")

            val featuresConfig = AppConfig.instance().getFeaturesConfig()
            // An id with no branch here leaves the screen unchanged.
            when (dialogId) {
                1 -> {
                    // Ids 1 and 2 open the same fast-login dialog and differ only in this
                    // biometric new-UI flag, which stays set afterwards.
                    featuresConfig.getBiometricdata().setEnableNewUI(true)
                    Utility.showFastLoginDialog(mContext, "Login Process")
                }

                2 -> {
                    featuresConfig.getBiometricdata().setEnableNewUI(false)
                    Utility.showFastLoginDialog(mContext, "Login Process")
                }

                3 -> {
                    // Always sets version 1, regardless of count.
                    AppConfig.instance().getFeaturesConfig().setRateMyAppVersion(1)
                    HomeActivityWrapper.showRateApp(mContext)
                }

                4 -> {
                    // Cycles through the rate-the-app versions on each tap
                    if (count <= 4) {
                        count++
                    } else {
                        count = 1
                    }
                    // Successive taps set versions 2, 3, 4 and 5; then count 5 fails the check and
                    // wraps to 1, and the next tap sets 2 again.
                    AppConfig.instance().getFeaturesConfig().setRateMyAppVersion(count)
                    HomeActivityWrapper.showRateAppBottomSheet(mContext)
                }

                5 -> {
                    Toast.makeText(mContext, "You may need to relaunch the App", Toast.LENGTH_LONG).show()
                    AppHelper.getInstance().tryToShowMaintenanceMessage()
                }

                6 -> {
                    val osPrimersConfig = AppConfig.instance().featuresConfig.osPrimersConfig
                    OSPrimerHandler(mContext, null).showOsPrimerOptInDialog(
                        osPrimersConfig.firstAttemptDurationDays,
                        osPrimersConfig.secondAttemptDurationDays
                    )
                }

                7 -> {
                    // The host builds each location dialog from the site-core data and the
                    // resolved text, and showWithCheck then displays it.
                    ActivityHelper.showWithCheck(
                        mContext.epcotEnabledLocationPermissionDialog(
                            data,
                            locationPermissionDescription
                        )
                    )
                }

                8 -> {
                    ActivityHelper.showWithCheck(
                        mContext.epcotEnabledLocationServiceDialog(
                            data,
                            locationServiceDescription
                        )
                    )
                }

                11 -> {
                    ActivityHelper.showWithCheck(
                        mContext.epcotEnabledLocationInfoDialog(
                            data,
                            locationAppPermBlockPopupTitle,
                            locationIblPermBlockPopUpDescription
                        )
                    )
                }

                12 -> {
                    ActivityHelper.showWithCheck(
                        mContext.epcotEnabledLocationServiceInfoDialog(
                            data,
                            locationServiceBlockPopupTitle,
                            locationServiceBlockPopUpDescription
                        )
                    )
                }

                // Both idle-timeout dialogs are built by the host's idleTimeoutTask and shown
                // through the same host method.
                15 -> mContext.showIdleTimeOutDialogs(
                    mContext.idleTimeoutTask.epcotEnabledIdleTimeWarningDialog(
                        mContext
                    )
                )

                16 -> mContext.showIdleTimeOutDialogs(
                    mContext.idleTimeoutTask.epcotEnabledTimeOutDialog(
                        mContext
                    )
                )

                19 -> {
                    // Turns the Epcot feature on before showing the logout dialog and leaves it
                    // on.
                    AppConfig.instance().getFeaturesConfig().setEnableEpcotFeature(true)
                    mContext.showLogoutDialog(mContext.resources.getString(R.string.regulatory_msg_nj_apps))
                }

                20 -> mContext.initLocationPopUpFlow()
                21 -> {
                    val enablePlayServicesUpdate =
                        AppConfig.instance().getFeaturesConfig().getEnablePlayServicesUpdate()
                    // Passes the configured play-services update flag straight into the helper's
                    // dialog setup.
                    PlayservicesUpdateHelper.getInstance(mContext)
                        .initPlayServicesUpdateDialog(enablePlayServicesUpdate, mContext)
                }

                // The launcher labels 22 as a soft upgrade and 23 as a force upgrade; the two
                // calls differ only in the boolean given to UpgradeDialogFragment.
                22 -> UpgradeDialogFragment(mContext, true).show(mContext)
                23 -> {
                    Toast.makeText(mContext, "You may need to relaunch the App", Toast.LENGTH_LONG).show()
                    UpgradeDialogFragment(mContext, false).show(mContext)
                }

                24 -> BluetoothDialog(mContext).show()
                25 -> mContext.initLocationPopUpFlowROW()
            }
        }
    }
}
