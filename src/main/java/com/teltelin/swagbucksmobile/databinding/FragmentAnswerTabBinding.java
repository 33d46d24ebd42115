/*
 * Gives typed access to the answer container frame of the fragment_answer_tab layout, where
 * callers can place content. A binding is created by inflating the layout or by wrapping an
 * existing root view with bind. The overloads without a component argument fill in
 * DataBindingUtil's default component and then delegate to the overloads that take one, so every
 * path ends in ViewDataBinding's inflate or bind for this layout id.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class FragmentAnswerTabBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout answerContainer;

  /**
   * The subclass passes in the container it located in the view tree, and it is kept as a final
   * field.
   */
  public FragmentAnswerTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout answerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerContainer = answerContainer;
  }

  @NonNull
  public static FragmentAnswerTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnswerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a detached tree, and no parent layout
    // params are applied to its root.
    return ViewDataBinding.<FragmentAnswerTabBinding>inflateInternal(inflater, R.layout.fragment_answer_tab, null, false, component);
  }

  @NonNull
  public static FragmentAnswerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnswerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a parent is given, its layout params are applied to the root, and the tree is attached
    // to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentAnswerTabBinding>inflateInternal(inflater, R.layout.fragment_answer_tab, root, attachToRoot, component);
  }

  public static FragmentAnswerTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from fragment_answer_tab, since the lookup uses that
    // layout id.
    return (FragmentAnswerTabBinding) bind(component, view, R.layout.fragment_answer_tab);
  }
}
