/*
 * Exposes three views of the no-question-about-me layout, a LinearLayout and two TextViews, and
 * offers static ways to get a binding, by inflating R.layout.no_question_about_me or by binding a
 * view already inflated from it. The short overloads supply DataBindingUtil's default component
 * and forward to the deprecated overloads that accept a component. Those pass this layout id to
 * inflateInternal or the base bind, which returns a concrete subclass that hands the located views
 * to the constructor.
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

public abstract class NoQuestionAboutMeBinding extends ViewDataBinding {

  /**
   * Stores the three located views; the count of observed local fields is passed unchanged to
   * ViewDataBinding.
   */
  public NoQuestionAboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout notQuesAboutMeLayout, TextView textView17, TextView textView24) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notQuesAboutMeLayout = notQuesAboutMeLayout;
    this.textView17 = textView17;
    this.textView24 = textView24;
  }

  @NonNull
  public final LinearLayout notQuesAboutMeLayout;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView24;

  /**
   * Uses the default component; root must come from no_question_about_me, since that layout id is
   * passed on to the lookup.
   */
  public static NoQuestionAboutMeBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoQuestionAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoQuestionAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the view comes back detached and without
    // parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoQuestionAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument overload with the parent fixed to null and attaching turned off.
    return ViewDataBinding.<NoQuestionAboutMeBinding>inflateInternal(inflater, R.layout.no_question_about_me, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static NoQuestionAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<NoQuestionAboutMeBinding>inflateInternal(inflater, R.layout.no_question_about_me, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static NoQuestionAboutMeBinding bind(@NonNull View root,
      @Nullable Object bindingComponent) {
    // The cast holds when root was inflated from no_question_about_me, the layout id given to the
    // base bind.
    return (NoQuestionAboutMeBinding)bind(bindingComponent, root, R.layout.no_question_about_me);
  }
}
