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
 * Binding for R.layout.activity_view_all_stores, with the views of that layout that the app's code reaches.
 */
public abstract class ActivityViewAllStoresBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView messageText;

  @NonNull
  public final android.widget.LinearLayout sideIndex;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.EditText searchEditText;

  @NonNull
  public final android.widget.ImageView clearButton;

  @NonNull
  public final android.widget.LinearLayout searchSection;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchRecycler;

  @NonNull
  public final android.widget.TextView seeAllResults;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView merchantRecycler;

  @NonNull
  public final android.widget.TextView emptyMessage;

  public ActivityViewAllStoresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView messageText,
      android.widget.LinearLayout sideIndex,
      android.widget.ImageView backButton,
      android.widget.EditText searchEditText,
      android.widget.ImageView clearButton,
      android.widget.LinearLayout searchSection,
      androidx.recyclerview.widget.RecyclerView searchRecycler,
      android.widget.TextView seeAllResults,
      androidx.recyclerview.widget.RecyclerView merchantRecycler,
      android.widget.TextView emptyMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.sideIndex = sideIndex;
    this.backButton = backButton;
    this.searchEditText = searchEditText;
    this.clearButton = clearButton;
    this.searchSection = searchSection;
    this.searchRecycler = searchRecycler;
    this.seeAllResults = seeAllResults;
    this.merchantRecycler = merchantRecycler;
    this.emptyMessage = emptyMessage;
  }

  @NonNull
  public static ActivityViewAllStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityViewAllStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewAllStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewAllStoresBinding>inflateInternal(inflater, R.layout.activity_view_all_stores, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityViewAllStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityViewAllStoresBinding>inflateInternal(inflater, R.layout.activity_view_all_stores, null, false, component);
  }

  public static ActivityViewAllStoresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewAllStoresBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityViewAllStoresBinding)bind(component, view, R.layout.activity_view_all_stores);
  }
}
