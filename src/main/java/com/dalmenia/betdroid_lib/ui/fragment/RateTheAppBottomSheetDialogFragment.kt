/*
 * Runs a rate-the-app bottom sheet whose layout holds three stages: an entry screen with two
 * buttons, a feedback screen with a tappable star row and a comment box, and a thank-you screen.
 * AppConfig's rate-my-app version (2, 3 or 4) picks visibility, strings and layout. Styling comes
 * from ThemeHelper when epcot is enabled and from the style guide config otherwise. The positive
 * entry button goes through RateTheAppViewModel, whose LiveData the observers turn into dismissal,
 * feedback or an in-app rating; the negative one opens the feedback screen directly. Star taps
 * keep currentRating, which the submit callback sends before the thank-you screen appears.
 */
package com.dalmenia.betdroid_lib.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.InputFilter
import android.text.Spanned
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.dalmenia.betdroid_lib.BetdroidApplication
import com.dalmenia.betdroid_lib.Prefs
import com.dalmenia.betdroid_lib.R
import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.dalmenia.betdroid_lib.databinding.FragBottomsheetRateTheAppBinding
import com.dalmenia.betdroid_lib.tracking.GTMTracker
import com.dalmenia.betdroid_lib.ui.view.LoadingButton
import com.dalmenia.betdroid_lib.util.Logger
import com.dalmenia.betdroid_lib.util.ThemeHelper
import com.dalmenia.betdroid_lib.util.UiHelper
import com.dalmenia.betdroid_lib.util.Utility
import com.dalmenia.betdroid_lib.viewModel.RateTheAppViewModel
import com.dalmenia.kibana.model.KibanaEnumType
import com.dalmenia.kibana.model.KibanaEventTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.concurrent.TimeUnit

import kotlin.concurrent.thread

/**
 * Implements LoadingButton.LoadingButtonListener so that the feedback submit button calls
 * LoadingButtonClicked once showFeedBack registers this fragment on it. The companion can hand out
 * the same object again and again, so per-show state is reset in onCreateView rather than kept
 * from an earlier showing.
 */
class RateTheAppBottomSheetDialogFragment() : BottomSheetDialogFragment(), LoadingButton.LoadingButtonListener {

    /**
     * Set by the back-key listener after it has already logged the close through handleDismiss.
     * The onCancel caused by its dialog.cancel() call then skips a second log, and onCancel resets
     * the flag to false so that the next outside-touch cancel is logged normally.
     */
    var isDismissHandled = false
    /**
     * Scoped to this fragment through ViewModelProvider(this) in onCreateView; every observer in
     * addObservers and every entry-screen click relies on it being assigned first.
     */
    private lateinit var rateTheAppViewModel: RateTheAppViewModel
    /**
     * Inflated in onCreateView. As a lateinit it throws UninitializedPropertyAccessException if
     * read earlier, and that includes calls to the public handleDismiss.
     */
    lateinit var binding: FragBottomsheetRateTheAppBinding


    /**
     * Number of filled stars, starting at 0. It is raised by loadRatingWithAnim, lowered by
     * clearselection and read by the delayed submit in LoadingButtonClicked.
     */
    private var currentRating = 0
    /**
     * Copied from the style guide's isRoundedCornersForButtons in onCreateView before
     * handleRTAEntryScreen runs. While it is false, the button drawable helpers apply no
     * configured or dimension radius.
     */
    private var roundedCorners = false
    /**
     * Milliseconds for each fade between screens; animDelay is the pause before the next screen
     * fades in. A full screen swap therefore takes 750 + 200 + 750 = 1700 ms.
     */
    private val animDuration: Long = 750
    private val animDelay: Long = 200
    /**
     * Milliseconds the thank-you screen stays up before the sheet closes itself in the
     * non-version-4 flows. setThankyouDismissTime replaces this 5000 during onCreateView whenever
     * the config gives a non-zero number of seconds, so a value set from outside survives only
     * when that config is zero or absent.
     */
    var thankYouDismissTime: Long = 5000
    /**
     * Milliseconds LoadingButtonClicked waits before logging, submitting and switching to the
     * thank-you screen.
     */
    private val submitBtnAnimTime: Long = 2000

    /**
     * Minimum line counts for the feedback comment box, applied by setAlignment for portrait and
     * landscape respectively.
     */
    private val potraitMinLines = 8
    private val landscapeMinLines = 4

    /**
     * Localisation keys read only in the version 2 branch of setSiteCoreStringsForRateTheApp. The
     * positive button takes the key containing secondary_button and the negative button the key
     * containing primary_button.
     */
    val RTA_ENTRY_SCREEN_TITLE = "good_time_title"
    val RTA_ENTRY_SCREEN_PRIMARY_DESC = "good_time_primary_title"
    val RTA_ENTRY_SCREEN_SECONDARY_DESC = "good_time_secondary_title"
    val RTA_ENTRY_SCREEN_POSITIVE_BTN = "good_time_secondary_button_title"
    val RTA_ENTRY_SCREEN_NEGATIVE_BTN = "good_time_primary_button_title"
    val FEEDBACK_DIALOG_TITLE = "feedback_title"
    val FEEDBACK_DIALOG_DESC = "feedback_sub_title"
    val FEEDBACK_SUBMIT_BTN = "feedback_button_title"
    val THANKYOU_DIALOG_TITLE = "feedback_success_title"
    val THANKYOU_DIALOG_DESC = "feedback_success_sub_title"
    val FEEDBACK_PLACEHOLDER_TEXT = "feedback_comment_placeholder_title"

    /**
     * Localisation keys for the version 3 branch of setSiteCoreStringsForRateTheApp: the first
     * keys fill the entry screen, the second ones the feedback screen and the third ones the
     * thank-you screen.
     */
    val feedback_first_header_title = "feedback_first_header_title"
    val feedback_first_sub_header_title = "feedback_first_sub_header_title"
    val feedback_first_primary_button_title = "feedback_first_primary_button_title"
    val feedback_first_secondary_button_title = "feedback_first_secondary_button_title"
    val feedback_second_header_title = "feedback_second_header_title"
    val feedback_second_comment_placeholder_title = "feedback_second_comment_placeholder_title"
    val feedback_second_submit_button_title = "feedback_second_submit_button_title"
    val feedback_third_header_title = "feedback_third_header_title"
    val feedback_third_sub_header_title = "feedback_third_sub_header_title"
    val feedback_third_submit_button_title = "feedback_third_submit_button_title"

    //V4
    val feedbackV4_first_header_title = "feedbackV4_first_header_title"
    /**
     * Keys for the version 4 branch. Besides the three screens, the header close key labels
     * btnClose and the third done key labels v4RtaFinalScrDoneBtn.
     */
    val feedbackV4_first_primary_button_title = "feedbackV4_first_primary_button_title"
    val feedbackV4_first_secondary_button_title = "feedbackV4_first_secondary_button_title"
    val feedbackV4_first_sub_header_title = "feedbackV4_first_sub_header_title"
    val feedbackV4_header_close_button_title = "feedbackV4_header_close_button_title"
    val feedbackV4_second_comment_placeholder_title =
        "feedbackV4_second_comment_placeholder_title"
    val feedbackV4_second_header_title = "feedbackV4_second_header_title"
    val feedbackV4_second_send_button_title = "feedbackV4_second_send_button_title"
    val feedbackV4_third_done_button_title = "feedbackV4_third_done_button_title"
    val feedbackV4_third_header_title = "feedbackV4_third_header_title"
    val feedbackV4_third_sub_header_title = "feedbackV4_third_sub_header_title"

    /**
     * Wraps the text in an i element and parses it with FROM_HTML_MODE_COMPACT. The text is
     * inserted as it is, so any markup inside it is parsed too.
     */
    fun getItalicText(text: String): Spanned =
        Html.fromHtml("<i>${text}</i>", Html.FROM_HTML_MODE_COMPACT)

