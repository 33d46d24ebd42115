/*
 * Gives typed access to the close image and the continue button of the
 * view_answer_first_coach_mark layout. The inflate overloads build the layout and the bind
 * overloads wrap an existing root. The overloads without a component pass the default binding
 * component to the fuller overload, which hands the layout id to the base class.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class ViewAnswerFirstCoachMarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final Button continueBtn;

  /**
   * Arguments arrive in the order the subclass passes them, image first and button second; both
   * fields are final and non-null.
   */
  public ViewAnswerFirstCoachMarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cancelBtn, Button continueBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.continueBtn = continueBtn;
  }

  @NonNull
  public static ViewAnswerFirstCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAnswerFirstCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is false the view is not added to it, and root only
    // provides layout parameters.
    return ViewDataBinding.<ViewAnswerFirstCoachMarkBinding>inflateInternal(inflater, R.layout.view_answer_first_coach_mark, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAnswerFirstCoachMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAnswerFirstCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAnswerFirstCoachMarkBinding>inflateInternal(inflater, R.layout.view_answer_first_coach_mark, null, false, component);
  }

  public static ViewAnswerFirstCoachMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAnswerFirstCoachMarkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by this layout's id and casts it to this type.
    return (ViewAnswerFirstCoachMarkBinding)bind(component, view, R.layout.view_answer_first_coach_mark);
  }
}
