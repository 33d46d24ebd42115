/*
 * Gives typed access to the views of R.layout.fragment_home_magic_receipt: a title, a subtitle
 * row, a view-all text, a progress bar and a list under a root LinearLayout. Callers get an
 * instance only through the static inflate and bind methods. Each form without a component passes
 * DataBindingUtil.getDefaultComponent() to the matching form that takes one, and that form hands
 * the layout id to ViewDataBinding. The constructor stores the views it receives, so each final
 * field is set once and never changes.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;

public abstract class FragmentHomeMagicReceiptBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout MagicSubTitleRl;

  @NonNull
  public final TextView MagicTitleTv;

  @NonNull
  public final LinearLayout idLlRootMagic;

  @NonNull
  public final RecyclerView idMagicList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView viewAllTv;

  /**
   * The views arrive already located in the inflated tree, and _localFieldCount tells the base
   * class how many observable fields this binding watches. Two views share the TextView type, so a
   * swapped argument would still compile.
   */
  public FragmentHomeMagicReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout MagicSubTitleRl, TextView MagicTitleTv, LinearLayout idLlRootMagic,
      RecyclerView idMagicList, ProgressBar progressBar, TextView viewAllTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MagicSubTitleRl = MagicSubTitleRl;
    this.MagicTitleTv = MagicTitleTv;
    this.idLlRootMagic = idLlRootMagic;
    this.idMagicList = idMagicList;
    this.progressBar = progressBar;
    this.viewAllTv = viewAllTv;
  }

  @NonNull
  public static FragmentHomeMagicReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root, attaching to it only when attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMagicReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeMagicReceiptBinding>inflateInternal(inflater, R.layout.fragment_home_magic_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeMagicReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, as the null root and false in the four-argument
    // path show.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMagicReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeMagicReceiptBinding>inflateInternal(inflater, R.layout.fragment_home_magic_receipt, null, false, component);
  }

  public static FragmentHomeMagicReceiptBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeMagicReceiptBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind uses the layout id to build the binding, and the cast assumes the result is of
    // this type.
    return (FragmentHomeMagicReceiptBinding)bind(component, view, R.layout.fragment_home_magic_receipt);
  }
}
