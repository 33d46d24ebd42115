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

/**
 * Base class for inflated layouts.
 *
 * @see {@link #inflate(LayoutInflater, ViewGroup, boolean)}, {@link #bind(View)}
 */
public abstract class FragmentLocationPermissionDialogBinding extends ViewDataBinding {

  /**
   * Set once in the constructor; the TextView with this ID from
   * fragment_location_permission_dialog.
   */
  @NonNull
  public final TextView txtvwConsent;

  @NonNull
  public final TextView txtvwTitle;

  /**
   * Stores the views of the bound layout.
   *  @param _bindingComponent The DataBindingComponent passed on to the base binding.
   *  @param _root The root View of the inflated layout.
   *  @param _localFieldCount The number of fields stored in this Binding.
   *  @param txtvwConsent The TextView with the txtvwConsent ID.
   *  @param txtvwTitle The TextView with the txtvwTitle ID.
   */
  public FragmentLocationPermissionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtvwConsent, TextView txtvwTitle) {
    // The base class gets the root and field count before the two view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    // The arguments are stored as given, with no null check.
    this.txtvwConsent = txtvwConsent;
    this.txtvwTitle = txtvwTitle;
  }

  /**
   * Bind an inflated view to this binding using the default component.
   *
   * @param view The root view to bind to.
   * @return The bound FragmentLocationPermissionDialogBinding.
   */
  public static FragmentLocationPermissionDialogBinding bind(@NonNull View view) {
    // Uses the default component, so both bind overloads check the same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind an inflated view to this binding.
   *
   * @param view The root view to bind to.
   * @param component The bindingComponent that is passed to the binding.
   * @return The bound FragmentLocationPermissionDialogBinding.
   */
  @Deprecated
  public static FragmentLocationPermissionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view from R.layout.fragment_location_permission_dialog; another
    // layout throws ClassCastException.
    return (FragmentLocationPermissionDialogBinding) ViewDataBinding.bind(component, view,
        R.layout.fragment_location_permission_dialog);
  }

  /**
   * Inflates a view and binds the result to this binding using the default component.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The root view the binding is being constructed for. It is provided for
   * LayoutParams.
   * @param attachToRoot Whether the View should be bound to the root View.
   * @return The bound FragmentLocationPermissionDialogBinding.
   */
  @NonNull
  public static FragmentLocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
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
   * @return The bound FragmentLocationPermissionDialogBinding.
   */
  @Deprecated
  @NonNull
  public static FragmentLocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies LayoutParams; the view is attached to root only when attachToRoot is true.
    return (FragmentLocationPermissionDialogBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_location_permission_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates a view and binds the result to this binding using the default component.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @return The bound FragmentLocationPermissionDialogBinding.
   */
  @NonNull
  public static FragmentLocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the two-argument form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a view and binds the result to this binding.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The bindingComponent that is passed to the binding.
   * @return The bound FragmentLocationPermissionDialogBinding.
   */
  @Deprecated
  @NonNull
  public static FragmentLocationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach leave the view without parent LayoutParams and detached.
    return (FragmentLocationPermissionDialogBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_location_permission_dialog, null, false, component);
  }
}
