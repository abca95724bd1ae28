/*
 * Tests RateTheAppBottomSheetDialogFragment as opened by
 * HomeActivityWrapper.showRateAppBottomSheet, with featuresConfig.rateMyAppVersion choosing
 * version 2, 3 or 4 of its screens. Each test starts a local server from BackendStandIn and points
 * the backend URL at it, so feedback and logging posts can be read back as JSON. Time on the main
 * looper is advanced virtually through idle(ms). The star fill runs on a worker thread, so it also
 * needs real sleeps. Stars are read back as a pattern such as "***--". Closing is checked against
 * both the analytics events and the posted logs.
 */
package com.dalmenia.betdroid_lib.ui.fragment

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import backend.BackendStandIn
import com.dalmenia.betdroid_lib.BetdroidApplication
import com.dalmenia.betdroid_lib.R
import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.dalmenia.betdroid_lib.databinding.FragBottomsheetRateTheAppBinding
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper
import com.dalmenia.betdroid_lib.viewModel.RateTheAppViewModel
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RateTheAppBottomSheetDialogFragmentTest {
    private lateinit var server: BackendStandIn
    private lateinit var activity: HomeActivityWrapper
    private lateinit var sheet: RateTheAppBottomSheetDialogFragment
    private lateinit var b: FragBottomsheetRateTheAppBinding
    private val analytics get() = FirebaseAnalytics.getInstance(activity).loggedEvents

    @Before
    fun setUp() {
        server = BackendStandIn.start()
        AppConfig.instance().generalConfig.backendUrl = server.url()
        // Clears the static instance so show() picks up the sheet opened in this test, not one
        // left over from another.
        RateTheAppBottomSheetDialogFragment.setInstance(null)
        activity = Robolectric.buildActivity(HomeActivityWrapper::class.java).setup().get()
        analytics.clear()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * idleFor moves the main looper clock forward by ms and runs what falls due; with 0 it runs
     * only what is due now.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun show(version: Int) {
        AppConfig.instance().featuresConfig.rateMyAppVersion = version
        HomeActivityWrapper.showRateAppBottomSheet(activity)
        idle()
        sheet = RateTheAppBottomSheetDialogFragment.getInstance()!!
        b = sheet.binding
    }

    /** JSON bodies posted to the path, waiting up to 2 s for at least `count`. */
    private fun posted(path: String, count: Int = 1): List<JSONObject> {
        var bodies = emptyList<JSONObject>()
        // Up to 101 reads, 20 ms apart. If fewer than count arrive, the shorter list is returned
        // and the caller's check reports it.
        for (i in 0..100) {
            bodies = server.requests().filter { it.path == path }.map { JSONObject(it.body) }
            if (bodies.size >= count) break
            Thread.sleep(20)
        }
        return bodies
    }

    private fun site(key: String) = BetdroidApplication.instance().siteCoreData!!.getLocalizationStringsContent(key)

    /** Taps star n; the stars are filled from a worker thread, which then stores the rating. */
    private fun tapStar(n: Int, expected: String) {
        // Star n is child n - 1 of the rating bar.
        b.ratingBarImages.getChildAt(n - 1).performClick()
        // Sleeps give the worker thread real time, and idling runs what it posted to the main
        // looper. About one second is allowed before the final check.
        for (i in 0..50) {
            Thread.sleep(20)
            idle()
            if (stars() == expected) break
        }
        Thread.sleep(50)
        assertEquals(expected, stars())
    }

    private fun stars() = (0 until 5).joinToString("") {
        val star = b.ratingBarImages.getChildAt(it) as AppCompatImageView
        // A star counts as filled only when its drawable was made from rta_star_enabled_row.
        if (shadowOf(star.drawable).createdFromResId == R.drawable.rta_star_enabled_row) "*" else "-"
    }

    @Test
    fun eachVersionShowsItsEntryScreenWithItsSiteCoreTexts() {
        for ((version, title, positive) in listOf(
            Triple(2, "good_time_title", "good_time_secondary_button_title"),
            Triple(3, "feedback_first_header_title", "feedback_first_primary_button_title"),
            Triple(4, "feedbackV4_first_header_title", "feedbackV4_first_primary_button_title"))) {
            show(version)
            assertEquals(View.VISIBLE, b.rtaEntryScreen.visibility)
            assertEquals(site(title), b.rtaEntryScreenTitle.text.toString())
            assertEquals(site(positive), b.rtaEntryScreenPositiveBtn.text.toString())
            assertEquals(if (version == 4) View.VISIBLE else View.GONE, b.llClose.visibility)
            sheet.dismiss()
            idle()
        }
        // Version 4 puts the brand name in place of %@.
        assertEquals(site("feedbackV4_first_sub_header_title")!!.replace("%@", "Betdroid"),
            b.rtaEntryScreenDesc.text.toString())
    }

    @Test
    fun likeAsksPlayForAReviewAndFallsBackToTheStorePage() {
        show(2)
        b.rtaEntryScreenPositiveBtn.performClick() // Play Store missing: the request fails
        idle()
        assertFalse(sheet.isAdded)
        assertEquals(AppConfig.instance().playMarketConfig.updateUrl,
            shadowOf(activity.application).nextStartedActivity.dataString)

        show(2)
        // With FakeReviewManager in the sheet's ViewModel the review request succeeds, so the
        // sheet closes and no store page is opened.
        ViewModelProvider(sheet)[RateTheAppViewModel::class.java].reviewManager = FakeReviewManager(activity)
        b.rtaEntryScreenPositiveBtn.performClick()
        idle()
        assertFalse(sheet.isAdded)
        assertNull(shadowOf(activity.application).nextStartedActivity)
        // Three posts in all: a like from each tap and one inAppRating. Sorting makes the order of
        // arrival irrelevant.
        assertEquals(listOf("inAppRating", "like", "like"),
            posted("/kibana", 3).map { it.getString("clickAction") }.sorted())
    }

    @Test
    fun dislikeLeadsToFeedbackThatIsPostedAndThanked() {
        for (version in listOf(2, 4)) {
            // Clearing the recorded requests lets single() below see only this pass's feedback
            // post.
            server.requests().clear()
            show(version)
            b.rtaEntryScreenNegativeBtn.performClick()
            idle(2000)
            assertEquals(View.GONE, b.rtaEntryScreen.visibility)
            assertEquals(View.VISIBLE, b.feedbackScreen.visibility)
            b.feedbackSubmitBtn.performClick() // no star yet: disabled
            idle(3000)
            assertEquals(View.VISIBLE, b.feedbackScreen.visibility)

            // Star 3 fills the first three stars. The later taps check lowering, re-tapping and
            // raising, which leaves 4 as the rating sent.
            tapStar(3, "***--")
            tapStar(2, "**---") // a lower star empties the ones above it
            tapStar(2, "**---") // the top filled star stays
            tapStar(4, "****-")

            b.feedbackEditText.setText("More live games")
            b.feedbackSubmitBtn.performClick()
            // Timeline after submit: at 2,000 ms the feedback is posted. At 4,900 ms the thank-you
            // screen shows while the sheet is still added. At 7,000 ms version 2 has closed, while
            // version 4 stays open until dismissed here.
            idle(2000)
            val feedback = posted("/feedback").single()
            assertEquals("More live games", feedback.getString("comment"))
            assertEquals(4, feedback.getInt("rating"))
            idle(2900)
            assertEquals(View.GONE, b.feedbackScreen.visibility)
            val thanks = if (version == 4) b.v4ThankYouScreen else b.thankYouScreen
            assertEquals(View.VISIBLE, thanks.visibility)
            assertTrue(sheet.isAdded)
            idle(2100) // past the 3 s confirmation time, fades included
            assertEquals(version == 4, sheet.isAdded)
            if (version == 4) sheet.dismiss()
            idle()
        }
    }

    @Test
    fun aLowerStarTappedWhileTheFillRunsIsTheOneShownAndSubmitted() {
        show(3) // fills one star each 300 ms
        b.rtaEntryScreenNegativeBtn.performClick()
        idle(2000)
        // Star 5 starts a five-star fill, which at 300 ms a star runs for about 1.5 s; tapping
        // star 2 during it must win.
        b.ratingBarImages.getChildAt(4).performClick()
        tapStar(2, "**---")
        Thread.sleep(1500) // past the end of the first fill
        idle()
        assertEquals("**---", stars())
        b.feedbackSubmitBtn.performClick()
        idle(2000)
        assertEquals(2, posted("/feedback").single().getInt("rating"))
    }

    /**
     * events is how many kibana posts to wait for, including any made before the close. Exactly
     * one of them must carry a screenView.
     */
    private fun assertClosedOnce(gtmAction: String, clickAction: String, screen: String, events: Int) {
        assertFalse(sheet.isAdded)
        assertEquals(listOf(gtmAction), analytics.map { it.second.getString("action") })
        val close = posted("/kibana", events).filter { it.has("screenView") }
        assertEquals(1, close.size)
        assertEquals(clickAction, close[0].getString("clickAction"))
        assertEquals(screen, close[0].getString("screenView"))
    }

    @Test
    fun backOnTheEntryScreenLogsItsCloseOnce() {
        show(2)
        val dialog = sheet.dialog!!
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
        assertClosedOnce("RateTheAppClose", "BackButtonCancel", "newRTAEntryScreen", 1)
    }

    @Test
    fun touchOutsideTheFeedbackScreenLogsItsCloseOnce() {
        show(2)
        b.rtaEntryScreenNegativeBtn.performClick()
        idle(2000)
        // touch_outside is the area around the bottom sheet; clicking it is how an outside tap is
        // made here.
        sheet.dialog!!.findViewById<View>(R.id.touch_outside)!!.performClick()
        idle()
        assertClosedOnce("RateTheAppFbClose", "OutSideCancel", "newRTAFeedbackScreen", 2)
    }
}
