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

/**
 * Base class for inflated layouts.
 *
 * @see {@link #inflate(LayoutInflater, ViewGroup, boolean)}, {@link #bind(View)}
 */
public abstract class FragmentLimitReachedBinding extends ViewDataBinding {

  /**
   * Set once in the constructor; the TextView with this ID from fragment_limit_reached.
   */
  @NonNull
  public final TextView exitTv;

  @NonNull
  public final LinearLayout feedbackParentLyt;

  @NonNull
  public final TextView limitMessageTv;

  /**
   * Stores the views of the bound layout.
   *  @param _bindingComponent The DataBindingComponent passed on to the base binding.
   *  @param _root The root View of the inflated layout.
   *  @param _localFieldCount The number of fields stored in this Binding.
   *  @param exitTv The TextView with the exitTv ID.
   *  @param feedbackParentLyt The LinearLayout with the feedbackParentLyt ID.
   *  @param limitMessageTv The TextView with the limitMessageTv ID.
   */
  public FragmentLimitReachedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView exitTv, LinearLayout feedbackParentLyt, TextView limitMessageTv) {
    // The base class is set up with the root and field count before the three view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // The arguments are stored in the order the parameters list them, with no null check.
    this.exitTv = exitTv;
    this.feedbackParentLyt = feedbackParentLyt;
    this.limitMessageTv = limitMessageTv;
  }

  /**
   * Bind an inflated view to this binding using the default component.
   *
   * @param view The root view to bind to.
   * @return The bound FragmentLimitReachedBinding.
   */
  public static FragmentLimitReachedBinding bind(@NonNull View view) {
    // Uses the default component, so both bind overloads go through the same layout check.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind an inflated view to this binding.
   *
   * @param view The root view to bind to.
   * @param component The bindingComponent that is passed to the binding.
   * @return The bound FragmentLimitReachedBinding.
   */
  @Deprecated
  public static FragmentLimitReachedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from R.layout.fragment_limit_reached; any other
    // layout makes it throw ClassCastException.
    return (FragmentLimitReachedBinding) ViewDataBinding.bind(component, view, R.layout.fragment_limit_reached);
  }

  /**
   * Inflates a view and binds the result to this binding using the default component.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The root view the binding is being constructed for. It is provided for
   * LayoutParams.
   * @param attachToRoot Whether the View should be bound to the root View.
   * @return The bound FragmentLimitReachedBinding.
   */
  @NonNull
  public static FragmentLimitReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a view and binds the result to this binding.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The root view the binding is being constructed for. It is provided for
   * LayoutParams.
   * @param attachToRoot Whether the View should be bound to the root View.
   * @param component The bindingComponent that is passed to the binding.
   * @return The bound FragmentLimitReachedBinding.
   */
  @Deprecated
  @NonNull
  public static FragmentLimitReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies LayoutParams; the view is added to root only when attachToRoot is true.
    return (FragmentLimitReachedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_limit_reached,
        root, attachToRoot, component);
  }

  /**
   * Inflates a view and binds the result to this binding using the default component.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @return The bound FragmentLimitReachedBinding.
   */
  @NonNull
  public static FragmentLimitReachedBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the two-argument form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a view and binds the result to this binding.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The bindingComponent that is passed to the binding.
   * @return The bound FragmentLimitReachedBinding.
   */
  @Deprecated
  @NonNull
  public static FragmentLimitReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach: the view has no parent LayoutParams and must be added by the
    // caller.
    return (FragmentLimitReachedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_limit_reached,
        null, false, component);
  }
}
