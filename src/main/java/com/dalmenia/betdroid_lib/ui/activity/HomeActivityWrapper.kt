/*
 * Hosts the home WebView inside a WebContainer and registers the device-notification and Google
 * Pay handlers on it. It also runs the location pop-ups, the idle time-out and logout dialogs, and
 * the rate-the-app prompts. The location flow stores the permission it checks in
 * locationPermission, so the permission dialog's button later requests that same permission.
 * onRequestPermissionsResult then matches the request by LOCATION_PERMISSION_REQUEST to show the
 * blocked-permission dialog. Location texts come from BetdroidApplication's SiteCoreData, and when
 * that is null no location dialog appears.
 */
package com.dalmenia.betdroid_lib.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dalmenia.betdroid_lib.BetdroidApplication
import com.dalmenia.betdroid_lib.Prefs
import com.dalmenia.betdroid_lib.R
import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.dalmenia.betdroid_lib.pos.PosManager
import com.dalmenia.betdroid_lib.pos.SiteCoreData
import com.dalmenia.betdroid_lib.ui.ActivityHelper
import com.dalmenia.betdroid_lib.ui.fragment.RateTheAppBottomSheetDialogFragment
import com.dalmenia.betdroid_lib.util.DialogButtonClickListener
import com.dalmenia.betdroid_lib.util.EpcotAlertDialog
import com.dalmenia.betdroid_lib.util.IdleTimeoutTask
import com.dalmenia.betdroid_lib.util.LogoutTask
import com.dalmenia.betdroid_lib.wrapper_handler.DeviceNotificationsHandler
import com.dalmenia.betdroid_lib.wrapper_handler.GPayHandler
import com.dalmenia.betdroid_lib.webcontainer.WebContainer

/**
 * The home screen: a web container around a WebView, whose messages go to the handlers that
 * addObservers registers.
 */
open class HomeActivityWrapper : AppCompatActivity() {
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var webContainer: WebContainer
    val idleTimeoutTask = IdleTimeoutTask()
    /**
     * The last dialog passed to showIdleTimeOutDialogs, kept so that the next call can dismiss it.
     */
    private var idleTimeOutDialog: Dialog? = null

