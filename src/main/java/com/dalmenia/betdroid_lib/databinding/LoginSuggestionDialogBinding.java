/*
 * Holds typed references to the views of login_suggestion_dialog: a close image, header and
 * content text views, and three LoginSuggestionFrameView instances. It also keeps a nullable
 * string-resource source whose setter is left to a concrete subclass. Each static inflate and bind
 * method routes to the data-binding library with R.layout.login_suggestion_dialog, and the
 * non-deprecated overloads pass DataBindingUtil's default component. The library builds the
 * concrete binding from that layout id.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views.LoginSuggestionFrameView;

public abstract class LoginSuggestionDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final LoginSuggestionFrameView frameOne;

  @NonNull
  public final LoginSuggestionFrameView frameThree;

  @NonNull
  public final LoginSuggestionFrameView frameTwo;

  @NonNull
  public final AppCompatTextView headerTv;

  /**
   * Null until the subclass's setter stores a value, and returned unchanged by getStringResources.
   */
  protected StringResourcesService mStringResources;

  /**
   * The frame parameters come in alphabetical order, frameOne, frameThree, frameTwo, not numeric
   * order. A subclass passing views positionally must follow this sequence, or frameTwo and
   * frameThree are swapped.
   */
  public LoginSuggestionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeIv, AppCompatTextView contentTv,
      LoginSuggestionFrameView frameOne, LoginSuggestionFrameView frameThree,
      LoginSuggestionFrameView frameTwo, AppCompatTextView headerTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.contentTv = contentTv;
    this.frameOne = frameOne;
    this.frameThree = frameThree;
    this.frameTwo = frameTwo;
    this.headerTv = headerTv;
  }

  /**
   * Abstract, so the concrete binding decides whether a new source also schedules a rebind. A null
   * source is allowed.
   */
  public abstract void setStringResources(@Nullable StringResourcesService stringResources);

  @Nullable
  public StringResourcesService getStringResources() {
    return mStringResources;
  }

  @NonNull
  public static LoginSuggestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, through the deprecated two-argument overload and
   * the default component.
   */
  @NonNull
  public static LoginSuggestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginSuggestionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginSuggestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments are passed straight to inflateInternal, together with
    // the login_suggestion_dialog id.
    return ViewDataBinding.<LoginSuggestionDialogBinding>inflateInternal(inflater, R.layout.login_suggestion_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoginSuggestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginSuggestionDialogBinding>inflateInternal(inflater, R.layout.login_suggestion_dialog, null, false, component);
  }

  @Deprecated
  public static LoginSuggestionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the cast holds only for a view tree inflated from
    // login_suggestion_dialog.
    return (LoginSuggestionDialogBinding)bind(component, view, R.layout.login_suggestion_dialog);
  }
}