    /**
     * Called by the LoadingButton when it is tapped. It first recolours the button with a fixed 50
     * px corner radius, using the unified styles' feedbackProgessBGColor when valid and
     * brand_color otherwise. Then, submitBtnAnimTime (2000 ms) later on the main thread, it logs,
     * submits and swaps screens. The rating sent is the value of currentRating when the delayed
     * block runs, so a star tap during those two seconds changes what is submitted.
     */
    override fun LoadingButtonClicked() {
        var FeedBackSubmitButtonColor = ContextCompat.getColor(requireContext(), R.color.brand_color)


        // Both halves must hold. A null style guide or a null unifiedAppStyles makes the let chain
        // yield null, which does not equal true, so brand_color stays.
        if (AppConfig.instance().playMarketConfig?.newRateMyAppStyleGuideConfig != null &&
            AppConfig.instance().playMarketConfig?.newRateMyAppStyleGuideConfig?.unifiedAppStyles?.let {
                Utility.isValidColor(
                    it.feedbackProgessBGColor
                )
            } == true
        ) {
            AppConfig.instance().playMarketConfig?.newRateMyAppStyleGuideConfig!!.unifiedAppStyles?.let {
                FeedBackSubmitButtonColor = Color.parseColor(it.feedbackProgessBGColor)
            }
        }
        // The double bang and the cast throw if the resource is missing or is not a
        // GradientDrawable shape.
        val drawable: Drawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.epcot_feedback_submit_btn)!!
        val gradientDrawable: GradientDrawable = drawable as GradientDrawable
        gradientDrawable.cornerRadius = 50f
        binding.feedbackSubmitBtn.setButtonColor(FeedBackSubmitButtonColor, gradientDrawable)

