/*
 * Gives typed access to the button text view and image of the sb2_lyt_coach_mark_1 layout. Callers
 * either inflate the layout fresh through the inflate overloads or wrap an already inflated root
 * view with bind. The short overloads fill in the default binding component and delegate to the
 * longer ones, which pass the layout id to the data binding base class.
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

public abstract class Sb2LytCoachMark1Binding extends ViewDataBinding {
  @NonNull
  public final TextView coachMarksButton;

  @NonNull
  public final ImageView coachMarksIv;

  /**
   * Receives the two views the concrete subclass has already found and keeps them in final fields,
   * so they stay fixed for the life of the binding.
   */
  public Sb2LytCoachMark1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView coachMarksButton, ImageView coachMarksIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coachMarksButton = coachMarksButton;
    this.coachMarksIv = coachMarksIv;
  }

  @NonNull
  public static Sb2LytCoachMark1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Sb2LytCoachMark1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the new view is left
    // unattached; root may also be null.
    return ViewDataBinding.<Sb2LytCoachMark1Binding>inflateInternal(inflater, R.layout.sb2_lyt_coach_mark_1, root, attachToRoot, component);
  }

  @NonNull
  public static Sb2LytCoachMark1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Sb2LytCoachMark1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Sb2LytCoachMark1Binding>inflateInternal(inflater, R.layout.sb2_lyt_coach_mark_1, null, false, component);
  }

  public static Sb2LytCoachMark1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Sb2LytCoachMark1Binding bind(@NonNull View view, @Nullable Object component) {
    return (Sb2LytCoachMark1Binding)bind(component, view, R.layout.sb2_lyt_coach_mark_1);
  }
}
