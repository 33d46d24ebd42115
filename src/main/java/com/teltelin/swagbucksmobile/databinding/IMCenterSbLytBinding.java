/*
 * Holds non-null references to the six TextViews that have ids in R.layout.i_m_center_sb_lyt.
 * Callers get them either by inflating the layout or by binding a tree that already exists. The
 * constructor stores each view it receives, in the order it is passed. The inflate and bind
 * overloads without a component argument forward to their deprecated versions with
 * DataBindingUtil.getDefaultComponent(), and those call into ViewDataBinding with the layout id.
 */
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

public abstract class IMCenterSbLytBinding extends ViewDataBinding {
  @NonNull
  public final TextView iMCenterSbAltBigSubtitleTextview;

  @NonNull
  public final TextView iMCenterSbAltBigTitleTextview;

  @NonNull
  public final TextView iMCenterSbBigSubtitleTextview;

  @NonNull
  public final TextView iMCenterSbBigTitlePt2Textview;

  @NonNull
  public final TextView iMCenterSbBigTitleTextview;

  @NonNull
  public final TextView iMCenterSbLittleTitleTextview;

  /**
   * All six view parameters are TextViews, so argument order is the only thing tying each view to
   * its field. Swapping two still compiles and puts text on the wrong view. The order is
   * alphabetical by field name.
   */
  public IMCenterSbLytBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView iMCenterSbAltBigSubtitleTextview, TextView iMCenterSbAltBigTitleTextview,
      TextView iMCenterSbBigSubtitleTextview, TextView iMCenterSbBigTitlePt2Textview,
      TextView iMCenterSbBigTitleTextview, TextView iMCenterSbLittleTitleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iMCenterSbAltBigSubtitleTextview = iMCenterSbAltBigSubtitleTextview;
    this.iMCenterSbAltBigTitleTextview = iMCenterSbAltBigTitleTextview;
    this.iMCenterSbBigSubtitleTextview = iMCenterSbBigSubtitleTextview;
    this.iMCenterSbBigTitlePt2Textview = iMCenterSbBigTitlePt2Textview;
    this.iMCenterSbBigTitleTextview = iMCenterSbBigTitleTextview;
    this.iMCenterSbLittleTitleTextview = iMCenterSbLittleTitleTextview;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static IMCenterSbLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IMCenterSbLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Goes through inflateInternal with R.layout.i_m_center_sb_lyt; the generic type argument is
    // an unchecked cast of the result.
    return ViewDataBinding.<IMCenterSbLytBinding>inflateInternal(inflater, R.layout.i_m_center_sb_lyt, root, attachToRoot, component);
  }

  @NonNull
  public static IMCenterSbLytBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the tree comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IMCenterSbLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IMCenterSbLytBinding>inflateInternal(inflater, R.layout.i_m_center_sb_lyt, null, false, component);
  }

  /**
   * Wraps an already inflated i_m_center_sb_lyt root instead of creating views.
   */
  public static IMCenterSbLytBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IMCenterSbLytBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-class result, which is built for R.layout.i_m_center_sb_lyt, to
    // this type.
    return (IMCenterSbLytBinding)bind(component, view, R.layout.i_m_center_sb_lyt);
  }
}
