/*
 * Builds a JavaScript-enabled WebView that loads the URL kept in the fragment's arguments, so a
 * recreated fragment loads the same page. Each intent builder in the companion turns one
 * PortalPage into a PortalWebViewActivity start intent, and that activity hands the url extra to
 * newInstance.
 */
package com.dalmenia.betdroid_lib.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.dalmenia.betdroid_lib.ui.activity.PortalWebViewActivity
import com.dalmenia.betdroid_lib.util.PortalPageStarter.PortalPage

/**
 * Shows the portal page at its "url" argument in a WebView. The build...PageIntent methods open
 * the account pages in PortalWebViewActivity, which hosts this fragment.
 */
class AccountInfoFragment : Fragment() {

    /**
     * A new WebView is made on each call, so the page reloads whenever the view is recreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = WebView(requireContext()).apply {
        settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        webViewClient = WebViewClient()
        // Throws if the fragment was made without arguments or without a url.
        loadUrl(requireArguments().getString(ARG_URL)!!)
    }

    companion object {
        private const val ARG_URL = "url"

        fun newInstance(url: String) =
            AccountInfoFragment().apply { arguments = Bundle().apply { putString(ARG_URL, url) } }

        /**
         * Each builder differs only in its PortalPage; the URL is the portal base setting followed
         * by that page's internalName.
         */
        @JvmStatic
        fun buildMyBonusesPageIntent(context: Context): Intent =
            PortalWebViewActivity.buildStartIntent(context, PortalPage.MY_BONUSES)

        @JvmStatic
        fun buildMyBonusHistoryPageIntent(context: Context): Intent =
            PortalWebViewActivity.buildStartIntent(context, PortalPage.MY_BONUS_HISTORY)

        @JvmStatic
        fun buildDepositLimitsPageIntent(context: Context): Intent =
            PortalWebViewActivity.buildStartIntent(context, PortalPage.DEPOSIT_LIMITS)

        @JvmStatic
        fun buildSelfExclusionPageIntent(context: Context): Intent =
            PortalWebViewActivity.buildStartIntent(context, PortalPage.SELF_EXCLUSION)

        @JvmStatic
        fun buildTransactionHistoryPageIntent(context: Context): Intent =
            PortalWebViewActivity.buildStartIntent(context, PortalPage.TRANSACTION_HISTORY)
    }
}
