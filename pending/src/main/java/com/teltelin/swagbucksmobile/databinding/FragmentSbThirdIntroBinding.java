/*
 * Gives typed access to the three TextViews of the fragment_sb_third_intro layout:
 * fragmentLoginTv, fragmentSignupTv and welcomeScreen3Fbtv. Inflating goes through
 * ViewDataBinding.inflateInternal, and binding an existing view goes through the static
 * ViewDataBinding.bind; both are keyed on that single layout id. The overloads without a component
 * argument fill in DataBindingUtil's default component and delegate to the deprecated forms.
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

public abstract class FragmentSbThirdIntroBinding extends ViewDataBinding {
  @NonNull
  public final TextView fragmentLoginTv;

  @NonNull
  public final TextView fragmentSignupTv;

  @NonNull
  public final TextView welcomeScreen3Fbtv;

  /**
   * The superclass is set up first with the root and component, then each TextView is assigned
   * once; callers pass views already located in the layout.
   */
  public FragmentSbThirdIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fragmentLoginTv, TextView fragmentSignupTv, TextView welcomeScreen3Fbtv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentLoginTv = fragmentLoginTv;
    this.fragmentSignupTv = fragmentSignupTv;
    this.welcomeScreen3Fbtv = welcomeScreen3Fbtv;
  }

  @NonNull
  public static FragmentSbThirdIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params and the tree is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static FragmentSbThirdIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSbThirdIntroBinding>inflateInternal(inflater, R.layout.fragment_sb_third_intro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSbThirdIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static FragmentSbThirdIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentSbThirdIntroBinding>inflateInternal(inflater, R.layout.fragment_sb_third_intro, null, false, component);
  }

  public static FragmentSbThirdIntroBinding bind(@NonNull View view) {
    // Binds to a view already inflated from fragment_sb_third_intro, such as a fragment's root,
    // without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  public static FragmentSbThirdIntroBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSbThirdIntroBinding)bind(component, view, R.layout.fragment_sb_third_intro);
  }
}
