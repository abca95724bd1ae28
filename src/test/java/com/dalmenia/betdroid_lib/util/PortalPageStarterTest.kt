/*
 * Checks that each PortalPageStarter entry point starts two activities, HomeActivityWrapper and
 * then a page activity, and that the page's WebView loads the portal URL with that page's path.
 * The table pairs a starter with its expected path suffix. Most starters are passed as function
 * references. registration takes extra arguments, so it is wrapped in a lambda, and its "w 1"
 * argument is expected URL-encoded as "w%201" in the wm query parameter.
 */
package com.dalmenia.betdroid_lib.util

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PortalPageStarterTest {

    @Test
    fun eachPageStartsOverHomeAndLoadsItsUrl() {
        val app = RuntimeEnvironment.getApplication()
        val base = AppConfig.instance().generalConfig.portalUrl
        val pages = listOf<Pair<(Context) -> Unit, String>>(
            { c: Context -> PortalPageStarter.registration(c, "w 1", null) } to "registration?wm=w%201",
            PortalPageStarter::deposit to "deposit",
            PortalPageStarter::myBonuses to "mybonuses",
            PortalPageStarter::myBonusHistory to "bonushistory",
            PortalPageStarter::depositLimits to "depositlimits",
            PortalPageStarter::selfExclusion to "selfexclusion",
            PortalPageStarter::transactionHistory to "transactionhistory",
        )
        for ((start, page) in pages) {
            start(app)
            val intent = shadowOf(app).nextStartedActivity // the last started comes first
            // The second pop yields the home activity, so each pass consumes both started intents
            // and the next page starts from an empty queue.
            val home = shadowOf(app).nextStartedActivity
            assertEquals(HomeActivityWrapper::class.java.name, home.component!!.className)
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // The WebView must be the first child of the content view; anything else fails the
            // cast.
            val web = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
            // The expected URL is plain concatenation, for example the portal URL followed by
            // "deposit".
            assertEquals(base + page, shadowOf(web).lastLoadedUrl)
        }
    }
}
