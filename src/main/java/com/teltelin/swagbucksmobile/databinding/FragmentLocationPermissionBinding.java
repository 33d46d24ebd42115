package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.view.custom.ArcLayout;

/**
 * Base class for inflated layouts.
 *
 * @see {@link #inflate(LayoutInflater, ViewGroup, boolean)}, {@link #bind(View)}
 */
public abstract class FragmentLocationPermissionBinding extends ViewDataBinding {

  /**
   * Set once in the constructor; holds the ArcLayout with this ID from
   * fragment_location_permission.
   */
  @NonNull
  public final ArcLayout arcLayout;

  /**
   * Despite its name, this field is a RelativeLayout; its type follows the layout, not the name.
   */
  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final TextView txtvwAllowLocation;

  @NonNull
  public final TextView txtvwConsent;

  @NonNull
  public final TextView txtvwMsg;

  @NonNull
  public final TextView txtvwSkip;

  @NonNull
  public final TextView txtvwTitle;

  /**
   * A plain View, so it offers only the View API.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Stores the views of the bound layout.
   *  @param _bindingComponent The DataBindingComponent passed on to the base binding.
   *  @param _root The root View of the inflated layout.
   *  @param _localFieldCount The number of fields stored in this Binding.
   *  @param arcLayout The ArcLayout with the arcLayout ID.
   *  @param constraintLayout The RelativeLayout with the constraintLayout ID.
   *  @param txtvwAllowLocation The TextView with the txtvwAllowLocation ID.
   *  @param txtvwConsent The TextView with the txtvwConsent ID.
   *  @param txtvwMsg The TextView with the txtvwMsg ID.
   *  @param txtvwSkip The TextView with the txtvwSkip ID.
   *  @param txtvwTitle The TextView with the txtvwTitle ID.
   *  @param viewBottom The View with the viewBottom ID.
   */
  public FragmentLocationPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ArcLayout arcLayout, RelativeLayout constraintLayout,
      TextView txtvwAllowLocation, TextView txtvwConsent, TextView txtvwMsg, TextView txtvwSkip,
      TextView txtvwTitle, View viewBottom) {
    // The base class gets the root and field count before the eight view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given, with no null check; the subclass decides which array slot
    // feeds which parameter.
    this.arcLayout = arcLayout;
    this.constraintLayout = constraintLayout;
    this.txtvwAllowLocation = txtvwAllowLocation;
    this.txtvwConsent = txtvwConsent;
    this.txtvwMsg = txtvwMsg;
    this.txtvwSkip = txtvwSkip;
    this.txtvwTitle = txtvwTitle;
    this.viewBottom = viewBottom;
  }

  /**
   * Bind an inflated view to this binding using the default component.
   *
   * @param view The root view to bind to.
   * @return The bound FragmentLocationPermissionBinding.
   */
  public static FragmentLocationPermissionBinding bind(@NonNull View view) {
    // Uses the default component, so both bind overloads resolve the same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind an inflated view to this binding.
   *
   * @param view The root view to bind to.
   * @param component The bindingComponent that is passed to the binding.
   * @return The bound FragmentLocationPermissionBinding.
   */
  @Deprecated
  public static FragmentLocationPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view from R.layout.fragment_location_permission; another layout
    // makes it throw ClassCastException.
    return (FragmentLocationPermissionBinding) ViewDataBinding.bind(component, view,
        R.layout.fragment_location_permission);
  }

  /**
   * Inflates a view and binds the result to this binding using the default component.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The root view the binding is being constructed for. It is provided for
   * LayoutParams.
   * @param attachToRoot Whether the View should be bound to the root View.
   * @return The bound FragmentLocationPermissionBinding.
   */
  @NonNull
  public static FragmentLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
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
   * @return The bound FragmentLocationPermissionBinding.
   */
  @Deprecated
  @NonNull
  public static FragmentLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies LayoutParams; the view is added to root only if attachToRoot is true.
    return (FragmentLocationPermissionBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_location_permission, root, attachToRoot, component);
  }

  /**
   * Inflates a view and binds the result to this binding using the default component.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @return The bound FragmentLocationPermissionBinding.
   */
  @NonNull
  public static FragmentLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the two-argument form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a view and binds the result to this binding.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The bindingComponent that is passed to the binding.
   * @return The bound FragmentLocationPermissionBinding.
   */
  @Deprecated
  @NonNull
  public static FragmentLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root and no attach, the view lacks parent LayoutParams; the caller must place it.
    return (FragmentLocationPermissionBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_location_permission, null, false, component);
  }
}
