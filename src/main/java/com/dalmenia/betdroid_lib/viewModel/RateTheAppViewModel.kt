package com.dalmenia.betdroid_lib.viewModel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalmenia.betdroid_lib.BetdroidApplication
import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.dalmenia.betdroid_lib.util.Http
import com.dalmenia.betdroid_lib.util.Logger
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import org.json.JSONObject
import java.io.IOException
import kotlin.concurrent.thread

/**
 * Drives the rate-the-app bottom sheet: a like asks Google Play's in-app review for a review flow,
 * a dislike leads to the feedback screen, whose comment and rating are posted to the backend.
 */
class RateTheAppViewModel : ViewModel() {
    val dialogDismiss = MutableLiveData<Boolean>()
    val showFeedBack = MutableLiveData<Boolean>()
    val showInAppRating = MutableLiveData<Boolean>()
    val showRTAFromPS = MutableLiveData<Boolean>()

    /** Play's review manager; a test may replace it, e.g. with the library's FakeReviewManager. */
    var reviewManager: ReviewManager = ReviewManagerFactory.create(BetdroidApplication.instance())
    private var reviewInfo: ReviewInfo? = null

    fun handleRTAPositiveButtonClick() {
        showRTAFromPS.value = true
    }

    /**
     * Answers showInAppRating true once Play hands out a review flow. Without one (no Play Store,
     * quota used up) it opens the app's store page instead and asks for the sheet to close.
     */
    fun getRatingFromPS() {
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewInfo = task.result
                showInAppRating.value = true
            } else {
                val intent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(AppConfig.instance().playMarketConfig.updateUrl)
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                BetdroidApplication.instance().startActivity(intent)
                dialogDismiss.value = true
            }
        }
    }

    /** Launches the review flow that getRatingFromPS got; the sheet closes when the flow ends. */
    fun inAppRating(activity: Activity) {
        reviewManager.launchReviewFlow(activity, reviewInfo!!).addOnCompleteListener {
            dialogDismiss.value = true
        }
    }

    /** Posts the comment and rating as JSON to the feedback service, off the main thread. */
    fun submitFeedback(comment: String, rating: Int) {
        val json = JSONObject().put("comment", comment).put("rating", rating).toString()
        thread {
            try {
                Http.postJson(AppConfig.instance().generalConfig.backendUrl + "/feedback", json)
            } catch (e: IOException) {
                Logger.e("RateTheAppViewModel", "feedback not sent: " + e.message)
            }
        }
    }
}
