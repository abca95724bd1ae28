package com.dalmenia.betdroid_lib.ui.activity

import android.net.Uri
import com.dalmenia.betdroid_lib.util.PortalPageStarter.PortalPage

/**
 * Shows the portal's registration page, passing on the "wm" and post-register extras as query
 * parameters when present.
 */
class LoginRegisterWebViewActivity : PortalWebViewActivity() {

    override fun pageUrl(): String {
        val builder = Uri.parse(portalUrl(PortalPage.REGISTRATION)).buildUpon()
        intent.getStringExtra("wm")?.let { builder.appendQueryParameter("wm", it) }
        intent.getStringExtra("intent.extra.key.post_register_and_login_portal")
            ?.let { builder.appendQueryParameter("post_register_and_login_portal", it) }
        return builder.build().toString()
    }
}
