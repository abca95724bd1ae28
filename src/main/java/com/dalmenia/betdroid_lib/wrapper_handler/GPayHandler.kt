/*
 * Bridges Google Pay requests from the web page to a separate Google Pay activity. The
 * "gPayAvailability" and "initiategPay" events are recognised. Each event's "parameters" object is
 * parsed with Gson into a request model and sent in an Intent, along with the
 * production-environment flag. That Intent launches the activity for a result. When Gpay is
 * disabled in config, or any step throws, the handler replies itself: "not allowed" for
 * availability and error code 100 for payment.
 */
package com.dalmenia.betdroid_lib.wrapper_handler

import android.content.Intent

import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper
import com.dalmenia.betdroid_lib.util.Logger
import com.google.gson.Gson
import com.ivy.lib_googlePay.models.GpayAvailabilityRequest
import com.ivy.lib_googlePay.models.GpayPaymentRequest
import com.ivy.lib_googlePay.ui.GpayActivity

import com.dalmenia.betdroid_lib.webcontainer.WebMessageHandler

import org.json.JSONException
import org.json.JSONObject

class GPayHandler(context: HomeActivityWrapper) : WebMessageHandler() {

    private val mActivity: HomeActivityWrapper

    /**
     * Returns false for every url, null included.
     */
    fun isValidCCB(url: String?): Boolean {
        return false
    }

    /**
     * Matching is exact and case-sensitive; a missing eventName throws JSONException, which yields
     * false.
     */
    private fun isGooglePayAvailableEvent(obj: JSONObject): Boolean {
        var eventMatched = false
        try {
            eventMatched =
                (obj["eventName"] == "gPayAvailability")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return eventMatched
    }

    private fun isGooglePayPaymentEvent(obj: JSONObject): Boolean {
        var eventMatched = false
        try {
            eventMatched =
                (obj["eventName"] == "initiategPay")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return eventMatched
    }

    /**
     * Posts {"eventName":"gPayErrorResponse","parameters":{"errorCode":100,"errorMessage":"Gpay
     * Technical error"}} through the inherited web container callback.
     */
    private fun sendPaymentStatusError() {
        val gpayPaymentErrorCodeMessageJsonObject = JSONObject()
        gpayPaymentErrorCodeMessageJsonObject.put(
            //Gpay payment failure error to webview javascript
            "eventName",
            "gPayErrorResponse"
        )
        val errorMessageJsonObject = JSONObject()
        errorMessageJsonObject.put("errorCode", 100)
        errorMessageJsonObject.put(
            "errorMessage",
            "Gpay Technical error"
        )
        gpayPaymentErrorCodeMessageJsonObject.put(
            "parameters",
            errorMessageJsonObject
        )
        webContainerCallback.postMessageToWeb(gpayPaymentErrorCodeMessageJsonObject.toString())
    }

    /**
     * Both event checks run before branching, so the catch block can still tell which kind of
     * request failed.
     */
    override fun messageFromWeb(json: JSONObject) {
        val isgPayAvailabilityEvent = isGooglePayAvailableEvent(json)
        val isgPayPaymentEvent = isGooglePayPaymentEvent(json)
        if (isgPayAvailabilityEvent || isgPayPaymentEvent) {
            try {
                // A null features config, a null Gpay config or a disabled flag each answer "not
                // allowed" straight away, without starting any activity.
                if (isgPayAvailabilityEvent && (AppConfig.instance()
                        .featuresConfig == null || AppConfig.instance()
                        .featuresConfig.getgPayConfig() == null || !AppConfig.instance()
                        .featuresConfig.getgPayConfig().isEnableGpay)
                ) {
                    sendGpayAvailabilityStatus()
                } else if (isgPayAvailabilityEvent) {
                    // A missing or non-object "parameters" throws here, and the catch block then
                    // reports availability as not allowed.
                    val availabilityRequestString = json.getJSONObject("parameters").toString()
                    val gson = Gson()
                    val serviceRequest = gson.fromJson(
                        availabilityRequestString,
                        GpayAvailabilityRequest::class.java
                    )
                    val intent = Intent(mActivity, GpayActivity::class.java)
                    intent.putExtra("gpayAvailabilityRequest", serviceRequest)
                    intent.putExtra(
                        "gpayEnvironment",
                        AppConfig.instance().featuresConfig.getgPayConfig().isEnableProdEnv
                    )
                    // The host activity receives the availability result under request code 1000.
                    mActivity.startActivityForResult(intent, 1000)
                } else if (isgPayPaymentEvent) {
                    val paymentRequestString = json.getJSONObject("parameters").toString()
                    val gson = Gson()
                    val serviceRequest = gson.fromJson(
                        paymentRequestString,
                        GpayPaymentRequest::class.java
                    )
                    val intent = Intent(mActivity, GpayActivity::class.java)
                    intent.putExtra("gpayPaymentRequest", serviceRequest)
                    intent.putExtra(
                        "gpayEnvironment",
                        AppConfig.instance().featuresConfig.getgPayConfig().isEnableProdEnv
                    )
                    // The payment result comes back under request code 1001, separate from the
                    // availability code.
                    mActivity.startActivityForResult(intent, 1001)
                }
            } catch (exception: Exception) {
                // JSON errors and missing Gpay settings are caught here. Availability failures
                // report Gpay as not allowed; payment failures send error code 100.
                Logger.e(
                    "gpayHandlerFailed",
                    "" + exception.message
                )
                // Any exception, including null Gpay config during a payment, falls back here:
                // availability requests get gpayAllowed false, and payment requests get error code
                // 100.
                if (isgPayAvailabilityEvent)
                    sendGpayAvailabilityStatus()//Send that Gpay service is not available on device
                else
                    sendPaymentStatusError()//Gpay payment failure error
            }
        }
    }

    /**
     * Posts a fixed message with gpayAllowed false; this class builds no positive availability
     * reply itself.
     */
    fun sendGpayAvailabilityStatus() {
        val isAvailable =
            "{\n" +
                    "    \"eventName\": \"gPayAvailabilityStatus\",\n" +
                    "    \"parameters\": {\n" +
                    "      \"gpayAllowed\": false\n" +
                    "    }\n" +
                    "  }"

        //Sent Gpay availability status to webview javascript
        webContainerCallback.postMessageToWeb(isAvailable)
    }

    init {
        mActivity = context
    }
}
