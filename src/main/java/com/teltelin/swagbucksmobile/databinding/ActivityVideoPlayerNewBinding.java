/*
 * Holds typed references to the views of the activity_video_player_new layout: a container frame,
 * a loading indicator, the root linear layout and a toolbar. It also offers static inflate and
 * bind factories. Every inflate overload ends in the four-argument form, which hands
 * R.layout.activity_video_player_new to ViewDataBinding.inflateInternal, and both bind overloads
 * end in the two-argument form. The short overloads supply DataBindingUtil.getDefaultComponent()
 * as the component.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Abstract with no bindable variables; the subclass maps the views into these fields and runs an
 * empty rebind cycle.
 */
public abstract class ActivityVideoPlayerNewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AVLoadingIndicatorView progressBar;

  /**
   * Holds the root of the layout, which the subclass takes from mapping slot 0 instead of keeping
   * a separate root field.
   */
  @NonNull
  public final LinearLayout videoPlayerNewParentLyt;

  @NonNull
  public final Toolbar videoToolbar;

  public ActivityVideoPlayerNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, AVLoadingIndicatorView progressBar,
      LinearLayout videoPlayerNewParentLyt, Toolbar videoToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressBar = progressBar;
    this.videoPlayerNewParentLyt = videoPlayerNewParentLyt;
    this.videoToolbar = videoToolbar;
  }

  @NonNull
  public static ActivityVideoPlayerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated tree detached from any view
    // group.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityVideoPlayerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id here selects the concrete binding built for the inflated tree.
    return ViewDataBinding.<ActivityVideoPlayerNewBinding>inflateInternal(inflater, R.layout.activity_video_player_new, root, attachToRoot, component);
  }

  public static ActivityVideoPlayerNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayerNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_video_player_new.
    return (ActivityVideoPlayerNewBinding)bind(component, view, R.layout.activity_video_player_new);
  }
}
