/*
 * Opens the portal's deposit page through the pageUrl hook, and builds a start intent that carries
 * a call place and a deposit flag.
 */
package com.dalmenia.betdroid_lib.ui.activity

import android.content.Context
import android.content.Intent
import com.dalmenia.betdroid_lib.util.PortalPageStarter.PortalPage

/**
 * Shows the portal's deposit page.
 */
class PaymentWebViewActivity : PortalWebViewActivity() {

    override fun pageUrl(): String = portalUrl(PortalPage.DEPOSIT)

    /**
     * An enum is Serializable, so putExtra stores the call place as a Serializable extra.
     */
    enum class PaymentCallPlace { UNDEFINED }

    companion object {
        @JvmStatic
        fun buildStartIntent(context: Context, callPlace: PaymentCallPlace, isDeposit: Boolean): Intent =
            Intent(context, PaymentWebViewActivity::class.java)
                .putExtra("callPlace", callPlace)
                .putExtra("isDeposit", isDeposit)
    }
}
