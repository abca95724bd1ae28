/*
 * Declares the typed binding for the rate-the-app bottom sheet layout. It has one final field per
 * view with an id, filled by the constructor from the subclass's mapped views, plus the stored
 * isEpcotEnabled value. Every static inflate and bind method ends in ViewDataBinding, which goes
 * through the registered mapper. The inflated or given root must therefore carry the tag
 * "layout/frag_bottomsheet_rate_the_app_0", or binding fails. The variants without a component
 * pass DataBindingUtil's default one.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.view.LoadingButton;

/**
 * Typed view holder for R.layout.frag_bottomsheet_rate_the_app: the entry, feedback and thank-you
 * screens of the rate-the-app bottom sheet. The isEpcotEnabled variable is only stored; no view
 * reads it.
 */
public abstract class FragBottomsheetRateTheAppBinding extends ViewDataBinding {
  /**
   * The root view of the layout, which FragBottomsheetRateTheAppBindingImpl takes from mapped slot
   * 0.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView feedbackDesc;

  @NonNull
  public final AppCompatEditText feedbackEditText;

  @NonNull
  public final LinearLayout feedbackScreen;

  @NonNull
  public final LoadingButton feedbackSubmitBtn;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final AppCompatImageView imgHandle;

  @NonNull
  public final AppCompatImageView imgSuccess;

  @NonNull
  public final LinearLayout llClose;

  /**
   * This is a ConstraintLayout Guideline, which only positions other views and draws nothing. The
   * star images are children of ratingBarImages.
   */
  @NonNull
  public final Guideline ratingBar;

  @NonNull
  public final LinearLayout ratingBarImages;

  @NonNull
  public final LinearLayout rtaEntryScreen;

  @NonNull
  public final TextView rtaEntryScreenDesc;

  @NonNull
  public final TextView rtaEntryScreenDesc2;

  @NonNull
  public final AppCompatButton rtaEntryScreenNegativeBtn;

  @NonNull
  public final AppCompatButton rtaEntryScreenPositiveBtn;

  @NonNull
  public final TextView rtaEntryScreenTitle;

  @NonNull
  public final AppCompatImageView rtaFinalDoneLottie;

  @NonNull
  public final AppCompatButton rtaFinalScrDoneBtn;

  @NonNull
  public final AppCompatImageView rtsThumbsup;

  /**
   * thankYouScreen and v4ThankYouScreen are two separate thank-you panels in the same layout, each
   * with its own image, title, description and done button.
   */
  @NonNull
  public final LinearLayout thankYouScreen;

  @NonNull
  public final TextView thankyouScreenDesc;

  @NonNull
  public final TextView thankyouScreenTitle;

  @NonNull
  public final AppCompatImageView v4ImgSuccess;

  @NonNull
  public final AppCompatButton v4RtaFinalScrDoneBtn;

  @NonNull
  public final LinearLayout v4ThankYouScreen;

  @NonNull
  public final TextView v4ThankyouScreenDesc;

  @NonNull
  public final TextView v4ThankyouScreenTitle;

  /**
   * Stays null until setIsEpcotEnabled is called, and only the subclass writes it.
   */
  protected Boolean mIsEpcotEnabled;

