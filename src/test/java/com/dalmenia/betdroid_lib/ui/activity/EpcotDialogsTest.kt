/*
 * Tests location, idle-timeout, logout and Bluetooth dialogs on a Robolectric HomeActivityWrapper,
 * shown through ActivityHelper.showWithCheck or through the activity's own flows. The helpers read
 * texts from the latest shown dialog and click its positive button. They then read what that click
 * asked of the platform: the last permission request or the next started intent. The logout checks
 * start a local server from BackendStandIn and give PosManager a session. They wait until the
 * click has cleared that session before reading the posted paths.
 */
package com.dalmenia.betdroid_lib.ui.activity

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Dialog
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.widget.TextView
import backend.BackendStandIn
import com.dalmenia.betdroid_lib.BetdroidApplication
import com.dalmenia.betdroid_lib.R
import com.dalmenia.betdroid_lib.bluetooth.BluetoothDialog
import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.dalmenia.betdroid_lib.login.PosSession
import com.dalmenia.betdroid_lib.pos.PosManager
import com.dalmenia.betdroid_lib.ui.ActivityHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EpcotDialogsTest {

    /**
     * JUnit builds a new test object for each test, so each test gets its own activity. The !!
     * below fails at construction if the application has no site core data.
     */
    private val activity = Robolectric.buildActivity(HomeActivityWrapper::class.java).setup().get()
    private val data = BetdroidApplication.instance().siteCoreData!!

    /**
     * Only the most recent dialog is read, so every step must show its dialog before its texts are
     * checked.
     */
    private fun latest(): Dialog = ShadowDialog.getLatestDialog()

    private fun text(id: Int) = latest().findViewById<TextView>(id).text.toString()

    private fun clickPositive() = latest().findViewById<TextView>(R.id.positive_button).performClick()

    /**
     * Fails with a null dereference when no permission has been requested yet.
     */
    private fun requested() = shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()

    /**
     * Takes the next started intent off the queue, so repeated calls move forward through them.
     */
    private fun nextAction() = shadowOf(activity).nextStartedActivity.action

    @Test
    fun locationDialogsShowTheirTextsAndTheirButtonsDoWhatTheyAsk() {
        ActivityHelper.showWithCheck(activity.epcotEnabledLocationPermissionDialog(data, "Need it"))
        assertEquals("Allow location access", text(R.id.dialog_title_tv))
        assertEquals("Need it", text(R.id.dialog_desc_tv))
        clickPositive()
        // The permission dialog asks for fine location only.
        assertEquals(listOf(ACCESS_FINE_LOCATION), requested())

        ActivityHelper.showWithCheck(activity.epcotEnabledLocationServiceDialog(data, "Off"))
        assertEquals("Turn on location services", text(R.id.dialog_title_tv))
        clickPositive()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextAction())

        ActivityHelper.showWithCheck(activity.epcotEnabledLocationInfoDialog(data, "Blocked", "Allow"))
        assertEquals("Blocked", text(R.id.dialog_title_tv))
        assertEquals("Allow", text(R.id.dialog_desc_tv))
        clickPositive()
        // The info dialog opens this app's own details screen, addressed by a package URI.
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        assertEquals(Uri.fromParts("package", activity.packageName, null), details.data)

        ActivityHelper.showWithCheck(activity.epcotEnabledLocationServiceInfoDialog(data, "Off", "On"))
        assertEquals("Off", text(R.id.dialog_title_tv))
        clickPositive()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextAction())
    }

    @Test
    fun aDialogIsNotShownTwiceNorOnAFinishingActivity() {
        val dialog = activity.epcotEnabledLocationServiceDialog(data, "Off")
        ActivityHelper.showWithCheck(dialog)
        // Showing the same dialog a second time adds nothing to the shown dialogs.
        ActivityHelper.showWithCheck(dialog)
        assertEquals(1, ShadowDialog.getShownDialogs().size)

        // Once the activity is finishing, a new dialog is not shown, so the count stays at 1.
        activity.finish()
        ActivityHelper.showWithCheck(activity.epcotEnabledLocationServiceDialog(data, "Off"))
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun bothLocationFlowsAskForTheirPermissionThenForServicesThenNothing() {
        val locationManager = shadowOf(activity.getSystemService(LocationManager::class.java))
        // Pairs each flow with the permission it must request: fine for the first, coarse for the
        // ROW one.
        val flows = listOf(ACCESS_FINE_LOCATION to activity::initLocationPopUpFlow,
            ACCESS_COARSE_LOCATION to activity::initLocationPopUpFlowROW)
        // Each flow runs three times. With no permission it shows the permission dialog. With the
        // permission but both GPS and network providers off, it shows the services dialog. With
        // the network provider on, it shows no dialog.
        for ((permission, flow) in flows) {
            flow()
            assertEquals(data.getPlayStorePopUpContent("location_app_perm_desc"),
                text(R.id.dialog_desc_tv))
            clickPositive()
            assertEquals(listOf(permission), requested())

            shadowOf(activity.application).grantPermissions(permission)
            locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
            locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
            flow()
            assertEquals(data.getPlayStorePopUpContent("location_service_popup_desc"),
                text(R.id.dialog_desc_tv))
            latest().dismiss()

            locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
            // Counting before the third run lets an unchanged count prove that no dialog was
            // shown.
            val shown = ShadowDialog.getShownDialogs().size
            flow()
            assertEquals(shown, ShadowDialog.getShownDialogs().size)
        }
    }

    @Test
    fun aRefusedPermissionGivesTheBlockedInfoDialog() {
        activity.initLocationPopUpFlow()
        clickPositive()
        val request = shadowOf(activity).lastRequestedPermission
        // Feeds a denial back with the request code and permissions of the real request, as the
        // system would.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(data.getPlayStorePopUpContent("location_app_perm_block_popup_title"),
            text(R.id.dialog_title_tv))
    }

    /** The paths posted to the backend stand-in once the logout that the click starts is done. */
    private fun postedAfterClick(): List<String> {
        val server = BackendStandIn.start()
        try {
            AppConfig.instance().getGeneralConfig().setBackendUrl(server.url())
            PosManager.instance().session = PosSession("token-1")
            clickPositive()
            // The logout finishes off the main thread, so the session is polled every 20 ms for up
            // to 5 s. If it never clears, whatever was posted is returned and the caller's
            // assertion fails.
            val end = System.currentTimeMillis() + 5000
            while (PosManager.instance().session != null && System.currentTimeMillis() < end) {
                Thread.sleep(20)
            }
            return server.requests().map { it.path }
        } finally {
            server.stop()
        }
    }

    @Test
    fun idleTimeOutDialogsShowOneAtATimeAndTheTimeOutLogsOut() {
        val task = activity.idleTimeoutTask
        activity.showIdleTimeOutDialogs(task.epcotEnabledIdleTimeWarningDialog(activity))
        val warning = latest()
        assertEquals("Stay logged in", text(R.id.positive_button))
        assertEquals("Log out now", text(R.id.cancel_button))
        // Passing the time-out dialog through showIdleTimeOutDialogs closes the warning that is
        // still showing.
        activity.showIdleTimeOutDialogs(task.epcotEnabledTimeOutDialog(activity))
        assertFalse(warning.isShowing)
        assertEquals("Session ended", text(R.id.dialog_title_tv))
        assertEquals(listOf("/session/logout"), postedAfterClick())
    }

    @Test
    fun logoutDialogShowsTheMessageAndLogsOut() {
        val message = activity.getString(R.string.regulatory_msg_nj_apps)
        activity.showLogoutDialog(message)
        assertEquals(message, text(R.id.dialog_desc_tv))
        assertEquals(listOf("/session/logout"), postedAfterClick())
    }

    @Test
    fun bluetoothDialogOpensTheBluetoothSettings() {
        BluetoothDialog(activity).show()
        assertEquals("Turn on Bluetooth", text(R.id.dialog_title_tv))
        clickPositive()
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, nextAction())
    }
}
