package com.dalmenia.betdroid_lib;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.databinding.FragmentWithdrawalBindingImpl;
import com.dalmenia.betdroid_lib.databinding.ImageHintDialogBindingImpl;
import com.dalmenia.betdroid_lib.databinding.LogginSuggestionFrameBindingImpl;
import com.dalmenia.betdroid_lib.databinding.LoginSuggestionDialogBindingImpl;

import java.util.HashMap;

/**
 * Maps this package's data-binding layouts to their *BindingImpl classes, written in place of the
 * data-binding compiler. A layout is bound only when its root carries the tag "layout/NAME_0".
 * Each layout is one add(...) line in the static block.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private interface Factory {
    ViewDataBinding create(DataBindingComponent component, View view);
  }

  private static final SparseArray<Factory> FACTORIES = new SparseArray<>();

  private static final SparseArray<String> ROOT_TAGS = new SparseArray<>();

  private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

  private static final SparseArray<String> BR_NAMES = new SparseArray<>();

  static {
    add(R.layout.fragment_withdrawal, "fragment_withdrawal", FragmentWithdrawalBindingImpl::new);
    add(R.layout.image_hint_dialog, "image_hint_dialog", ImageHintDialogBindingImpl::new);
    add(R.layout.loggin_suggestion_frame, "loggin_suggestion_frame", LogginSuggestionFrameBindingImpl::new);
    add(R.layout.login_suggestion_dialog, "login_suggestion_dialog", LoginSuggestionDialogBindingImpl::new);

    BR_NAMES.put(BR._all, "_all");
    BR_NAMES.put(BR.isEpcotEnabled, "isEpcotEnabled");
    BR_NAMES.put(BR.stringResources, "stringResources");
  }

  private static void add(int layoutId, String name, Factory factory) {
    String tag = "layout/" + name + "_0";
    FACTORIES.put(layoutId, factory);
    ROOT_TAGS.put(layoutId, tag);
    LAYOUT_IDS.put(tag, layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Factory factory = FACTORIES.get(layoutId);
    if (factory == null) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (ROOT_TAGS.get(layoutId).equals(tag)) {
      return factory.create(component, view);
    }
    throw new IllegalArgumentException("The tag for " + ROOT_TAGS.get(layoutId) + " is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has a <merge> root, so none binds several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LAYOUT_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BR_NAMES.get(localId);
  }
}
