package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding for fragment_home_shop; it holds only the root LinearLayout and the shop list.
 */
public abstract class FragmentHomeShopBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout homwShopParent;

  @NonNull
  public final RecyclerView shopList;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks.
   */
  public FragmentHomeShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout homwShopParent, RecyclerView shopList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homwShopParent = homwShopParent;
    this.shopList = shopList;
  }

  @NonNull
  public static FragmentHomeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<FragmentHomeShopBinding>inflateInternal(inflater, R.layout.fragment_home_shop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so root layout params stay unset until the view is added.
    return ViewDataBinding.<FragmentHomeShopBinding>inflateInternal(inflater, R.layout.fragment_home_shop, null, false, component);
  }

  public static FragmentHomeShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_home_shop, or the cast fails.
    return (FragmentHomeShopBinding)bind(component, view, R.layout.fragment_home_shop);
  }
}
