/*
 * Wraps the item_alphabet layout, which exposes a single TextView as tvLetter. Static factories
 * either inflate the layout or bind an existing view. The shorter overloads forward to
 * component-taking variants, supplying DataBindingUtil.getDefaultComponent(). All of them reach
 * bind or inflateInternal with R.layout.item_alphabet.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class ItemAlphabetBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLetter;

  /**
   * Keeps the one view handed in by the subclass; the remaining arguments go to the base class.
   */
  public ItemAlphabetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLetter = tvLetter;
  }

  public static ItemAlphabetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAlphabetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlphabetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that came from item_alphabet.
    return (ItemAlphabetBinding)bind(component, view, R.layout.item_alphabet);
  }

  @Deprecated
  @NonNull
  public static ItemAlphabetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAlphabetBinding)ViewDataBinding.<ItemAlphabetBinding>inflateInternal(inflater, R.layout.item_alphabet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlphabetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlphabetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached.
    return (ItemAlphabetBinding)ViewDataBinding.<ItemAlphabetBinding>inflateInternal(inflater, R.layout.item_alphabet, null, false, component);
  }
}