        // Order inside the block: events are logged, the comment text and rating go to the view
        // model, then the thank-you animation starts and the pending-rating flag is cleared.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            KibanaEventTracker.getInstance()
                .logNewRTAFeedBackSubmittedEvent(currentRating.toString())
            GTMTracker.getInstance(activity)
                .onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppSubmit)
            rateTheAppViewModel.submitFeedback(binding.feedbackEditText.text.toString(), currentRating)
            showThankYouPage()
            // Passes the application instance rather than activity, which can be null by the time
            // the delay ends.
            Prefs.setRateAppPending(BetdroidApplication.instance(), false)
        }, submitBtnAnimTime)
    }

    /**
     * Attaches a click listener to every child of the star row. Each child's tag must hold its
     * star value as text; a missing or non-numeric tag makes toInt throw when that star is tapped.
     */
    private fun addListeners(ratingBarLayout: LinearLayout) {
        for (i in 0 until ratingBarLayout.childCount) {
            val starImage = ratingBarLayout.getChildAt(i)
            starImage.setOnClickListener { v ->
                val selectRating = v.tag.toString().toInt()
                if (selectRating > currentRating) {
                    loadRatingWithAnim(selectRating, ratingBarLayout)
                } else {
                    clearselection(selectRating, currentRating, ratingBarLayout)
                }
            }
        }
    }

    /**
     * Holds one shared fragment object. getInstance creates it on first use and returns the same
     * object afterwards until setInstance replaces it or clears it with null.
     */
    companion object {
        private var instance: RateTheAppBottomSheetDialogFragment? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): RateTheAppBottomSheetDialogFragment? {
            if (null == Companion.instance) {
                setInstance(RateTheAppBottomSheetDialogFragment())
            }
            return Companion.instance
        }

        fun setInstance(fragment: RateTheAppBottomSheetDialogFragment?) {
            Companion.instance = fragment
        }

    }

    /**
     * Runs when the dialog is cancelled, either by an outside touch or by the back-key listener's
     * dialog.cancel(). An outside touch is logged here as OutSideCancel. After a back press the
     * listener has already logged BackButtonCancel, so here the flag is only cleared.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!isDismissHandled)
            handleDismiss(KibanaEnumType.ClickActionType.OutSideCancel.name)
        else isDismissHandled = false
    }

    /**
     * Reached when the hosting activity handles configuration changes itself. The window width and
     * text alignment are recomputed for the new orientation, as onStart does on the first show.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        handleBottomSheetWidth()
    }

    /**
     * Builds the sheet with the BottomSheetDialog style. Version 4 lets the config decide whether
     * outside touches cancel it; other versions keep the dialog's default. The show listener
     * expands the sheet fully and dismisses it when it is swiped to hidden, and the key listener
     * routes back presses through handleDismiss. A null context leaves btmDialog null, and the
     * final double bang then throws.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val btmDialog = context?.let {
            BottomSheetDialog(
                it,
                R.style.BottomSheetDialog
            )
        }
        if (AppConfig.instance().featuresConfig.getRateMyAppVersion() == 4) {
            btmDialog?.setCanceledOnTouchOutside(AppConfig.instance().playMarketConfig.newRateMyAppStyleGuideConfig.isEnableOutsideClick);
        }
        // Runs after the dialog is shown, once the Material container with id design_bottom_sheet
        // exists. The cast assumes that container is a FrameLayout.
        btmDialog?.setOnShowListener { dialog ->
            val bottomSheet =
                (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
            // Opens the sheet at full height rather than at the collapsed peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // close the dialog once the sheet has been swiped away
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // Calls dismiss rather than cancel, so onCancel and its close logging do
                        // not run when the sheet is swiped away.
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        // Acts only when the back key is released. It logs the close, sets isDismissHandled before
        // cancel() so that onCancel does not log again, and returns true to consume the event.
        // Every other key event, including the back key's press, returns false.
        btmDialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                handleDismiss(KibanaEnumType.ClickActionType.BackButtonCancel.name)
                isDismissHandled = true
                dialog.cancel()
                return@OnKeyListener true
            }
            false
        })
        return btmDialog!!
    }

    /**
     * Inflates the layout and runs setup in a fixed order. isEpcotEnabled must come before
     * colorThemingForAll, handleRTAEntryScreen and setupRatingImageViews, which all read
     * binding.isEpcotEnabled, and roundedCorners must be set before the button drawables are
     * built. Version-specific visibility is applied next, then the star row is reset and wired.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater, R.layout.frag_bottomsheet_rate_the_app, container, false
            )

        rateTheAppViewModel = ViewModelProvider(this)[RateTheAppViewModel::class.java]



        // roundedCorners stays false when either config level is absent; the double bang throws if
        // isRoundedCornersForButtons itself reads as null.
        if (AppConfig.instance().playMarketConfig != null && AppConfig.instance().playMarketConfig?.newRateMyAppStyleGuideConfig != null) {
            roundedCorners =
                AppConfig.instance().playMarketConfig?.newRateMyAppStyleGuideConfig?.isRoundedCornersForButtons!!
        }

        isEpcotEnabled()
        addObservers()
        setSiteCoreStringsForRateTheApp()
        colorThemingForAll()
        setThankyouDismissTime()

        // Reset on every view creation, because the shared instance from the companion can be
        // shown again while still holding an earlier rating.
        currentRating = 0
        handleRTAEntryScreen()

        // Picks the parts each version shows. Version 4 shows the close row, the thumbs-up and the
        // v4 success image. Version 3 shows the thumbs-up and the Lottie view instead of the plain
        // success image. Any other version shows the plain image and the second description lines,
        // which versions 3 and 4 hide.
        with(binding) {
            ratingBarImages.visibility = View.VISIBLE
            ratingBar.visibility = View.GONE
            if (AppConfig.instance().featuresConfig.getRateMyAppVersion() == 4) {
                llClose.visibility = View.VISIBLE
                rtsThumbsup.visibility = View.VISIBLE
                rtaFinalDoneLottie.visibility = View.GONE
                v4ImgSuccess.visibility = View.VISIBLE
                rtaEntryScreenDesc2.visibility = View.GONE
                feedbackDesc.visibility = View.GONE

                // Stretches the submit button to fill its parent in both directions; the null
                // checks skip a dimension when the button has no layout params yet.
                var layoutParams = binding.feedbackSubmitBtn.getLayoutParams()
                if (layoutParams != null) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                binding.feedbackSubmitBtn.setLayoutParams(layoutParams);

            } else if (AppConfig.instance().featuresConfig.getRateMyAppVersion() == 3) {
                rtsThumbsup.visibility = View.VISIBLE
                rtaFinalDoneLottie.visibility = View.VISIBLE
                imgSuccess.visibility = View.GONE
                v4ImgSuccess.visibility = View.GONE
                rtaEntryScreenDesc2.visibility = View.GONE
                feedbackDesc.visibility = View.GONE

                var layoutParams = binding.feedbackSubmitBtn.getLayoutParams()
                if (layoutParams != null) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                binding.feedbackSubmitBtn.setLayoutParams(layoutParams);

            } else {
                rtsThumbsup.visibility = View.GONE
                rtaFinalDoneLottie.visibility = View.GONE
                imgSuccess.visibility = View.VISIBLE
                v4ImgSuccess.visibility = View.GONE
                rtaEntryScreenDesc2.visibility = View.VISIBLE
                feedbackDesc.visibility = View.VISIBLE
            }
        }

        // Empties every star and enables and colours the submit button before the click listeners
        // are attached. showFeedBack later disables the button again until a star is tapped.
        with(binding.ratingBarImages) {
            setupRatingImageViews(this)
            addListeners(this)

        }

        return binding.root
    }

    /**
     * The dialog window exists by now, so its width can be applied for the current orientation.
     */
    override fun onStart() {
        super.onStart()
        handleBottomSheetWidth()
    }

    /**
     * The inflated view's parent is the sheet container inside a CoordinatorLayout, and the casts
     * throw if it is anything else. The top margin is 20 raw pixels, not scaled by density.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sheetContainer = view.parent as View
        val params: CoordinatorLayout.LayoutParams = sheetContainer.layoutParams as CoordinatorLayout.LayoutParams
        params.setMargins(0, 20, 0, 0)

        sheetContainer.layoutParams = params
    }

    /**
     * Lowers the rating to the tapped star. The currentRating parameter shadows the field, and the
     * field is only written at the end. Starting one above the tapped value, stars from the old
     * rating down to that point are emptied, while the tapped star stays filled. For example, with
     * an old rating of 4 and tapped tag 2, selectedRating becomes 3, stars 4 and 3 (children 3 and
     * 2) are emptied and the field becomes 2. Tapping the current top star empties nothing.
     */
    private fun clearselection(
        selectedRating: Int,
        currentRating: Int,
        ratingImageLayout: LinearLayout
    ) {
        Log.e("RatingPos", selectedRating.toString())
        Log.e("RatingCurrent", this.currentRating.toString())
        val selectedRating = selectedRating + 1
        if (selectedRating <= currentRating) {
            for (i in currentRating downTo selectedRating) {
                val imageView = ratingImageLayout.getChildAt(i - 1) as AppCompatImageView
                loadEmptyStar(imageView)
            }
        }

        // In version 3 the tapped star, child selectedRating - 2, gets the pop animation even
        // though its image does not change.
        if (AppConfig.instance().featuresConfig.getRateMyAppVersion() == 3) {
            val imageView =
                ratingImageLayout.getChildAt(selectedRating - 2) as AppCompatImageView
            showAnimation(imageView)
        }

        this.currentRating = selectedRating - 1
        Log.e("Rating", this.currentRating.toString())
    }

    /**
     * Versions 3 and 4 use the plain disabled star. Other versions use the row variant and tint it
     * with the configured empty colour when that colour is valid.
     */
    private fun loadEmptyStar(it: AppCompatImageView) {
        if (AppConfig.instance().featuresConfig.getRateMyAppVersion() == 3 || AppConfig.instance().featuresConfig.getRateMyAppVersion() == 4) {
            it.setImageResource(R.drawable.rta_star_disabled)
        } else {
            it.setImageResource(R.drawable.rta_star_disabled_row)
            setEmptyStartColor(it)
        }
    }

    /**
     * Applies the tint only when the style guide's emptyStarColor passes Utility.isValidColor;
     * otherwise the star keeps whatever tint it already had.
     */
    private fun setEmptyStartColor(it: AppCompatImageView) {
        val appconfig = AppConfig.instance()
        if (null != appconfig) {
            val playMarketConfig = appconfig.playMarketConfig
            if (null != playMarketConfig) {
                if (Utility.isValidColor(playMarketConfig.newRateMyAppStyleGuideConfig?.emptyStarColor)) {
                    ImageViewCompat.setImageTintList(
                        it,
                        ColorStateList.valueOf(
                            Color.parseColor(
                                playMarketConfig.newRateMyAppStyleGuideConfig.emptyStarColor
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Raises the rating and fills the new stars. The fill runs on a new thread that posts each
     * star to the UI thread and sleeps 300 ms between stars only in version 3. Going from 1 to 4
     * stars therefore fills children 1, 2 and 3 at about 0, 300 and 600 ms in version 3, and
     * almost at once in other versions. If activity is null the posts are skipped, so the stars
     * stay empty while the rating still changes.
     */
    private fun loadRatingWithAnim(
        selectedRating: Int,
        ratingImageLayout: LinearLayout
    ) {
        // A lower target is first emptied down through clearselection, but only when a non-zero
        // rating is already set.
        if (selectedRating < this.currentRating && this.currentRating != 0) {
            clearselection(selectedRating, this.currentRating, ratingImageLayout)
        }

        // The field is written at once on the UI thread, so a tap during the staggered fill sees
        // the new rating.
        val fromRating = this.currentRating
        this.currentRating = selectedRating
        thread {
            for (i in fromRating until selectedRating) {
                activity?.runOnUiThread {
                    // A lower star tapped meanwhile has emptied the stars above it: they stay so.
                    if (i < this.currentRating) {
                        val imageView = ratingImageLayout.getChildAt(i) as AppCompatImageView
                        loadRatingStar(imageView)
                    }
                }
                if (AppConfig.instance().featuresConfig.getRateMyAppVersion() == 3) {
                    Thread.sleep(300)
                }
            }
        }

        // Any upward selection enables the submit button and gives it the positive colour: the
        // ThemeHelper colour with epcot, otherwise the configured or default one. This replaces
        // the grey disabled state set by showFeedBack.
        val FeedBackSubmitButtonColor =
            if (binding.isEpcotEnabled == true) ThemeHelper.getPositiveBtnBg() else getPositiveButtonColor()
        binding.feedbackSubmitBtn.setLayoutEnabled(true)
        setFeedBackSubmitButtonColor(FeedBackSubmitButtonColor)
    }

    /**
     * With epcot styling, the star gets the enabled image and a pop animation. Otherwise it gets
     * the row variant tinted with getRatingFillColor and is not animated.
     */
    private fun loadRatingStar(it: AppCompatImageView) {
        if (binding.isEpcotEnabled == true) {
            it.setImageResource(R.drawable.rta_star_enabled)
            showAnimation(it)
        } else {
            it.setImageResource(R.drawable.rta_star_enabled_row)
            ImageViewCompat.setImageTintList(
                it,
                ColorStateList.valueOf(getRatingFillColor())
            )
        }

    }

    /**
     * Loads the pop animation afresh on each call and starts it on the given star.
     */
    private fun showAnimation(it: AppCompatImageView) {
        val popAnimation = AnimationUtils.loadAnimation(context, R.anim.pop_animation)
        it.startAnimation(popAnimation)
    }

    /**
     * Connects the view model's LiveData to the sheet, using the fragment itself, not its view, as
     * lifecycle owner. dialogDismiss closes the sheet and showFeedBack moves to the feedback
     * screen whatever value they carry. showInAppRating acts only on true. showRTAFromPS triggers
     * getRatingFromPS and logs a like event.
     */
    private fun addObservers() {
        rateTheAppViewModel.dialogDismiss.observe(this) { dismiss() }
        rateTheAppViewModel.showFeedBack.observe(this) { showFeedBack() }
        rateTheAppViewModel.showInAppRating.observe(this) {
            if (it == true) {
                KibanaEventTracker.getInstance().logNewRTAInAppRating()
                // INVISIBLE rather than GONE leaves the sheet's layout size unchanged.
                requireView().visibility = View.INVISIBLE //we should hide this dialog before showing  Inapp rating dialoge
                rateTheAppViewModel.inAppRating(requireActivity())
            }
        }

        rateTheAppViewModel.showRTAFromPS.observe(this) {
            rateTheAppViewModel.getRatingFromPS()
            KibanaEventTracker.getInstance().logNewRTADialogLikeEvent()
        }
    }

    /**
     * Returns the configured ratingFillColor when it is valid, otherwise the
     * feedback_rating_fill_color resource.
     */
    private fun getRatingFillColor(): Int {
        val playMarketConfig = AppConfig.instance().playMarketConfig

        return if (playMarketConfig != null && playMarketConfig.newRateMyAppStyleGuideConfig != null && Utility.isValidColor(
                playMarketConfig.newRateMyAppStyleGuideConfig.ratingFillColor
            )
        ) {
            Color.parseColor(playMarketConfig.newRateMyAppStyleGuideConfig.ratingFillColor)
        } else {
            ContextCompat.getColor(requireContext(), R.color.feedback_rating_fill_color)
        }
    }

    /**
     * Casts every child of the star row to AppCompatImageView, so the row must hold only such
     * views; each one is set to its empty image.
     */
    private fun setupRatingImageViews(ratingImageLayout: LinearLayout) {

        val FeedBackSubmitButtonColor =
            if (binding.isEpcotEnabled == true) ThemeHelper.getPositiveBtnBg() else getPositiveButtonColor()

        binding.feedbackSubmitBtn.setLayoutEnabled(true)
        setFeedBackSubmitButtonColor(FeedBackSubmitButtonColor)

        for (i in 0 until ratingImageLayout.childCount) {
            val ratingImage = ratingImageLayout.getChildAt(i) as AppCompatImageView
            loadEmptyStar(ratingImage)
        }
    }

    /**
     * Builds both entry buttons' drawables, then wires the clicks. The positive button defers to
     * the view model, while the negative one goes straight to showFeedBack. The close button and
     * the drag handle dismiss without calling handleDismiss, so those closes are not logged here.
     */
    private fun handleRTAEntryScreen() {

        setRTAPositiveButtonDrawable()
        setRTANegativeButtonDrawable()
        binding.rtaEntryScreenPositiveBtn.setOnClickListener {
            rateTheAppViewModel.handleRTAPositiveButtonClick()
        }
        binding.rtaEntryScreenNegativeBtn.setOnClickListener { showFeedBack() }
        binding.btnClose.setOnClickListener { dismiss() }
        binding.imgHandle.setOnClickListener {
            dismiss()
        }

        //change text color
        val appConfig = AppConfig.instance()
        // Runs after colorThemingForAll and after the drawable helpers. A valid
        // rtaPositiveButtonTextColor therefore wins over both epcot and unified-style colours on
        // these two buttons; the v4 done button is not touched here.
        if (Utility.isValidColor(appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonTextColor)) {
            binding.rtaEntryScreenPositiveBtn.setTextColor(
                Color.parseColor(
                    appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig!!.rtaPositiveButtonTextColor
                )
            )
            binding.rtaFinalScrDoneBtn.setTextColor(Color.parseColor(appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig!!.rtaPositiveButtonTextColor))
        }
    }


    /**
     * Returns nothing and stores its result in binding.isEpcotEnabled. When the feature flag is
     * on, it initialises ThemeHelper, recolours the sheet background shape and stores true. Any
     * exception is logged and the flag falls through to false, although the background may already
     * have been changed by then.
     */
    private fun isEpcotEnabled() {

        try {
            if (AppConfig.instance().featuresConfig.isEnableEpcotFeature) {
                ThemeHelper.initialize()
                val gradientDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bottomsheet_shape) as GradientDrawable?
                gradientDrawable?.setColor(ThemeHelper.getEpcotBackgroundColor())
                binding.bottomSheet.background = gradientDrawable
                binding.isEpcotEnabled = true
                return
            }
        } catch (e: Exception) {
            Logger.e(
                "exception",
                "message" + e.message
            )
        }
        binding.isEpcotEnabled = false

    }

    /**
     * Applies text styling for every screen. With epcot on, ThemeHelper supplies all colours and
     * the drag handle tint. Otherwise the style guide's unified styles apply: fonts are set for
     * each element unconditionally, colours only when they pass Utility.isValidColor, and sizes
     * only when greater than zero. If the style guide or its unifiedAppStyles is null, nothing
     * changes and the layout's own styling remains.
     */
    private fun colorThemingForAll() {

        if (binding.isEpcotEnabled == true) {
            binding.rtaEntryScreenTitle.setTextColor(ThemeHelper.getTitleColor())
            binding.rtaEntryScreenDesc.setTextColor(ThemeHelper.getDescColor())
            binding.rtaEntryScreenDesc2.setTextColor(ThemeHelper.getTitleColor())
            binding.rtaEntryScreenPositiveBtn.setTextColor(ThemeHelper.getPositiveBtnTxtColor())
            binding.rtaEntryScreenNegativeBtn.setTextColor(ThemeHelper.getNegativeBtnTxtColor())
            binding.feedbackTitle.setTextColor(ThemeHelper.getTitleColor())
            binding.feedbackDesc.setTextColor(ThemeHelper.getTitleColor())
            binding.feedbackEditText.setTextColor(ThemeHelper.getTitleColor())
            binding.feedbackSubmitBtn.buttonLabelTextView.setTextColor(ThemeHelper.getPositiveBtnTxtColor())
            binding.thankyouScreenTitle.setTextColor(ThemeHelper.getTitleColor())
            binding.thankyouScreenDesc.setTextColor(ThemeHelper.getDescColor())

            binding.v4RtaFinalScrDoneBtn.setTextColor(ThemeHelper.getPositiveBtnTxtColor())
            binding.v4ThankyouScreenTitle.setTextColor(ThemeHelper.getTitleColor())
            binding.v4ThankyouScreenDesc.setTextColor(ThemeHelper.getDescColor())
            ImageViewCompat.setImageTintList(
                binding.imgHandle,
                ColorStateList.valueOf(ThemeHelper.getCancelIconColor())
            );
        } else {

            val appConfig = AppConfig.instance()
            appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig?.let { appStyles ->
                appStyles.unifiedAppStyles?.let { unifiedAppStyles ->
                    binding.rtaEntryScreenTitle.setTypeface(
                        context?.let { context ->
                            ResourcesCompat.getFont(
                                context, Utility.getFontIdBasedOnFont(
                                    unifiedAppStyles.feedbackFirstScreenTitleFont
                                )
                            )
                        }
                    )
                    // textSize assigned this way is read in sp; a size of 0 or less keeps the
                    // layout's size.
                    if (unifiedAppStyles.feedbackFirstScreenTitleSize > 0) {
                        binding.rtaEntryScreenTitle.textSize =
                            unifiedAppStyles.feedbackFirstScreenTitleSize.toFloat()
                    }

                    if (Utility.isValidColor(unifiedAppStyles.feedbackFirstScreenTitleColor)) {
                        binding.rtaEntryScreenTitle.setTextColor(
                            Color.parseColor(
                                unifiedAppStyles.feedbackFirstScreenTitleColor
                            )
                        )
                    }

                    binding.rtaEntryScreenDesc.setTypeface(
                        context?.let { context ->
                            ResourcesCompat.getFont(
                                context, Utility.getFontIdBasedOnFont(
                                    unifiedAppStyles.feedbackFirstScreenSubTitleFont
                                )
                            )
                        }
                    )
                    // The second entry description shares the first one's font, colour and size
                    // settings.
                    binding.rtaEntryScreenDesc2.setTypeface(
                        context?.let { context ->
                            ResourcesCompat.getFont(
                                context, Utility.getFontIdBasedOnFont(
                                    unifiedAppStyles.feedbackFirstScreenSubTitleFont
                                )
                            )
                        }
                    )
                    if (Utility.isValidColor(unifiedAppStyles.feedbackFirstScreenSubTitleColor)) {
                        binding.rtaEntryScreenDesc.setTextColor(
                            Color.parseColor(
                                unifiedAppStyles.feedbackFirstScreenSubTitleColor
                            )
                        )
                        binding.rtaEntryScreenDesc2.setTextColor(
                            Color.parseColor(
                                unifiedAppStyles.feedbackFirstScreenSubTitleColor
                            )
                        )
                    }

                    if (unifiedAppStyles.feedbackFirstScreenSubTitleSize > 0) {
                        binding.rtaEntryScreenDesc.textSize =
                            unifiedAppStyles.feedbackFirstScreenSubTitleSize.toFloat()
                        binding.rtaEntryScreenDesc2.textSize =
                            unifiedAppStyles.feedbackFirstScreenSubTitleSize.toFloat()
                    }

                    binding.rtaEntryScreenNegativeBtn.setTypeface(
                        context?.let { context ->
                            ResourcesCompat.getFont(
                                context, Utility.getFontIdBasedOnFont(
                                    unifiedAppStyles.feedbackFirstScreenSecondaryBtnFont
                                )
                            )
                        }
                    )
                    if (Utility.isValidColor(unifiedAppStyles.feedbackFirstScreenSecondaryBtnTextColor)) {
                        binding.rtaEntryScreenNegativeBtn.setTextColor(
                            Color.parseColor(
                                unifiedAppStyles.feedbackFirstScreenSecondaryBtnTextColor
                            )
                        )
                    }
                    if (unifiedAppStyles.feedbackFirstScreenSecondaryBtnFontSize > 0) {
                        binding.rtaEntryScreenNegativeBtn.textSize =
                            unifiedAppStyles.feedbackFirstScreenSecondaryBtnFontSize.toFloat()
                    }

                    binding.rtaEntryScreenPositiveBtn.setTypeface(
                        context?.let { context ->
                            ResourcesCompat.getFont(
                                context, Utility.getFontIdBasedOnFont(
                                    unifiedAppStyles.feedbackFirstScreenPrimaryBtnFont
                                )
                            )
                        }
                    )
                    if (Utility.isValidColor(unifiedAppStyles.feedbackFirstScreenPrimaryBtnTextColor)) {
                        binding.rtaEntryScreenPositiveBtn.setTextColor(
                            Color.parseColor(
                                unifiedAppStyles.feedbackFirstScreenPrimaryBtnTextColor
                            )
                        )
                    }
                    if (unifiedAppStyles.feedbackFirstScreenPrimaryBtnFontSize > 0) {
                        binding.rtaEntryScreenPositiveBtn.textSize =
                            unifiedAppStyles.feedbackFirstScreenPrimaryBtnFontSize.toFloat()
                    }
                    binding.feedbackTitle.setTypeface(
                        context?.let { context ->
                            ResourcesCompat.getFont(
                                context, Utility.getFontIdBasedOnFont(
                                    unifiedAppStyles.feedbackSecondScreenTitleFont
                                )
                            )
                        }
                    )
                    // The description above the comment box takes the comment text font, not a
                    // title font.
                    binding.feedbackDesc.setTypeface(
                        context?.let { context ->
                            ResourcesCompat.getFont(
                                context, Utility.getFontIdBasedOnFont(
                                    unifiedAppStyles.feedbackSecondScreenCommentTextFont

                                )
                            )
                        }
                    )
                    binding.feedbackEditText.setTypeface(
                        context?.let { context ->
                            ResourcesCompat.getFont(
                                context, Utility.getFontIdBasedOnFont(
                                    unifiedAppStyles.feedbackSecondScreenCommentTextFont
                                )
                            )
                        }
                    )
                    if (Utility.isValidColor(unifiedAppStyles.feedbackSecondScreenTitleColor)) {
                        binding.feedbackTitle.setTextColor(
                            Color.parseColor(
                                unifiedAppStyles.feedbackSecondScreenTitleColor
                            )
                        )
                    }
                    if (Utility.isValidColor(unifiedAppStyles.feedbackSecondScreenDescTextColor)) {
                        binding.feedbackDesc.setTextColor(
                            Color.parseColor(
                                unifiedAppStyles.feedbackSecondScreenDescTextColor
                            )
                        )
                    }
                    if (Utility.isValidColor(unifiedAppStyles.feedbackSecondScreenCommentTextColor)) {
                        binding.feedbackEditText.setTextColor(
                            Color.parseColor(
                                unifiedAppStyles.feedbackSecondScreenCommentTextColor
                            )
                        )
                    }
                    if (Utility.isValidColor(unifiedAppStyles.feedbackSecondScreenCommentHintTextColor)) {
                        binding.feedbackEditText.setHintTextColor(
                            Color.parseColor(
                                unifiedAppStyles.feedbackSecondScreenCommentHintTextColor
                            )
                        )
                    }
                    if (unifiedAppStyles.feedbackSecondScreenCommentTextFontSize > 0) {
                        binding.feedbackEditText.textSize =
                            unifiedAppStyles.feedbackSecondScreenCommentTextFontSize.toFloat()
                    }

                    binding.feedbackSubmitBtn.buttonLabelTextView.setTypeface(
                        context?.let { context ->
                            ResourcesCompat.getFont(
                                context, Utility.getFontIdBasedOnFont(
                                    unifiedAppStyles.feedbackSecondScreenSubmitBtnTextFont
                                )
                            )
                        }
                    )

                    if (Utility.isValidColor(unifiedAppStyles.feedbackSecondScreenSubmitBtnTextColor)) {
                        binding.feedbackSubmitBtn.buttonLabelTextView.setTextColor(
                            Color.parseColor(
                                unifiedAppStyles.feedbackSecondScreenSubmitBtnTextColor
                            )
                        )
                    }

                    if (unifiedAppStyles.feedbackSecondScreenSubmitBtnTextFontSize > 0) {
                        binding.feedbackSubmitBtn.buttonLabelTextView.textSize =
                            unifiedAppStyles.feedbackSecondScreenSubmitBtnTextFontSize.toFloat()
                    }

                    // The version 3 done button takes the submit button's font; its colour comes
                    // from setRTAPositiveButtonDrawable and handleRTAEntryScreen.
                    binding.rtaFinalScrDoneBtn.setTypeface(
                        context?.let { context ->
                            ResourcesCompat.getFont(
                                context, Utility.getFontIdBasedOnFont(
                                    unifiedAppStyles.feedbackSecondScreenSubmitBtnTextFont
                                )
                            )
                        }
                    )


                    //V4
                    binding.v4RtaFinalScrDoneBtn.setTypeface(
                        context?.let { context ->
                            ResourcesCompat.getFont(
                                context, Utility.getFontIdBasedOnFont(
                                    unifiedAppStyles.feedbackSecondScreenSubmitBtnTextFont

                                )
                            )
                        }
                    )

                    if (Utility.isValidColor(unifiedAppStyles.feedbackSecondScreenSubmitBtnTextColor)) {
                        binding.v4RtaFinalScrDoneBtn.setTextColor(
                            Color.parseColor(
                                unifiedAppStyles.feedbackSecondScreenSubmitBtnTextColor
                            )
                        )
                    }


                    binding.btnClose.setTypeface(
                        context?.let { context ->
                            ResourcesCompat.getFont(
                                context, Utility.getFontIdBasedOnFont(
                                    unifiedAppStyles.feedbackCloseBtnFont
                                )
                            )
                        }
                    )


                    binding.v4ThankyouScreenTitle.setTypeface(
                        context?.let { context ->
                            ResourcesCompat.getFont(
                                context, Utility.getFontIdBasedOnFont(
                                    unifiedAppStyles.feedbackThirdScreenTitleFont
                                )
                            )
                        }
                    )

                    if (Utility.isValidColor(unifiedAppStyles.feedbackThirdScreenTitleColor)) {
                        binding.v4ThankyouScreenTitle.setTextColor(
                            Color.parseColor(
                                unifiedAppStyles.feedbackThirdScreenTitleColor
                            )
                        )
                    }
                    // The shared thank-you title is sized from feedbackFirstScreenTitleSize, so it
                    // follows the entry title's size; the v4 title keeps its layout size.
                    if (unifiedAppStyles.feedbackFirstScreenTitleSize > 0) {
                        binding.thankyouScreenTitle.textSize =
                            unifiedAppStyles.feedbackFirstScreenTitleSize.toFloat()
                    }

                    if (Utility.isValidColor(unifiedAppStyles.feedbackThirdScreenTitleColor)) {
                        binding.thankyouScreenTitle.setTextColor(
                            Color.parseColor(
                                unifiedAppStyles.feedbackThirdScreenTitleColor
                            )
                        )
                    }

                    if (Utility.isValidColor(unifiedAppStyles.feedbackThirdScreenSubTitleColor)) {
                        binding.thankyouScreenDesc.setTextColor(
                            Color.parseColor(
                                unifiedAppStyles.feedbackThirdScreenSubTitleColor
                            )
                        )
                    }


                    binding.v4ThankyouScreenDesc.setTypeface(
                        context?.let { context ->
                            ResourcesCompat.getFont(
                                context, Utility.getFontIdBasedOnFont(
                                    unifiedAppStyles.feedbackThirdScreenSubTitleFont
                                )
                            )
                        }
                    )

                    if (Utility.isValidColor(unifiedAppStyles.feedbackThirdScreenSubTitleColor)) {
                        binding.v4ThankyouScreenDesc.setTextColor(
                            Color.parseColor(
                                unifiedAppStyles.feedbackThirdScreenSubTitleColor
                            )
                        )
                    }
                    if (unifiedAppStyles.feedbackThirdScreenSubTitleFontSize > 0) {
                        binding.thankyouScreenDesc.textSize =
                            unifiedAppStyles.feedbackThirdScreenSubTitleFontSize.toFloat()
                    }

                    // Shows or hides the version 3 done button; the v4 done button's visibility is
                    // left to the layout.
                    if (unifiedAppStyles.isFeedbackThirdScreenDoneBtnShow) {
                        binding.rtaFinalScrDoneBtn.visibility = View.VISIBLE
                    } else {
                        binding.rtaFinalScrDoneBtn.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * One mutated drawable becomes the background of all three positive-style buttons, so the
     * three casts return the same GradientDrawable and every colour or radius change reaches all
     * three at once. mutate keeps these changes from reaching other users of the resource. With
     * epcot, the radius comes from rta_rounded_corners only when roundedCorners is on; otherwise
     * the resource's own radius stays. Without epcot, a configured radius is used when set, and 0
     * otherwise.
     */
    private fun setRTAPositiveButtonDrawable() {
        val positiveBtnDrawable = ContextCompat.getDrawable(
            requireContext(), R.drawable.soft_upgrade_get_the_app
        )?.mutate()
        binding.rtaEntryScreenPositiveBtn.background = positiveBtnDrawable
        binding.rtaFinalScrDoneBtn.background = positiveBtnDrawable
        binding.v4RtaFinalScrDoneBtn.background = positiveBtnDrawable

        val positiveBtnGradient = binding.rtaEntryScreenPositiveBtn.background as GradientDrawable
        val positiveBtnGradient2 = binding.rtaFinalScrDoneBtn.background as GradientDrawable
        val positiveBtnGradient3 = binding.v4RtaFinalScrDoneBtn.background as GradientDrawable

        if (binding.isEpcotEnabled == true) {

            positiveBtnGradient.setColor(ThemeHelper.getPositiveBtnBg())
            positiveBtnGradient2.setColor(ThemeHelper.getPositiveBtnBg())
            positiveBtnGradient3.setColor(ThemeHelper.getPositiveBtnBg())

            binding.rtaEntryScreenPositiveBtn.setTextColor(ThemeHelper.getPositiveBtnTxtColor())
            binding.rtaFinalScrDoneBtn.setTextColor(ThemeHelper.getPositiveBtnTxtColor())
            binding.v4RtaFinalScrDoneBtn.setTextColor(ThemeHelper.getPositiveBtnTxtColor())

            if (roundedCorners) {
                val radius =
                    resources.getDimensionPixelSize(R.dimen.rta_rounded_corners).toFloat()
                positiveBtnGradient.cornerRadius = radius
                positiveBtnGradient2.cornerRadius = radius
                positiveBtnGradient3.cornerRadius = radius
            }
        } else {
            val appConfig = AppConfig.instance()
            //set button background gradient color
            if (Utility.isValidColor(
                    appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonColor
                )
            ) {
                positiveBtnGradient.setColor(
                    Color.parseColor(appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonColor)
                )

                positiveBtnGradient2.setColor(
                    Color.parseColor(appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonColor)
                )
                positiveBtnGradient3.setColor(
                    Color.parseColor(appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonColor)
                )
            }
            //set button text color
            if (Utility.isValidColor(
                    appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonTextColor
                )
            ) {
                binding.rtaEntryScreenPositiveBtn.setTextColor(

                    Color.parseColor(
                        appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonTextColor
                    )
                )
                binding.rtaFinalScrDoneBtn.setTextColor(

                    Color.parseColor(
                        appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonTextColor
                    )
                )
                binding.v4RtaFinalScrDoneBtn.setTextColor(

                    Color.parseColor(
                        appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonTextColor
                    )
                )
            }

            if (roundedCorners &&
                appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig?.cornerRadius?.isNotEmpty() == true
            ) {
                // cornerRadius is text and is parsed with toFloat, which throws for non-numeric
                // values, before it goes through Utility.convertPixelForDp.
                positiveBtnGradient.cornerRadius = Utility.convertPixelForDp(
                    requireContext(),
                    appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig?.cornerRadius!!
                        .toFloat()
                )
                positiveBtnGradient2.cornerRadius = Utility.convertPixelForDp(
                    requireContext(),
                    appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig?.cornerRadius!!
                        .toFloat()
                )
                positiveBtnGradient3.cornerRadius = Utility.convertPixelForDp(
                    requireContext(),
                    appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig?.cornerRadius!!
                        .toFloat()
                )
            } else {
                //no corner radius when rounded corners are off or no radius is defined
                positiveBtnGradient.cornerRadius = 0f
                positiveBtnGradient2.cornerRadius = 0f
                positiveBtnGradient3.cornerRadius = 0f
            }
        }
    }

    /**
     * Gives the entry screen's negative button a bordered background with a 2 px stroke. With
     * epcot, the stroke and text colours come from ThemeHelper; otherwise they come from
     * feedbackFirstScreenSecondaryBtnTextColor when that is valid. Unlike the positive buttons,
     * the radius is left as the resource defines it when no rounded radius applies.
     */
    private fun setRTANegativeButtonDrawable() {
        val negativeBtnDrawable = ContextCompat.getDrawable(
            requireContext(), R.drawable.transparent_bordered_btn
        )
        binding.rtaEntryScreenNegativeBtn.background = negativeBtnDrawable
        val negativeBtnGradient = binding.rtaEntryScreenNegativeBtn.background as GradientDrawable
        if (binding.isEpcotEnabled == true) {
            negativeBtnGradient.setStroke(2, ThemeHelper.getNegativeButtonStrokeColor())
            binding.rtaEntryScreenNegativeBtn.setTextColor(ThemeHelper.getNegativeBtnTxtColor())
            if (roundedCorners) {
                val radius =
                    resources.getDimensionPixelSize(R.dimen.rta_rounded_corners).toFloat()
                negativeBtnGradient.cornerRadius = radius
            }
        } else {
            val appConfig = AppConfig.instance()
            //set stroke and text color
            if (Utility.isValidColor(
                    appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig?.unifiedAppStyles?.feedbackFirstScreenSecondaryBtnTextColor
                )
            ) {
                negativeBtnGradient.setStroke(
                    2, Color.parseColor(
                        appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig?.unifiedAppStyles?.feedbackFirstScreenSecondaryBtnTextColor
                    )
                )
                binding.rtaEntryScreenNegativeBtn.setTextColor(
                    Color.parseColor(
                        appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig?.unifiedAppStyles?.feedbackFirstScreenSecondaryBtnTextColor
                    )
                )
            }
            if (roundedCorners &&
                appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig?.cornerRadius?.isNotEmpty() == true
            ) {
                negativeBtnGradient.cornerRadius = Utility.convertPixelForDp(
                    requireContext(),
                    appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig?.cornerRadius!!
                        .toFloat()
                )
            }
        }
    }

    /**
     * A positive feedbackTextMaxLength replaces the box's input filters with a single length
     * limit; zero or less leaves the filters as they are. The keyboard is hidden whenever the box
     * loses focus.
     */
    private fun setUpFeedBackEditText() {
        if (AppConfig.instance().feedbackConfig.feedbackTextMaxLength > 0) {
            binding.feedbackEditText.filters =
                arrayOf<InputFilter>(
                    InputFilter.LengthFilter(AppConfig.instance().feedbackConfig.feedbackTextMaxLength),
                )
        }

        binding.feedbackEditText.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                UiHelper.hideVirtualKeyboard(binding.feedbackEditText, 0)
            }
        }
    }

    /**
     * Fades the submit button out over animDuration, then hides the feedback screen and shows the
     * thank-you screen for the version. Version 4 shows its own screen and waits for its done
     * button. Other versions fade the shared thank-you screen in after animDelay, then close the
     * sheet after thankYouDismissTime. With default values that is 750 + 200 + 750 + 5000 = 6700
     * ms after the fade starts, or 8700 ms after the submit tap.
     */
    private fun showThankYouPage() {

        binding.feedbackSubmitBtn.animate().alpha(0f).setDuration(animDuration)
            .setInterpolator(LinearInterpolator()).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Animation is ended
                    super.onAnimationEnd(animation)
                    binding.feedbackScreen.visibility = View.GONE
                    if (AppConfig.instance().featuresConfig.getRateMyAppVersion() == 2) {
                        binding.thankYouScreen.visibility = View.VISIBLE
                        binding.rtaFinalDoneLottie.visibility = View.GONE
                        binding.imgSuccess.visibility = View.VISIBLE
                        binding.v4ThankYouScreen.visibility = View.GONE
                    }
                    if (AppConfig.instance().featuresConfig.getRateMyAppVersion() == 3) {
                        binding.thankYouScreen.visibility = View.VISIBLE
                        binding.imgSuccess.visibility = View.GONE
                        binding.rtaFinalDoneLottie.visibility = View.VISIBLE
                        binding.v4ThankYouScreen.visibility = View.GONE
                    }
                    if (AppConfig.instance().featuresConfig.getRateMyAppVersion() == 4) {
                        binding.v4ThankYouScreen.visibility = View.VISIBLE

                        // The v4 screen has no timer, so besides back, outside touch and swipe,
                        // only this done button closes it.
                        binding.v4RtaFinalScrDoneBtn.setOnClickListener { dismiss() }
                    } else {
                        binding.thankYouScreen.alpha = 0f
                        binding.thankYouScreen.animate().alpha(1f).setDuration(animDuration)
                            .setInterpolator(LinearInterpolator())
                            .setStartDelay(animDelay
                            ).setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    // close the dialog after the confirmation screen was shown
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        // The isAdded check skips dismiss when the fragment has
                                        // already left its manager during the wait, for example
                                        // after the done button closed it.
                                        if (isAdded) dismiss()
                                    }, thankYouDismissTime)
                                }
                            })
                            .start()
                        binding.rtaFinalScrDoneBtn.setOnClickListener { dismiss() }
                    }
                }
            }).start()
    }

    /**
     * Moves from the entry screen to the feedback screen. The prefs and the dislike event are
     * written at once, before the fade. The entry screen fades out and only then does the feedback
     * screen fade in. Meanwhile the comment box, the disabled grey submit button and this
     * fragment's registration as its listener are set up straight away. A valid
     * rtaPositiveButtonTextColor also colours the button label and its loader.
     */
    private fun showFeedBack() {
        Prefs.setRateAppPending(activity, false)
        Prefs.setRatingGiven(activity, true)
        KibanaEventTracker.getInstance().logNewRTADialogDisLikeEvent()
        binding.rtaEntryScreen.animate()
            .alpha(0f)
            .setDuration(animDuration)
            .setInterpolator(LinearInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Animation is ended
                    super.onAnimationEnd(animation)
                    binding.rtaEntryScreen.visibility = View.GONE
                    binding.rtsThumbsup.visibility = View.GONE

                    binding.feedbackScreen.visibility = View.VISIBLE
                    binding.feedbackScreen.alpha = 0f
                    binding.feedbackScreen.animate().alpha(1f)
                        .setDuration(animDuration)
                        .setInterpolator(LinearInterpolator())
                        .setStartDelay(animDelay).start()
                }
            }).start()
        setUpFeedBackEditText()
        binding.feedbackSubmitBtn.setLayoutEnabled(false)
        binding.feedbackSubmitBtn.setListener(this)
        setFeedBackSubmitButtonColor(
            ContextCompat.getColor(
                requireContext(), R.color.button_disabled_color
            )

        )
        val appConfig = AppConfig.instance()
        if (Utility.isValidColor(
                appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonTextColor
            )
        ) {
            binding.feedbackSubmitBtn.buttonLabelTextView.setTextColor(
                Color.parseColor(
                    appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonTextColor
                )
            )
            binding.feedbackSubmitBtn.setDEFAULT_LOADER_COLOR(
                Color.parseColor(
                    appConfig.playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonTextColor
                )
            )
        }

    }

    /**
     * Returns the configured rtaPositiveButtonColor when it is valid, otherwise the
     * feedback_positive_button resource; used for the submit button when epcot is off.
     */
    private fun getPositiveButtonColor(): Int {
        val rtaPositiveButtonColor: String? =
            AppConfig.instance().playMarketConfig?.newRateMyAppStyleGuideConfig?.rtaPositiveButtonColor
        return if (Utility.isValidColor(rtaPositiveButtonColor)) {
            Color.parseColor(rtaPositiveButtonColor)
        } else {
            ContextCompat.getColor(
                requireContext(), R.color.feedback_positive_button
            )
        }

    }

    /**
     * Builds a fresh mutated copy of the submit shape on each call, so earlier colours do not
     * carry over and the resource's other users are not changed. For example, the grey from
     * showFeedBack and the later positive colour from a star tap each get their own drawable. The
     * radius follows the config only when roundedCorners is on and cornerRadius is non-empty;
     * otherwise the corners are square.
     */
    private fun setFeedBackSubmitButtonColor(color: Int) {
        val drawable: Drawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.epcot_feedback_submit_btn)!!.mutate()
        val gradientDrawable: GradientDrawable = drawable as GradientDrawable
        gradientDrawable.setColor(color)
        val cornerRadius: String? =
            AppConfig.instance().playMarketConfig?.newRateMyAppStyleGuideConfig?.cornerRadius

        if (roundedCorners && !cornerRadius.isNullOrEmpty()) {
            gradientDrawable.cornerRadius =
                Utility.convertPixelForDp(requireContext(), cornerRadius.toFloat())
        } else {
            gradientDrawable.cornerRadius = 0f
        }
        binding.feedbackSubmitBtn.setButtonColor(color, gradientDrawable)
    }

    /**
     * Copies the window's current attributes, keeps the height wrapping its content and sets the
     * width from the display. Portrait uses the full width and landscape 80%, so a 2400 px wide
     * landscape display gives a 1920 px sheet. If the dialog or its window is null, the new
     * attributes are not applied, but setAlignment still runs.
     */
    private fun handleBottomSheetWidth() {
        val orientation = resources.configuration.orientation
        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog?.window?.attributes)
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.width = getDeviceWidth().toInt()
            setAlignment(true)
        } else {
            params.width = (getDeviceWidth() * 0.8).toInt()
            setAlignment(false)
        }
        dialog?.window?.attributes = params
    }

    /**
     * Centres the texts in landscape and in version 3; in portrait, other versions align them to
     * the start. Portrait gives the comment box 8 minimum lines and the ratingBar guide percent 0,
     * while landscape gives 4 lines and 0.5. The ratingBar's layout params must be
     * ConstraintLayout params, or the cast throws.
     */
    private fun setAlignment(isPortrait: Boolean) {
        val glParams = binding.ratingBar.layoutParams as ConstraintLayout.LayoutParams
        var gravity = Gravity.CENTER
        if (AppConfig.instance()
                .featuresConfig.rateMyAppVersion != 3 && isPortrait
        ) gravity =
            Gravity.START
        if (isPortrait) {
            binding.feedbackEditText.minLines = potraitMinLines
            glParams.guidePercent = 0f
        } else {
            binding.feedbackEditText.minLines = landscapeMinLines
            glParams.guidePercent = 0.5f
        }
        binding.rtaEntryScreenTitle.gravity = gravity
        binding.rtaEntryScreenDesc.gravity = gravity
        binding.rtaEntryScreenDesc2.gravity = gravity
        binding.feedbackTitle.gravity = gravity
        binding.feedbackDesc.gravity = gravity
        binding.thankyouScreenTitle.gravity = gravity
        binding.thankyouScreenDesc.gravity = gravity
    }

    /**
     * Width in pixels from the resources' display metrics, which follow the current orientation.
     */
    private fun getDeviceWidth(): Float {
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        return displayMetrics.widthPixels.toFloat()
    }

    /**
     * Fills texts from the site core localisation for versions 4, 3 and 2. Any key whose lookup
     * yields null, and every key when siteCoreData is null, leaves the layout's own text. Version
     * 4 also centres its titles and descriptions and inserts the brand into the entry description
     * through replaceString; version 3 does the same insertion in the feedback title. Any other
     * version changes no text.
     */
    private fun setSiteCoreStringsForRateTheApp() {
        val siteCoreData = BetdroidApplication.instance().siteCoreData

        //v4
        if (AppConfig.instance().featuresConfig.getRateMyAppVersion() == 4) {


            val title: String? = siteCoreData?.getLocalizationStringsContent(
                feedbackV4_first_header_title
            )
            if (title != null) {
                binding.rtaEntryScreenTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
                binding.rtaEntryScreenTitle.text = title
            }

            val desc: String? = siteCoreData?.getLocalizationStringsContent(
                feedbackV4_first_sub_header_title
            )
            if (desc != null) {
                binding.rtaEntryScreenDesc.textAlignment = View.TEXT_ALIGNMENT_CENTER
                binding.rtaEntryScreenDesc.text = replaceString(desc)
            }

            val RTANegativeBtnText: String? = siteCoreData?.getLocalizationStringsContent(
                feedbackV4_first_secondary_button_title
            )
            if (RTANegativeBtnText != null) {
                binding.rtaEntryScreenNegativeBtn.text = RTANegativeBtnText

            }
            val RTAPositiveBtnText: String? = siteCoreData?.getLocalizationStringsContent(
                feedbackV4_first_primary_button_title
            )
            if (RTAPositiveBtnText != null) {
                binding.rtaEntryScreenPositiveBtn.text = RTAPositiveBtnText

            }

            val secondScreenTitle: String? = siteCoreData?.getLocalizationStringsContent(
                feedbackV4_second_header_title
            )
            if (secondScreenTitle != null) {
                binding.feedbackTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
                binding.feedbackTitle.text = secondScreenTitle

            }
            val secondScreenPlaceHolder: String? = siteCoreData?.getLocalizationStringsContent(
                feedbackV4_second_comment_placeholder_title
            )
            if (secondScreenPlaceHolder != null) {
                binding.feedbackEditText.hint = secondScreenPlaceHolder

            }
            val secondScreenSubmitBtnTitle: String? = siteCoreData?.getLocalizationStringsContent(
                feedbackV4_second_send_button_title
            )
            if (secondScreenSubmitBtnTitle != null) {
                binding.feedbackSubmitBtn.buttonLabel = secondScreenSubmitBtnTitle
            }

            val ThirdScreenSubmitBtnTitle: String? = siteCoreData?.getLocalizationStringsContent(
                feedbackV4_third_done_button_title
            )
            if (ThirdScreenSubmitBtnTitle != null) {
                binding.v4RtaFinalScrDoneBtn.text = ThirdScreenSubmitBtnTitle

            }

            val closeBtnTitle: String? =
                siteCoreData?.getLocalizationStringsContent(
                    feedbackV4_header_close_button_title
                )
            if (closeBtnTitle != null) {
                binding.btnClose.text = closeBtnTitle

            }

            val v4ThankyouScreenTitle: String? = siteCoreData?.getLocalizationStringsContent(
                feedbackV4_third_header_title
            )
            if (v4ThankyouScreenTitle != null) {
                binding.v4ThankyouScreenTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
                binding.v4ThankyouScreenTitle.text = v4ThankyouScreenTitle

            }

            val v4ThankyouScreenDesc: String? = siteCoreData?.getLocalizationStringsContent(
                feedbackV4_third_sub_header_title
            )
            if (v4ThankyouScreenDesc != null) {
                binding.v4ThankyouScreenDesc.textAlignment = View.TEXT_ALIGNMENT_CENTER
                binding.v4ThankyouScreenDesc.text = v4ThankyouScreenDesc

            }


        } else if (AppConfig.instance().featuresConfig.getRateMyAppVersion() == 3) {
            val title: String? = siteCoreData?.getLocalizationStringsContent(
                feedback_first_header_title
            )
            if (title != null) {
                binding.rtaEntryScreenTitle.text = title
            }

            val desc: String? = siteCoreData?.getLocalizationStringsContent(
                feedback_first_sub_header_title
            )
            if (desc != null) {
                binding.rtaEntryScreenDesc.text = desc
            }

            val RTANegativeBtnText: String? = siteCoreData?.getLocalizationStringsContent(
                feedback_first_secondary_button_title
            )
            if (RTANegativeBtnText != null) {
                binding.rtaEntryScreenNegativeBtn.text = RTANegativeBtnText

            }
            val RTAPositiveBtnText: String? = siteCoreData?.getLocalizationStringsContent(
                feedback_first_primary_button_title
            )
            if (RTAPositiveBtnText != null) {
                binding.rtaEntryScreenPositiveBtn.text = RTAPositiveBtnText

            }

            val secondScreenTitle: String? = siteCoreData?.getLocalizationStringsContent(
                feedback_second_header_title
            )
            if (secondScreenTitle != null) {
                binding.feedbackTitle.text = replaceString(secondScreenTitle)

            }
            val secondScreenPlaceHolder: String? = siteCoreData?.getLocalizationStringsContent(
                feedback_second_comment_placeholder_title
            )
            if (secondScreenPlaceHolder != null) {
                binding.feedbackEditText.hint = secondScreenPlaceHolder

            }
            val secondScreenSubmitBtnTitle: String? = siteCoreData?.getLocalizationStringsContent(
                feedback_second_submit_button_title
            )
            if (secondScreenSubmitBtnTitle != null) {
                binding.feedbackSubmitBtn.buttonLabel = secondScreenSubmitBtnTitle

            }
            val ThirdScreenTitle: String? = siteCoreData?.getLocalizationStringsContent(
                feedback_third_header_title
            )
            if (ThirdScreenTitle != null) {
                binding.thankyouScreenTitle.text = ThirdScreenTitle

            }
            val ThirdScreenDesc: String? = siteCoreData?.getLocalizationStringsContent(
                feedback_third_sub_header_title
            )
            if (ThirdScreenDesc != null) {
                binding.thankyouScreenDesc.text = ThirdScreenDesc

            }

        } else if (AppConfig.instance().featuresConfig.getRateMyAppVersion() == 2) {
            val title: String? = siteCoreData?.getLocalizationStringsContent(
                RTA_ENTRY_SCREEN_TITLE
            )
            if (title != null) {
                binding.rtaEntryScreenTitle.text = title

            }
            val priDesc: String? = siteCoreData?.getLocalizationStringsContent(
                RTA_ENTRY_SCREEN_PRIMARY_DESC
            )
            if (priDesc != null) {
                binding.rtaEntryScreenDesc.text = priDesc

            }
            val secDesc: String? = siteCoreData?.getLocalizationStringsContent(
                RTA_ENTRY_SCREEN_SECONDARY_DESC
            )
            if (secDesc != null) {
                binding.rtaEntryScreenDesc2.text = secDesc

            }
            val negativeBtnText: String? = siteCoreData?.getLocalizationStringsContent(
                RTA_ENTRY_SCREEN_NEGATIVE_BTN
            )
            if (negativeBtnText != null) {
                binding.rtaEntryScreenNegativeBtn.text = negativeBtnText

            }
            val positiveBtnText: String? = siteCoreData?.getLocalizationStringsContent(
                RTA_ENTRY_SCREEN_POSITIVE_BTN
            )
            if (positiveBtnText != null) {
                binding.rtaEntryScreenPositiveBtn.text = positiveBtnText

            }
            val feedbackDialogTitle: String? = siteCoreData?.getLocalizationStringsContent(
                FEEDBACK_DIALOG_TITLE
            )
            if (feedbackDialogTitle != null) {
                binding.feedbackTitle.text = feedbackDialogTitle

            }
            val feedbackDAlogDesc: String? = siteCoreData?.getLocalizationStringsContent(
                FEEDBACK_DIALOG_DESC
            )
            if (feedbackDAlogDesc != null) {
                binding.feedbackDesc.text = feedbackDAlogDesc

            }
            val feedbackPlaceholderText: String? = siteCoreData?.getLocalizationStringsContent(
                FEEDBACK_PLACEHOLDER_TEXT
            )
            if (feedbackPlaceholderText != null) {
                binding.feedbackEditText.hint = feedbackPlaceholderText

            }
            val feedbackSubmitBtnText: String? = siteCoreData?.getLocalizationStringsContent(
                FEEDBACK_SUBMIT_BTN
            )
            if (feedbackSubmitBtnText != null) {
                binding.feedbackSubmitBtn.buttonLabel = feedbackSubmitBtnText

            }
            val feedbackSuccessTitle: String? = siteCoreData?.getLocalizationStringsContent(
                THANKYOU_DIALOG_TITLE
            )
            if (feedbackSuccessTitle != null) {
                binding.thankyouScreenTitle.text = feedbackSuccessTitle

            }
            val feedbackSuccessDesc: String? = siteCoreData?.getLocalizationStringsContent(
                THANKYOU_DIALOG_DESC
            )
            if (feedbackSuccessDesc != null) {
                binding.thankyouScreenDesc.text = feedbackSuccessDesc

            }
        }
    }

    /**
     * Replaces every %@ in the source with the brand name from feedbackConfig. It falls back to
     * the brand_name string resource, and to an empty string when the fragment has no context. For
     * example, 'Rate %@' with brand X becomes 'Rate X'.
     */
    private fun replaceString(source: String): String {
        var brandName: String = ""
        val feedbackConfigBrandName = AppConfig.instance().feedbackConfig?.getBrandName()
        brandName =
            if (feedbackConfigBrandName != null) feedbackConfigBrandName else (context?.getString(
                R.string.brand_name
            )) ?: ""

        return source.replace("%@", brandName)

    }

    /**
     * Logs a close for whichever screen is visible, using the given click action name. On the
     * entry screen it also clears the pending flag and increments the cancel count; on the
     * feedback screen it only logs; on a thank-you screen it does nothing. While the entry screen
     * is still fading out, a close counts as an entry close. Once the feedback screen is switched
     * on, even at alpha 0, it counts as a feedback close.
     */
    fun handleDismiss(kibanaClickAction: String) {
        if (binding.rtaEntryScreen.visibility == View.VISIBLE) {
            Prefs.setRateAppPending(activity, false)
            Prefs.incrementCancelCount(context, false)
            KibanaEventTracker.getInstance().logNewRTACloseEvent(
                kibanaClickAction, KibanaEnumType.ScreenViews.newRTAEntryScreen.name
            )
            GTMTracker.getInstance(activity).onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppClose)
        } else if (binding.feedbackScreen.visibility == View.VISIBLE) {
            KibanaEventTracker.getInstance().logNewRTACloseEvent(
                kibanaClickAction, KibanaEnumType.ScreenViews.newRTAFeedbackScreen.name
            )
            GTMTracker.getInstance(activity).onRateTheAppEvent(GTMTracker.RateTheApp.RateTheAppFbClose)
        }
    }

    /**
     * Converts the configured seconds to milliseconds, so 3 becomes 3000; a missing config or a
     * value of 0 keeps the current thankYouDismissTime.
     */
    private fun setThankyouDismissTime() {
        if (AppConfig.instance().playMarketConfig != null && AppConfig.instance().playMarketConfig?.newRateMyAppStyleGuideConfig != null && AppConfig.instance().playMarketConfig?.newRateMyAppStyleGuideConfig?.confirmationScreenDismissTime != 0) {
            thankYouDismissTime = TimeUnit.SECONDS.toMillis(
                AppConfig.instance().playMarketConfig?.newRateMyAppStyleGuideConfig!!.confirmationScreenDismissTime.toLong()
            )
        }
    }
}
