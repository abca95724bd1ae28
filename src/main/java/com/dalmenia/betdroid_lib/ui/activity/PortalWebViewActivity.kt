package com.dalmenia.betdroid_lib.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.dalmenia.betdroid_lib.ui.fragment.AccountInfoFragment
import com.dalmenia.betdroid_lib.util.PortalPageStarter.PortalPage

/**
 * Shows one portal page in an AccountInfoFragment: the page at its "url" extra (the account pages),
 * or the page that a subclass names.
 */
open class PortalWebViewActivity : AppCompatActivity() {

    protected open fun pageUrl(): String = intent.getStringExtra(EXTRA_URL)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, AccountInfoFragment.newInstance(pageUrl()))
                .commit()
        }
    }

    companion object {
        private const val EXTRA_URL = "url"

        /** The portal base URL setting followed by the page's internal name. */
        fun portalUrl(page: PortalPage): String =
            AppConfig.instance().generalConfig.portalUrl + page.internalName

        fun buildStartIntent(context: Context, page: PortalPage): Intent =
            Intent(context, PortalWebViewActivity::class.java).putExtra(EXTRA_URL, portalUrl(page))
    }
}
