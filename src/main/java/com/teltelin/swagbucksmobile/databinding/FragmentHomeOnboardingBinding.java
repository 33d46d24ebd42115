/*
 * Exposes the views of R.layout.fragment_home_onboarding: two RecyclerViews, two LinearLayouts, a
 * CardView and two text views, plus a nested binding. Instances are created only by the static
 * inflate and bind methods. Each form without a component fills in
 * DataBindingUtil.getDefaultComponent() and defers to the deprecated form that names one, which
 * resolves R.layout.fragment_home_onboarding through ViewDataBinding. Every field is final and
 * assigned once in the constructor.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding for fragment_home_onboarding (OnBoardingFragment's task list and progress ring, and
 * HomeOnboardingFragment's onboarding list); donutProgress is the nested binding of the included
 * circular progress layout.
 */
public abstract class FragmentHomeOnboardingBinding extends ViewDataBinding {
  /**
   * Reach the ring through this binding's own fields, because it is not a View and cannot be cast
   * to one.
   */
  @NonNull
  public final LayoutCircularProgressBinding donutProgress;

  @NonNull
  public final TextView getItStartedTv;

  @NonNull
  public final LinearLayout homwOnboardingParent;

  @NonNull
  public final TextView moreTaskUntilTv;

  @NonNull
  public final LinearLayout onboardingContainer;

  @NonNull
  public final RecyclerView onboardingList;

  @NonNull
  public final CardView progressLayout;

  @NonNull
  public final RecyclerView todoList;

  /**
   * The parameter order must match the subclass call, which picks each view from a slot of the
   * mapped array. Two RecyclerViews, two LinearLayouts and two TextViews share types, so a swapped
   * pair would still compile.
   */
  public FragmentHomeOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCircularProgressBinding donutProgress, TextView getItStartedTv,
      LinearLayout homwOnboardingParent, TextView moreTaskUntilTv, LinearLayout onboardingContainer,
      RecyclerView onboardingList, CardView progressLayout,
      RecyclerView todoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.donutProgress = donutProgress;
    this.getItStartedTv = getItStartedTv;
    this.homwOnboardingParent = homwOnboardingParent;
    this.moreTaskUntilTv = moreTaskUntilTv;
    this.onboardingContainer = onboardingContainer;
    this.onboardingList = onboardingList;
    this.progressLayout = progressLayout;
    this.todoList = todoList;
  }

  @NonNull
  public static FragmentHomeOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root, attaching only when attachToRoot is true. A null root is allowed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeOnboardingBinding>inflateInternal(inflater, R.layout.fragment_home_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: the delegate passes a null root and false for attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeOnboardingBinding>inflateInternal(inflater, R.layout.fragment_home_onboarding, null, false, component);
  }

  public static FragmentHomeOnboardingBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_home_onboarding tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeOnboardingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind creates the binding from the layout id, and the cast relies on that id
    // matching this type.
    return (FragmentHomeOnboardingBinding)bind(component, view, R.layout.fragment_home_onboarding);
  }
}
