/*
 * Gives typed access to the five views of the activity_intro layout: an ArcLayout, the root
 * LinearLayout held in constraintLayout, and three TextViews. The constructor stores each view
 * once. The static bind and inflate methods get the binding for activity_intro from the data
 * binding library and cast it to this type.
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
import com.teltelin.swagbucksmobile.view.custom.ArcLayout;

public abstract class ActivityIntroBinding extends ViewDataBinding {
  @NonNull
  public final ArcLayout arcLayout;

  /**
   * Holds the root view of the layout, which is a LinearLayout.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtvwContinue;

  @NonNull
  public final TextView txtvwForgetPasswordMsg;

  /**
   * Stores the views that the subclass located. The base class reserves _localFieldCount observer
   * slots, and this count is zero for this layout.
   */
  public ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArcLayout arcLayout, LinearLayout constraintLayout, TextView textView,
      TextView txtvwContinue, TextView txtvwForgetPasswordMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcLayout = arcLayout;
    this.constraintLayout = constraintLayout;
    this.textView = textView;
    this.txtvwContinue = txtvwContinue;
    this.txtvwForgetPasswordMsg = txtvwForgetPasswordMsg;
  }

  /**
   * Binds a tree that was already inflated from activity_intro, using the default component, which
   * stays null unless the app set one.
   */
  public static ActivityIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_intro.
    return (ActivityIntroBinding)bind(component, view, R.layout.activity_intro);
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add
   * getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityIntroBinding)inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityIntroBinding)inflateInternal(inflater, R.layout.activity_intro, null, false, component);
  }
}
