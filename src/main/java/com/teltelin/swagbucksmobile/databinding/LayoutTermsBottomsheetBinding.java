/*
 * Exposes the six views of the terms bottom sheet layout: a drag bar, two LinearLayouts and three
 * TextViews. It offers the usual factories to obtain the binding. The inflate and bind overloads
 * without a component pass the default binding component to their deprecated versions. Those call
 * ViewDataBinding with the layout resource to inflate a new tree or attach to an existing one. The
 * constructor assigns every final field once, so callers can keep the references.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class LayoutTermsBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final View dragBar;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView spCloseBtn;

  @NonNull
  public final TextView spSpecialTermDescription;

  @NonNull
  public final TextView spSpecialTermTitle;

  @NonNull
  public final LinearLayout spSpecialTermsLayout;

  /**
   * The drag bar is typed as a plain View, unlike the other fields. The parameter order is the
   * order in which a subclass must hand over its views.
   */
  public LayoutTermsBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dragBar, LinearLayout parentLayout, TextView spCloseBtn,
      TextView spSpecialTermDescription, TextView spSpecialTermTitle,
      LinearLayout spSpecialTermsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragBar = dragBar;
    this.parentLayout = parentLayout;
    this.spCloseBtn = spCloseBtn;
    this.spSpecialTermDescription = spSpecialTermDescription;
    this.spSpecialTermTitle = spSpecialTermTitle;
    this.spSpecialTermsLayout = spSpecialTermsLayout;
  }

  @NonNull
  public static LayoutTermsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so that callers avoid the deprecated signature.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTermsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation; when attachToRoot is true the tree is added
    // to root.
    return ViewDataBinding.<LayoutTermsBottomsheetBinding>inflateInternal(inflater, R.layout.layout_terms_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTermsBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTermsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any parent.
    return ViewDataBinding.<LayoutTermsBottomsheetBinding>inflateInternal(inflater, R.layout.layout_terms_bottomsheet, null, false, component);
  }

  public static LayoutTermsBottomsheetBinding bind(@NonNull View view) {
    // The view must be the top of a terms bottom sheet tree for the cast in the next overload to
    // work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTermsBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding resolves the binding by layout id, and the cast narrows it to this type.
    return (LayoutTermsBottomsheetBinding)bind(component, view, R.layout.layout_terms_bottomsheet);
  }
}
