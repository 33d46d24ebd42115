/*
 * Gives typed access to the seven id views of R.layout.i_m_center_meter_lyt: six TextViews and one
 * ProgressBar. The abstract class only stores the views it is handed; finding them is left to a
 * subclass. Callers use inflate to build a new tree or bind to wrap an existing one. Each overload
 * without a component argument forwards to its deprecated counterpart with
 * DataBindingUtil.getDefaultComponent().
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class IMCenterMeterLytBinding extends ViewDataBinding {
  @NonNull
  public final TextView iMCenterMeterBigSubtitleAltTextview;

  @NonNull
  public final TextView iMCenterMeterBigTitleAltTextview;

  @NonNull
  public final TextView iMCenterMeterBigTitleTextview;

  @NonNull
  public final TextView iMCenterMeterLittleHeadTextview;

  @NonNull
  public final TextView iMCenterMeterMotivate;

  @NonNull
  public final TextView iMCenterMeterMotivatePt2;

  @NonNull
  public final ProgressBar iMCenterSbMeterProgressbar;

  /**
   * Six parameters share the TextView type, so the compiler cannot catch a swapped pair. Callers
   * must follow this exact order, which runs alphabetically by field name.
   */
  public IMCenterMeterLytBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView iMCenterMeterBigSubtitleAltTextview, TextView iMCenterMeterBigTitleAltTextview,
      TextView iMCenterMeterBigTitleTextview, TextView iMCenterMeterLittleHeadTextview,
      TextView iMCenterMeterMotivate, TextView iMCenterMeterMotivatePt2,
      ProgressBar iMCenterSbMeterProgressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iMCenterMeterBigSubtitleAltTextview = iMCenterMeterBigSubtitleAltTextview;
    this.iMCenterMeterBigTitleAltTextview = iMCenterMeterBigTitleAltTextview;
    this.iMCenterMeterBigTitleTextview = iMCenterMeterBigTitleTextview;
    this.iMCenterMeterLittleHeadTextview = iMCenterMeterLittleHeadTextview;
    this.iMCenterMeterMotivate = iMCenterMeterMotivate;
    this.iMCenterMeterMotivatePt2 = iMCenterMeterMotivatePt2;
    this.iMCenterSbMeterProgressbar = iMCenterSbMeterProgressbar;
  }

  @NonNull
  public static IMCenterMeterLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IMCenterMeterLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil inflates the layout via inflateInternal, and the result is cast to this
    // type.
    return ViewDataBinding.<IMCenterMeterLytBinding>inflateInternal(inflater, R.layout.i_m_center_meter_lyt, root, attachToRoot, component);
  }

  @NonNull
  public static IMCenterMeterLytBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the tree comes back detached and its root gets no layout params from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IMCenterMeterLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IMCenterMeterLytBinding>inflateInternal(inflater, R.layout.i_m_center_meter_lyt, null, false, component);
  }

  /**
   * For a tree already inflated from i_m_center_meter_lyt; view should be its root.
   */
  public static IMCenterMeterLytBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IMCenterMeterLytBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that the base class builds for this layout id.
    return (IMCenterMeterLytBinding)bind(component, view, R.layout.i_m_center_meter_lyt);
  }
}