    // Fine location, or coarse location in the ROW flow.
    private var locationPermission = Manifest.permission.ACCESS_FINE_LOCATION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container is built before setContentView because the content view is its WebView,
        // and before addObservers so that an override sees it initialised.
        webContainer = WebContainer(WebView(this))
        setContentView(webContainer.webView)
        addObservers(webContainer)
    }

    /**
     * Open so that subclasses can change the set of handlers; an override that skips super drops
     * these two handlers.
     */
    open fun addObservers(webContainer: WebContainer) {
        webContainer.addObserver(DeviceNotificationsHandler(this, webContainer))
        webContainer.addObserver(GPayHandler(this))
    }

    /**
     * The title comes from the play-store pop-up texts, and a missing title is passed on as null.
     */
    fun epcotEnabledLocationPermissionDialog(data: SiteCoreData, description: String): Dialog =
        epcotLocationDialog(data.getPlayStorePopUpContent("location_app_perm_title"), description,
            R.string.epcot_allow) {
            // Requests locationPermission, which locationPopUpFlow set, with the request code that
            // onRequestPermissionsResult checks.
            ActivityCompat.requestPermissions(this, arrayOf(locationPermission),
                LOCATION_PERMISSION_REQUEST)
        }

    fun epcotEnabledLocationServiceDialog(data: SiteCoreData, description: String): Dialog =
        epcotLocationDialog(data.getPlayStorePopUpContent("location_service_popup_title"),
            description, R.string.epcot_open_settings) {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }

    fun epcotEnabledLocationInfoDialog(
        data: SiteCoreData,
        title: String,
        description: String
    ): Dialog = epcotLocationDialog(title, description, R.string.epcot_open_settings) {
        // Opens this app's own settings page, addressed by a package URI built from packageName.
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)))
    }

    fun epcotEnabledLocationServiceInfoDialog(
        data: SiteCoreData,
        title: String,
        description: String
    ): Dialog = epcotLocationDialog(title, description, R.string.epcot_open_settings) {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * Builds the shared two-button dialog but does not show it; the callers here pass it to
     * ActivityHelper.showWithCheck. The negative text is always epcot_not_now.
     */
    private fun epcotLocationDialog(
        title: String?,
        description: String,
        positiveText: Int,
        onPositive: () -> Unit
    ): Dialog = EpcotAlertDialog.Builder(this).title(title).message(description)
        .positiveButton(getString(positiveText))
        .negativeButton(getString(R.string.epcot_not_now))
        .setListener { onPositive() }.build().create()

    fun initLocationPopUpFlow() = locationPopUpFlow(Manifest.permission.ACCESS_FINE_LOCATION)

    fun initLocationPopUpFlowROW() = locationPopUpFlow(Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * A missing permission is asked for first; with it granted, location services that are off.
     */
    private fun locationPopUpFlow(permission: String) {
        // Without site data there are no texts, so the flow stops with no dialog and leaves
        // locationPermission unchanged.
        val data = BetdroidApplication.instance().siteCoreData ?: return
        // Stored before any dialog is shown, so the permission dialog's button requests the same
        // permission this flow checked.
        locationPermission = permission
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        val granted = ContextCompat.checkSelfPermission(this, permission) ==
            PackageManager.PERMISSION_GRANTED
        // The permission check comes first, and the service check runs only once the permission is
        // granted. Services count as off only when both the GPS and the network providers are off;
        // for example, GPS off with network on shows nothing.
        if (!granted) {
            ActivityHelper.showWithCheck(epcotEnabledLocationPermissionDialog(data,
                popUpText(data, "location_app_perm_desc")))
        } else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            ActivityHelper.showWithCheck(epcotEnabledLocationServiceDialog(data,
                popUpText(data, "location_service_popup_desc")))
        }
    }

    /**
     * A missing text becomes an empty string, so the dialog gets a non-null description.
     */
    private fun popUpText(data: SiteCoreData, key: String): String =
        data.getPlayStorePopUpContent(key).orEmpty()

    /**
     * A refused location permission gives the dialog telling that it is blocked.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val data = BetdroidApplication.instance().siteCoreData
        // An empty grantResults, as when the request is cancelled, has no refused entry and so
        // shows no dialog.
        if (requestCode == LOCATION_PERMISSION_REQUEST && data != null
            && grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
            ActivityHelper.showWithCheck(epcotEnabledLocationInfoDialog(data,
                popUpText(data, "location_app_perm_block_popup_title"),
                popUpText(data, "location_app_perm_block_popup_desc")))
        }
    }

    /**
     * Shows one idle time-out dialog at a time: the one shown before is dismissed.
     */
    fun showIdleTimeOutDialogs(dialog: Dialog) {
        // Null on the first call, so nothing is dismissed then.
        idleTimeOutDialog?.dismiss()
        idleTimeOutDialog = dialog
        ActivityHelper.showWithCheck(dialog)
    }

    /**
     * Shows the message; its button logs the user out of the current session.
     */
    fun showLogoutDialog(message: String) {
        // The session is read when the button is clicked, not when the dialog is built.
        ActivityHelper.showWithCheck(EpcotAlertDialog.Builder(this).message(message)
            .positiveButton(getString(R.string.epcot_ok))
            .setListener { LogoutTask(null).execute(PosManager.instance().session) }
            .build().create())
    }

    companion object {
        /**
         * Ties the request made in epcotEnabledLocationPermissionDialog to the check in
         * onRequestPermissionsResult.
         */
        private const val LOCATION_PERMISSION_REQUEST = 1001

        /** Shows the shared rate-the-app bottom sheet over the activity. */
        @JvmStatic
        fun showRateAppBottomSheet(activity: AppCompatActivity) {
            // getInstance may return null, and then nothing is shown.
            RateTheAppBottomSheetDialogFragment.getInstance()
                ?.show(activity.supportFragmentManager, "RateTheAppBottomSheet")
        }

        /**
         * The version 1 rate-the-app dialog: rate now opens the app's store page and records the
         * rating as given; not now counts one more cancel.
         */
        @JvmStatic
        fun showRateApp(activity: Activity) {
            // Shown directly with show(), without the isShowing and finishing checks of
            // showWithCheck.
            EpcotAlertDialog.Builder(activity)
                .title(activity.getString(R.string.rate_app_title))
                .message(activity.getString(R.string.rate_app_message))
                .positiveButton(activity.getString(R.string.rate_app_now))
                .negativeButton(activity.getString(R.string.rate_app_not_now))
                .setListener(object : DialogButtonClickListener {
                    override fun onPositiveButtonClick() {
                        // startActivity runs before the rating is recorded, so if it throws, for
                        // example when no app handles the URL, setRatingGiven is not reached.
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
