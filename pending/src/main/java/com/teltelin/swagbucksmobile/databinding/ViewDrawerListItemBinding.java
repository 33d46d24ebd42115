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

@SuppressWarnings("all")
public abstract class ViewDrawerListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutTv;

  @NonNull
  public final TextView helpTv;

  @NonNull
  public final TextView inviteTv;

  @NonNull
  public final TextView logoutTv;

  @NonNull
  public final TextView recentTv;

  @NonNull
  public final TextView redeemTv;

  @NonNull
  public final TextView settingsTv;

  /**
   * Parameters come in alphabetical field order, not layout order. The subclass must pass each
   * slot to the matching name: all seven are TextView, so a swapped pair would still compile.
   */
  public ViewDrawerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutTv, TextView helpTv, TextView inviteTv, TextView logoutTv, TextView recentTv,
      TextView redeemTv, TextView settingsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTv = aboutTv;
    this.helpTv = helpTv;
    this.inviteTv = inviteTv;
    this.logoutTv = logoutTv;
    this.recentTv = recentTv;
    this.redeemTv = redeemTv;
    this.settingsTv = settingsTv;
  }

  public static ViewDrawerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDrawerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout parameters for the inflated
    // view, while true also adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDrawerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that is already inflated, and the layout id tells the library which
    // binding to construct.
    return (ViewDrawerListItemBinding)bind(component, view, R.layout.view_drawer_list_item);
  }

  @Deprecated
  @NonNull
  public static ViewDrawerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewDrawerListItemBinding)inflateInternal(inflater, R.layout.view_drawer_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDrawerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDrawerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root comes back detached, and its layout size
    // attributes apply only once a caller adds it to a parent.
    return (ViewDrawerListItemBinding)inflateInternal(inflater, R.layout.view_drawer_list_item, null, false, component);
  }
}
