package com.dalmenia.betdroid_lib.webcontainer

import org.json.JSONObject

/**
 * A handler of the messages that the web page sends to the web container. The container sets
 * webContainerCallback when the handler is registered, so replies can be sent back to the page.
 */
abstract class WebMessageHandler {
    lateinit var webContainerCallback: WebContainer

    abstract fun messageFromWeb(json: JSONObject)
}
