/*
 * Gives typed access to the RecyclerView in the answer_bottom_sheet layout, so callers reach the
 * list without looking it up by id. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that one layout id, and both bind overloads end in the static ViewDataBinding.bind. The
 * overloads without a component argument pass in DataBindingUtil's default component.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;

public abstract class AnswerBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView answerRecyclerView;

  /**
   * The root, the binding component and the count of observed fields go to ViewDataBinding; the
   * list view is stored once in a final field.
   */
  public AnswerBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView answerRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerRecyclerView = answerRecyclerView;
  }

  @NonNull
  public static AnswerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent may return null when no default was set; the four-argument overload
    // accepts a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static AnswerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnswerBottomSheetBinding>inflateInternal(inflater, R.layout.answer_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static AnswerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the layout's root comes back unattached
    // and its layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static AnswerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnswerBottomSheetBinding>inflateInternal(inflater, R.layout.answer_bottom_sheet, null, false, component);
  }

  public static AnswerBottomSheetBinding bind(@NonNull View view) {
    // Use this for a view already inflated from answer_bottom_sheet, instead of inflating the
    // layout again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  public static AnswerBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (AnswerBottomSheetBinding)bind(component, view, R.layout.answer_bottom_sheet);
  }
}
