/*
 * Holds typed references to the four views of the item_swago_patterns layout and provides static
 * factories that produce them. Each bind and inflate overload ends in one of two deprecated forms
 * that take a binding component. The other overloads supply DataBindingUtil's default component.
 * The deprecated forms pass the fixed layout id to the library and cast its result to this type.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class ItemSwagoPatternsBinding extends ViewDataBinding {

  @NonNull
  public final TextView idBtnSubmit;

  @NonNull
  public final ImageView idIvPattern;

  @NonNull
  public final TextView patternInfo;

  @NonNull
  public final TextView patternTitles;

  /**
   * Each view is stored once and the fields are final, so a binding always points at the views it
   * was built with; _localFieldCount goes to the superclass unchanged.
   */
  public ItemSwagoPatternsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idBtnSubmit, ImageView idIvPattern, TextView patternInfo, TextView patternTitles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBtnSubmit = idBtnSubmit;
    this.idIvPattern = idIvPattern;
    this.patternInfo = patternInfo;
    this.patternTitles = patternTitles;
  }

  public static ItemSwagoPatternsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSwagoPatternsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwagoPatternsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, which is what lets the
    // result be cast to this type.
    return (ItemSwagoPatternsBinding)bind(component, view, R.layout.item_swago_patterns);
  }

  @Deprecated
  @NonNull
  public static ItemSwagoPatternsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSwagoPatternsBinding)inflateInternal(inflater, R.layout.item_swago_patterns, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwagoPatternsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwagoPatternsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must add it to a hierarchy.
    return (ItemSwagoPatternsBinding)inflateInternal(inflater, R.layout.item_swago_patterns, null, false, component);
  }
}
