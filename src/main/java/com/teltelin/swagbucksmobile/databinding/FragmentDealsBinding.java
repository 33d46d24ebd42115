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
 * Binding for R.layout.fragment_deals, with the views of that layout that the app's code reaches.
 */
public abstract class FragmentDealsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView viewAll;

  @NonNull
  public final com.teltelin.swagbucksmobile.view.ui.WrapContentViewPager dealsViewpager;

  @NonNull
  public final com.teltelin.swagbucksmobile.view.ui.indicator.ScrollingPagerIndicator indicator;

  public FragmentDealsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView viewAll, com.teltelin.swagbucksmobile.view.ui.WrapContentViewPager dealsViewpager,
      com.teltelin.swagbucksmobile.view.ui.indicator.ScrollingPagerIndicator indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAll = viewAll;
    this.dealsViewpager = dealsViewpager;
    this.indicator = indicator;
  }

  @NonNull
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDealsBinding>inflateInternal(inflater, R.layout.fragment_deals, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDealsBinding>inflateInternal(inflater, R.layout.fragment_deals, null, false, component);
  }

  public static FragmentDealsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDealsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDealsBinding)bind(component, view, R.layout.fragment_deals);
  }
}
