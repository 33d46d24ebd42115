/*
 * Gives the fragment_watch_novideo layout typed fields for its top LinearLayout, two message
 * TextViews, a start Button and a TextView for watching ads. The concrete subclass
 * FragmentWatchNovideoBindingImpl locates these views and passes them to this constructor. The
 * static inflate and bind methods work from the layout id and fill in
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class FragmentWatchNovideoBinding extends ViewDataBinding {
  @NonNull
  public final Button initGetStartedButton;

  @NonNull
  public final TextView initMessage1;

  @NonNull
  public final TextView initMessage2;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView watchAdsTv;

  /**
   * The argument order is Button, two TextViews, LinearLayout, TextView. The subclass casts its
   * bindings-array slots to exactly these types in this order, so any change here must be mirrored
   * there.
   */
  public FragmentWatchNovideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button initGetStartedButton, TextView initMessage1,
      TextView initMessage2, LinearLayout topLayout, TextView watchAdsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.initGetStartedButton = initGetStartedButton;
    this.initMessage1 = initMessage1;
    this.initMessage2 = initMessage2;
    this.topLayout = topLayout;
    this.watchAdsTv = watchAdsTv;
  }

  @NonNull
  public static FragmentWatchNovideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWatchNovideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchNovideoBinding>inflateInternal(inflater, R.layout.fragment_watch_novideo, null, false, component);
  }

  @NonNull
  public static FragmentWatchNovideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWatchNovideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view attaches to root only when root is non-null and attachToRoot is true. Otherwise it
    // is returned unattached.
    return ViewDataBinding.<FragmentWatchNovideoBinding>inflateInternal(inflater, R.layout.fragment_watch_novideo, root, attachToRoot, component);
  }

  public static FragmentWatchNovideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWatchNovideoBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(component, view, id) is the inherited ViewDataBinding helper; its result is cast to
    // this type.
    return (FragmentWatchNovideoBinding)bind(component, view, R.layout.fragment_watch_novideo);
  }
}
