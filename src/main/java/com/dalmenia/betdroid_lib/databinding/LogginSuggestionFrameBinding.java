/*
 * Holds typed references to the three views of loggin_suggestion_frame (two text views and a
 * ConstraintLayout container), plus a nullable string-resource source. The static inflate and bind
 * methods route to the data-binding library with that layout id, and the library creates the
 * concrete subclass. Storing the string source is left abstract; the subclass shown here only
 * records the value.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;

public abstract class LogginSuggestionFrameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contentCount;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final ConstraintLayout contetLay;

  /**
   * Null until setStringResources runs. It is read back unchanged by getStringResources.
   */
  protected StringResourcesService mStringResources;

  /**
   * The views are taken in alphabetical order (contentCount, contentText, contetLay), and the
   * subclass passes its slots in that sequence.
   */
  public LogginSuggestionFrameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView contentCount, AppCompatTextView contentText,
      ConstraintLayout contetLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentCount = contentCount;
    this.contentText = contentText;
    this.contetLay = contetLay;
  }

  /**
   * A null source is accepted. In LogginSuggestionFrameBindingImpl this only records the value and
   * schedules no view update.
   */
  public abstract void setStringResources(@Nullable StringResourcesService stringResources);

  @Nullable
  public StringResourcesService getStringResources() {
    return mStringResources;
  }

  @NonNull
  public static LogginSuggestionFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, using the default component through the deprecated
   * two-argument overload.
   */
  @NonNull
  public static LogginSuggestionFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LogginSuggestionFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LogginSuggestionFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate chains end in inflateInternal with loggin_suggestion_frame, so the layout id
    // lives only in these calls.
    return ViewDataBinding.<LogginSuggestionFrameBinding>inflateInternal(inflater, R.layout.loggin_suggestion_frame, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LogginSuggestionFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LogginSuggestionFrameBinding>inflateInternal(inflater, R.layout.loggin_suggestion_frame, null, false, component);
  }

  @Deprecated
  public static LogginSuggestionFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from loggin_suggestion_frame.
    return (LogginSuggestionFrameBinding)bind(component, view, R.layout.loggin_suggestion_frame);
  }
}