  /**
   * Parameters follow the fields in alphabetical order of name, not layout order, so the subclass
   * must pass each mapped slot in this same order. _localFieldCount is the number of observable
   * fields the binding watches.
   */
  public FragBottomsheetRateTheAppBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomSheet, TextView btnClose, TextView feedbackDesc,
      AppCompatEditText feedbackEditText, LinearLayout feedbackScreen,
      LoadingButton feedbackSubmitBtn, TextView feedbackTitle, AppCompatImageView imgHandle,
      AppCompatImageView imgSuccess, LinearLayout llClose, Guideline ratingBar,
      LinearLayout ratingBarImages, LinearLayout rtaEntryScreen, TextView rtaEntryScreenDesc,
      TextView rtaEntryScreenDesc2, AppCompatButton rtaEntryScreenNegativeBtn,
      AppCompatButton rtaEntryScreenPositiveBtn, TextView rtaEntryScreenTitle,
      AppCompatImageView rtaFinalDoneLottie, AppCompatButton rtaFinalScrDoneBtn,
      AppCompatImageView rtsThumbsup, LinearLayout thankYouScreen, TextView thankyouScreenDesc,
      TextView thankyouScreenTitle, AppCompatImageView v4ImgSuccess,
      AppCompatButton v4RtaFinalScrDoneBtn, LinearLayout v4ThankYouScreen,
      TextView v4ThankyouScreenDesc, TextView v4ThankyouScreenTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.btnClose = btnClose;
    this.feedbackDesc = feedbackDesc;
    this.feedbackEditText = feedbackEditText;
    this.feedbackScreen = feedbackScreen;
    this.feedbackSubmitBtn = feedbackSubmitBtn;
    this.feedbackTitle = feedbackTitle;
    this.imgHandle = imgHandle;
    this.imgSuccess = imgSuccess;
    this.llClose = llClose;
    this.ratingBar = ratingBar;
    this.ratingBarImages = ratingBarImages;
    this.rtaEntryScreen = rtaEntryScreen;
    this.rtaEntryScreenDesc = rtaEntryScreenDesc;
    this.rtaEntryScreenDesc2 = rtaEntryScreenDesc2;
    this.rtaEntryScreenNegativeBtn = rtaEntryScreenNegativeBtn;
    this.rtaEntryScreenPositiveBtn = rtaEntryScreenPositiveBtn;
    this.rtaEntryScreenTitle = rtaEntryScreenTitle;
    this.rtaFinalDoneLottie = rtaFinalDoneLottie;
    this.rtaFinalScrDoneBtn = rtaFinalScrDoneBtn;
    this.rtsThumbsup = rtsThumbsup;
    this.thankYouScreen = thankYouScreen;
    this.thankyouScreenDesc = thankyouScreenDesc;
    this.thankyouScreenTitle = thankyouScreenTitle;
    this.v4ImgSuccess = v4ImgSuccess;
    this.v4RtaFinalScrDoneBtn = v4RtaFinalScrDoneBtn;
    this.v4ThankYouScreen = v4ThankYouScreen;
    this.v4ThankyouScreenDesc = v4ThankyouScreenDesc;
    this.v4ThankyouScreenTitle = v4ThankyouScreenTitle;
  }

  /**
   * Implemented in the subclass, which only stores the value.
   */
  public abstract void setIsEpcotEnabled(@Nullable Boolean isEpcotEnabled);

  @Nullable
  public Boolean getIsEpcotEnabled() {
    return mIsEpcotEnabled;
  }

  @NonNull
  public static FragBottomsheetRateTheAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragBottomsheetRateTheAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragBottomsheetRateTheAppBinding bind(@NonNull View view) {
    // For a root not yet bound, the view must still carry its layout tag or DataBinderMapperImpl
    // throws. A view with no tag at all gets "view must have a tag".
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragBottomsheetRateTheAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBinderMapperImpl looks up the layout id passed here to pick
    // FragBottomsheetRateTheAppBindingImpl::new.
    return ViewDataBinding.<FragBottomsheetRateTheAppBinding>inflateInternal(inflater, R.layout.frag_bottomsheet_rate_the_app, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragBottomsheetRateTheAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragBottomsheetRateTheAppBinding>inflateInternal(inflater, R.layout.frag_bottomsheet_rate_the_app, null, false, component);
  }

  @Deprecated
  public static FragBottomsheetRateTheAppBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the mapper returns a FragBottomsheetRateTheAppBindingImpl for this
    // layout id.
    return (FragBottomsheetRateTheAppBinding)bind(component, view, R.layout.frag_bottomsheet_rate_the_app);
  }
}
