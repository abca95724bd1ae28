package com.dalmenia.betdroid_lib.webcontainer

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.dalmenia.betdroid_lib.util.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * The home screen's web container: hands each message that the page posts to every registered
 * handler, and sends their replies back to the page.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
class WebContainer(val webView: WebView) {
    private val handlers = ArrayList<WebMessageHandler>()

    init {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(this, JS_INTERFACE)
    }

    fun addObserver(handler: WebMessageHandler) {
        handler.webContainerCallback = this
        handlers.add(handler)
    }

    /**
     * Called by the page, e.g. NativeApp.postMessage(JSON.stringify(message)), on a binder thread:
     * the handlers run on the main thread, as they show dialogs and start activities.
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        Handler(Looper.getMainLooper()).post {
            val json = try {
                JSONObject(message)
            } catch (e: JSONException) {
                Logger.e("webContainer", "" + e.message)
                return@post
            }
            for (handler in handlers) {
                handler.messageFromWeb(json)
            }
        }
    }

    /**
     * Sends a JSON message to the page, which receives it as a window "message" event.
     */
    fun postMessageToWeb(message: String) {
        webView.evaluateJavascript("window.postMessage(" + JSONObject.quote(message) + ", '*');", null)
    }

    companion object {
        const val JS_INTERFACE = "NativeApp"
    }
}
