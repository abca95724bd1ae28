/*
 * Holds typed references to the two views of the image-hint dialog layout: a close image and a
 * GifImageView from the android-gif-drawable library. The layout binds no variables, so the class
 * has no setters. Its static inflate and bind methods route to the data-binding library with
 * R.layout.image_hint_dialog, and the library creates the concrete subclass that maps the views.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class ImageHintDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final GifImageView ivHint;

  /**
   * The parameters are in alphabetical order, close image first, and the subclass passes its
   * mapped views in this order.
   */
  public ImageHintDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, GifImageView ivHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivHint = ivHint;
  }

  @NonNull
  public static ImageHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, through the deprecated two-argument overload and
   * the default component.
   */
  @NonNull
  public static ImageHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageHintDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end here or at the two-argument variant, both keyed on
    // image_hint_dialog.
    return ViewDataBinding.<ImageHintDialogBinding>inflateInternal(inflater, R.layout.image_hint_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ImageHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImageHintDialogBinding>inflateInternal(inflater, R.layout.image_hint_dialog, null, false, component);
  }

  @Deprecated
  public static ImageHintDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree inflated from image_hint_dialog.
    return (ImageHintDialogBinding)bind(component, view, R.layout.image_hint_dialog);
  }
}
