package n4

import org.json.JSONObject

/**
 * A handler of the messages that the web page sends to the web container. The container sets
 * webContainerCallback when the handler is registered, so replies can be sent back to the page.
 */
abstract class b_2 {
    lateinit var webContainerCallback: a_2

    abstract fun messageFromWeb(json: JSONObject)
}
