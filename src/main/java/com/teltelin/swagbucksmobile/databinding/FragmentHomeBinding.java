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
 * Binding for R.layout.fragment_home, with the views of that layout that the app's code reaches.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView noViewTv;

  @NonNull
  public final android.widget.LinearLayout dailyPollContainer;

  @NonNull
  public final android.widget.LinearLayout discoverContainer;

  @NonNull
  public final android.widget.LinearLayout shopContainer;

  @NonNull
  public final android.widget.LinearLayout onBoardContainer;

  @NonNull
  public final android.widget.LinearLayout magicReceiptContainer;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh;

  @NonNull
  public final android.view.View homeContentView;

  @NonNull
  public final android.widget.TextView taskDesc;

  @NonNull
  public final LayoutPreRegisterSwagoBinding swagoContainer;

  @NonNull
  public final android.view.View contentView;

  @NonNull
  public final android.widget.Button getStartedButton;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScroll;

  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView noViewTv,
      android.widget.LinearLayout dailyPollContainer,
      android.widget.LinearLayout discoverContainer,
      android.widget.LinearLayout shopContainer,
      android.widget.LinearLayout onBoardContainer,
      android.widget.LinearLayout magicReceiptContainer,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh,
      android.view.View homeContentView,
      android.widget.TextView taskDesc,
      LayoutPreRegisterSwagoBinding swagoContainer,
      android.view.View contentView,
      android.widget.Button getStartedButton,
      androidx.core.widget.NestedScrollView nestedScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noViewTv = noViewTv;
    this.dailyPollContainer = dailyPollContainer;
    this.discoverContainer = discoverContainer;
    this.shopContainer = shopContainer;
    this.onBoardContainer = onBoardContainer;
    this.magicReceiptContainer = magicReceiptContainer;
    this.swiperefresh = swiperefresh;
    this.homeContentView = homeContentView;
    this.taskDesc = taskDesc;
    this.swagoContainer = swagoContainer;
    this.contentView = contentView;
    this.getStartedButton = getStartedButton;
    this.nestedScroll = nestedScroll;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
