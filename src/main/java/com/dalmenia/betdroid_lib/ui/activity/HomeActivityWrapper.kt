package com.dalmenia.betdroid_lib.ui.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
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
}
