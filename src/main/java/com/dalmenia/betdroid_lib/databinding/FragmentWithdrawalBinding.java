/*
 * Holds typed references to the views of the withdrawal layout, plus a nullable string-resource
 * source used to fill in text. Each static inflate and bind method ends in the data-binding
 * library's inflateInternal or bind, with R.layout.fragment_withdrawal, and the library builds the
 * concrete subclass that does the view wiring. The non-deprecated overloads pass DataBindingUtil's
 * default component, and the deprecated ones take a component argument. Setting the string source
 * is abstract here; FragmentWithdrawalBindingImpl implements it by marking the binding dirty and
 * scheduling a rebind of the proceed button's text.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView hintTransationHeader;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivPayment;

  @NonNull
  public final LinearLayout layAccountInfo;

  @NonNull
  public final AppCompatTextView paypalAccountId;

  @NonNull
  public final AppCompatTextView paypalAccountLable;

  @NonNull
  public final MaterialButton proceedPayment;

  @NonNull
  public final AppCompatEditText withdrawalAmount;

  @NonNull
  public final RelativeLayout withdrawalAmountLayout;

  @NonNull
  public final RelativeLayout withdrawalAmountOuterLayout;

  @NonNull
  public final TextView withdrawalCurrency;

  @NonNull
  public final AppCompatImageView withdrawalErrorImage;

  @NonNull
  public final RelativeLayout withdrawalErrorLayout;

  @NonNull
  public final TextView withdrawalErrorText;

  /**
   * Null until a setter runs; only the subclass's setStringResources writes it, and
   * getStringResources returns it as stored.
   */
  protected StringResourcesService mStringResources;

  /**
   * Each view argument is stored exactly as received. The parameters are in alphabetical order,
   * not layout order, so the subclass must pass its mapped views in this sequence.
   * _localFieldCount goes to ViewDataBinding, which uses it to size its observable-field tracking.
   */
  public FragmentWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView hintTransationHeader, AppCompatImageView ivClear,
      AppCompatImageView ivPayment, LinearLayout layAccountInfo, AppCompatTextView paypalAccountId,
      AppCompatTextView paypalAccountLable, MaterialButton proceedPayment,
      AppCompatEditText withdrawalAmount, RelativeLayout withdrawalAmountLayout,
      RelativeLayout withdrawalAmountOuterLayout, TextView withdrawalCurrency,
      AppCompatImageView withdrawalErrorImage, RelativeLayout withdrawalErrorLayout,
      TextView withdrawalErrorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintTransationHeader = hintTransationHeader;
    this.ivClear = ivClear;
    this.ivPayment = ivPayment;
    this.layAccountInfo = layAccountInfo;
    this.paypalAccountId = paypalAccountId;
    this.paypalAccountLable = paypalAccountLable;
    this.proceedPayment = proceedPayment;
    this.withdrawalAmount = withdrawalAmount;
    this.withdrawalAmountLayout = withdrawalAmountLayout;
    this.withdrawalAmountOuterLayout = withdrawalAmountOuterLayout;
    this.withdrawalCurrency = withdrawalCurrency;
    this.withdrawalErrorImage = withdrawalErrorImage;
    this.withdrawalErrorLayout = withdrawalErrorLayout;
    this.withdrawalErrorText = withdrawalErrorText;
  }

  /**
   * Abstract so the concrete binding decides how a new source reaches the views. A null source is
   * allowed.
   */
  public abstract void setStringResources(@Nullable StringResourcesService stringResources);

  @Nullable
  public StringResourcesService getStringResources() {
    return mStringResources;
  }

  /**
   * Convenience overload that supplies the default binding component. attachToRoot has its usual
   * LayoutInflater meaning when root is non-null.
   */
  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent. It delegates to the two-argument deprecated overload, which passes a
   * null root and false for attachToRoot.
   */
  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already-inflated view tree. The view must come from fragment_withdrawal, because the
   * lookup below is keyed on that layout id.
   */
  @NonNull
  public static FragmentWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, so the layout id only needs to change in these two calls.
    return ViewDataBinding.<FragmentWithdrawalBinding>inflateInternal(inflater, R.layout.fragment_withdrawal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWithdrawalBinding>inflateInternal(inflater, R.layout.fragment_withdrawal, null, false, component);
  }

  @Deprecated
  public static FragmentWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the cast holds only when the view was inflated
    // from fragment_withdrawal.
    return (FragmentWithdrawalBinding)bind(component, view, R.layout.fragment_withdrawal);
  }
}
