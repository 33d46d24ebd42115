/*
 * Wraps the layout_bottom_sheet layout and exposes its root LinearLayout and two pagers as final
 * fields; one pager is the project's WrapContentViewPager. Instances come from the static inflate
 * methods, which build a new view tree, or from bind, which wraps a view inflated elsewhere. Each
 * shorter overload fills in DataBindingUtil's default component and forwards. Both routes reach
 * ViewDataBinding with the fixed layout id, so bind expects a view inflated from
 * layout_bottom_sheet.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.view.ui.WrapContentViewPager;

public abstract class LayoutBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final WrapContentViewPager horizontalRecycler;

  @NonNull
  public final ViewPager viewPagerBottomsheet;

  /**
   * Arguments follow the alphabetical order of the fields, and LayoutBottomSheetBindingImpl passes
   * them in that order. A subclass that reorders them would put the views into the wrong fields.
   */
  public LayoutBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheetLayout, WrapContentViewPager horizontalRecycler,
      ViewPager viewPagerBottomsheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.horizontalRecycler = horizontalRecycler;
    this.viewPagerBottomsheet = viewPagerBottomsheet;
  }

  @NonNull
  public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomSheetBinding>inflateInternal(inflater, R.layout.layout_bottom_sheet, null, false, component);
  }

  @NonNull
  public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout parameters and the
    // new tree stays detached. When attachToRoot is true, the tree is added to root.
    return ViewDataBinding.<LayoutBottomSheetBinding>inflateInternal(inflater, R.layout.layout_bottom_sheet, root, attachToRoot, component);
  }

  public static LayoutBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches the binding type registered for this layout id; a view from another layout
    // yields a different binding class.
    return (LayoutBottomSheetBinding)bind(component, view, R.layout.layout_bottom_sheet);
  }
}
