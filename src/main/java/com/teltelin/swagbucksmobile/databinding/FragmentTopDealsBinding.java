package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding for R.layout.fragment_top_deals, with the views of that layout that the app's code reaches.
 */
public abstract class FragmentTopDealsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvViewAll;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  public FragmentTopDealsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvViewAll,
      androidx.viewpager.widget.ViewPager viewPager,
      android.widget.TextView description,
      com.google.android.material.tabs.TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvViewAll = tvViewAll;
    this.viewPager = viewPager;
    this.description = description;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentTopDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTopDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTopDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopDealsBinding>inflateInternal(inflater, R.layout.fragment_top_deals, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTopDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTopDealsBinding>inflateInternal(inflater, R.layout.fragment_top_deals, null, false, component);
  }

  public static FragmentTopDealsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopDealsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTopDealsBinding)bind(component, view, R.layout.fragment_top_deals);
  }
}
