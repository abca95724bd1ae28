/*
 * Drives the web message handlers of HomeActivityWrapper. post hands a JSON message to the
 * WebContainer's JavaScript interface, idles the main looper and returns the last JavaScript the
 * WebView evaluated, which is the handler's reply. The tests cover isNotificationEnabled: the
 * feature flag, the reply echoing the id, and the alert shown when system notifications are off,
 * with its Firebase events and its logs posted to BackendStandIn. They also cover gPayAvailability
 * and initiategPay, which start GpayActivity for result with request codes 1000 and 1001 or reply
 * with an error. The feature flags live on the shared AppConfig, so each test's changes are undone
 * afterwards.
 */
package com.dalmenia.betdroid_lib.wrapper_handler

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import backend.BackendStandIn
import com.dalmenia.betdroid_lib.R
import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper
import com.google.firebase.analytics.FirebaseAnalytics
import com.ivy.lib_googlePay.models.GpayAvailabilityRequest
import com.ivy.lib_googlePay.models.GpayPaymentRequest
import com.ivy.lib_googlePay.ui.GpayActivity
import com.dalmenia.betdroid_lib.webcontainer.WebContainer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class WebMessageHandlersTest {
    private val activity = Robolectric.buildActivity(HomeActivityWrapper::class.java).setup().get()
    private val features = AppConfig.instance().featuresConfig
    /**
     * The loggedEvents list belongs to the analytics singleton, so it can already hold events from
     * launch or earlier tests; the alert test clears it before counting.
     */
    private val firebase = FirebaseAnalytics.getInstance(activity).loggedEvents

    /**
     * Both flags are set back to true so that a test which turned one off does not leave it off
     * for later tests reading the same config.
     */
    @After
    fun restoreSettings() {
        features.setEnablePushNotificationCCB(true)
        features.getgPayConfig().setEnableGpay(true)
    }

    /** Posts the message through the JavaScript interface, as the page does, and returns the reply. */
    private fun post(message: String): String? {
        val webView = activity.webContainer.webView
        (shadowOf(webView).getJavascriptInterface(WebContainer.JS_INTERFACE) as WebContainer).postMessage(message)
        // The handler's work runs on the main looper, so idling it makes the reply available.
        shadowOf(Looper.getMainLooper()).idle()
        // If a post evaluates no JavaScript, this still returns the previous reply from the same
        // activity, and is null only when nothing has been evaluated yet.
        return shadowOf(webView).lastEvaluatedJavascript
    }

    @Test
    fun notificationsOnAnswerWithTheIdUnlessTheFeatureIsOff() {
        features.setEnablePushNotificationCCB(false)
        // With the feature off, nothing is evaluated; the activity is fresh, so the result is
        // null.
        assertNull(post("""{"eventName":"isNotificationEnabled","id":"7"}"""))
        features.setEnablePushNotificationCCB(true)
        val reply = post("""{"eventName":"isNotificationEnabled","id":"7"}""")!!
        // The quotes are backslash-escaped because the JSON is embedded in the evaluated
        // JavaScript; notifications are on by default here, so the reply says "Yes" and echoes id
        // 7.
        assertTrue(reply, reply.contains("""\"notificationEnabled\":\"Yes\",\"id\":\"7\""""))
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun notificationsOffShowAnAlertWhoseButtonsOpenSettingsOrCloseAndLogEvents() {
        val server = BackendStandIn.start()
        AppConfig.instance().generalConfig.setBackendUrl(server.url())
        // Turning notifications off in the shadow NotificationManager sends the handler down the
        // alert path instead of replying.
        shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .setNotificationsEnabled(false)
        // Events logged before this point are dropped so the order check below sees only this
        // test's events.
        firebase.clear()
        assertNull(post("""{"eventName":"isNotificationEnabled","id":"7"}"""))
        var dialog = ShadowAlertDialog.getLatestAlertDialog()
        val text = dialog.findViewById<TextView>(R.id.dialog_desc_tv).text.toString()
        // The alert message names the brand from playMarketConfig.
        assertTrue(text, text.contains(AppConfig.instance().playMarketConfig.brandName))
        dialog.findViewById<TextView>(R.id.positive_button).performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS,
            shadowOf(activity).nextStartedActivity.action)

        // A message without an id still brings up the alert.
        post("""{"eventName":"isNotificationEnabled"}""")
        dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<TextView>(R.id.cancel_button).performClick()
        assertFalse(dialog.isShowing)
        // Each alert logs a load event, followed by click for the positive button or close for the
        // cancel button.
        assertEquals(listOf("notification_popup_load", "notification_popup_click",
            "notification_popup_load", "notification_popup_close"), firebase.map { it.first })

        // The log requests arrive on the server's own thread, so the test polls for up to five
        // seconds until both are recorded before stopping the server.
        val deadline = System.currentTimeMillis() + 5000
        while (server.requests().size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        server.stop()
        assertEquals(listOf("/kibana", "/kibana"), server.requests().map { it.path })
        // The first log carries the settings action and the second the close action, matching the
        // order of the button clicks.
        assertTrue(server.requests()[0].body.contains("gotoSettings"))
        assertTrue(server.requests()[1].body.contains("close"))
    }

    @Test
    fun gPayAvailabilityStartsGpayOnlyWhenAllowedAndWithParameters() {
        // With Google Pay off, the reply still contains gpayAllowed, but no activity may start.
        features.getgPayConfig().setEnableGpay(false)
        val params = """"parameters":{"merchantName":"Shop","countryCode":"GB"}"""
        assertTrue(post("""{"eventName":"gPayAvailability",$params}""")!!.contains("gpayAllowed"))
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        features.getgPayConfig().setEnableGpay(true)
        // Enabled, but without parameters, nothing starts; the reply checked here could be the one
        // left over from the previous post.
        assertTrue(post("""{"eventName":"gPayAvailability"}""")!!.contains("gpayAllowed"))
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        // Enabled and with parameters, GpayActivity starts for result with request code 1000 and
        // the parameters as a GpayAvailabilityRequest extra.
        post("""{"eventName":"gPayAvailability",$params}""")
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1000, started.requestCode)
        assertEquals(GpayActivity::class.java.name, started.intent.component!!.className)
        val request = started.intent.getSerializableExtra("gpayAvailabilityRequest") as GpayAvailabilityRequest
        assertEquals("Shop", request.merchantName)
    }

    @Test
    fun initiategPayStartsGpayOrReportsAnErrorWithoutParametersOrSettings() {
        // A payment with parameters starts GpayActivity with request code 1001 and a
        // GpayPaymentRequest extra.
        post("""{"eventName":"initiategPay","parameters":{"totalPrice":"10.00","currencyCode":"EUR"}}""")
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1001, started.requestCode)
        val request = started.intent.getSerializableExtra("gpayPaymentRequest") as GpayPaymentRequest
        assertEquals("10.00", request.totalPrice)

        val reply = post("""{"eventName":"initiategPay"}""")!!
        // Without parameters, the reply is a gPayErrorResponse containing 100.
        assertTrue(reply, reply.contains("gPayErrorResponse") && reply.contains("100"))
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        // Reflection sets the private gPayConfig field to null to model absent settings.
        val gPay = FeaturesConfig::class.java.getDeclaredField("gPayConfig").apply { isAccessible = true }
        val config = gPay.get(features)
        gPay.set(features, null)
        // The field is restored in finally so that restoreSettings, which calls getgPayConfig(),
        // still finds a config after this test.
        val noConfig = try { post("""{"eventName":"initiategPay","parameters":{}}""")!! } finally { gPay.set(features, config) }
        assertTrue(noConfig, noConfig.contains("gPayErrorResponse"))
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }
}
