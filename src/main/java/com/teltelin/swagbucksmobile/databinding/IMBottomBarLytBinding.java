/*
 * Exposes the three id-bearing views of R.layout.i_m_bottom_bar_lyt as non-null final fields: a
 * thumbnail ImageView, a title TextView and a ProgressWheel. Instances come from the inflate
 * overloads, which build a new tree, or from the bind overloads, which wrap an existing one. Each
 * overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent().
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.view.ui.ProgressWheel;

public abstract class IMBottomBarLytBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iMNextVideoThumbImageview;

  @NonNull
  public final TextView iMNextVideoTitleTextview;

  @NonNull
  public final ProgressWheel progressWheel;

  /**
   * Each view is stored once. _localFieldCount goes to ViewDataBinding as the number of observable
   * fields to track.
   */
  public IMBottomBarLytBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iMNextVideoThumbImageview, TextView iMNextVideoTitleTextview,
      ProgressWheel progressWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iMNextVideoThumbImageview = iMNextVideoThumbImageview;
    this.iMNextVideoTitleTextview = iMNextVideoTitleTextview;
    this.progressWheel = progressWheel;
  }

  @NonNull
  public static IMBottomBarLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params for the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IMBottomBarLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which layout is inflated; the generic argument just casts the returned
    // binding.
    return ViewDataBinding.<IMBottomBarLytBinding>inflateInternal(inflater, R.layout.i_m_bottom_bar_lyt, root, attachToRoot, component);
  }

  @NonNull
  public static IMBottomBarLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IMBottomBarLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root gets no layout params from a parent.
    return ViewDataBinding.<IMBottomBarLytBinding>inflateInternal(inflater, R.layout.i_m_bottom_bar_lyt, null, false, component);
  }

  public static IMBottomBarLytBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IMBottomBarLytBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated i_m_bottom_bar_lyt root; the cast narrows the base-class result
    // built for that layout id.
    return (IMBottomBarLytBinding)bind(component, view, R.layout.i_m_bottom_bar_lyt);
  }
}
