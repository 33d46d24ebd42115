package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Base class for inflated layouts.
 *
 * @see {@link #inflate(LayoutInflater, ViewGroup, boolean)}, {@link #bind(View)}
 */
public abstract class FragmentInStoreBinding extends ViewDataBinding {

  /**
   * Set once in the constructor and never reassigned; holds the view with this ID from
   * fragment_in_store.
   */
  @NonNull
  public final AVLoadingIndicatorView answerProgressBar;

  @NonNull
  public final LinearLayout answerTabLoaderLyout;

  @NonNull
  public final WebView inwebView;

  @NonNull
  public final TextView listviewEmptyViewShop;

  /**
   * Stores the views of the bound layout.
   *  @param _bindingComponent The DataBindingComponent passed on to the base binding.
   *  @param _root The root View of the inflated layout.
   *  @param _localFieldCount The number of fields stored in this Binding.
   *  @param answerProgressBar The AVLoadingIndicatorView with the answerProgressBar ID.
   *  @param answerTabLoaderLyout The LinearLayout with the answerTabLoaderLyout ID.
   *  @param inwebView The WebView with the inwebView ID.
   *  @param listviewEmptyViewShop The TextView with the listviewEmptyViewShop ID.
   */
  public FragmentInStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView answerProgressBar, LinearLayout answerTabLoaderLyout, WebView inwebView,
      TextView listviewEmptyViewShop) {
    // The base constructor must run first, since it takes the root view and the count of observed
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view argument is stored as given, with no null check. Mapping IDs to arguments is up to
    // the subclass.
    this.answerProgressBar = answerProgressBar;
    this.answerTabLoaderLyout = answerTabLoaderLyout;
    this.inwebView = inwebView;
    this.listviewEmptyViewShop = listviewEmptyViewShop;
  }

  /**
   * Bind an inflated view to this binding using the default component.
   *
   * @param view The root view to bind to.
   * @return The bound FragmentInStoreBinding.
   */
  public static FragmentInStoreBinding bind(@NonNull View view) {
    // Passes the default component so that both bind overloads check the same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind an inflated view to this binding.
   *
   * @param view The root view to bind to.
   * @param component The bindingComponent that is passed to the binding.
   * @return The bound FragmentInStoreBinding.
   */
  @Deprecated
  public static FragmentInStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout is R.layout.fragment_in_store. A view from
    // another layout yields another binding type, and the cast throws ClassCastException.
    return (FragmentInStoreBinding) ViewDataBinding.bind(component, view, R.layout.fragment_in_store);
  }

  /**
   * Inflates a view and binds the result to this binding using the default component.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The root view the binding is being constructed for. It is provided for
   * LayoutParams.
   * @param attachToRoot Whether the View should be bound to the root View.
   * @return The bound FragmentInStoreBinding.
   */
  @NonNull
  public static FragmentInStoreBinding inflate(@NonNull LayoutInflater inflater,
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
   * @return The bound FragmentInStoreBinding.
   */
  @Deprecated
  @NonNull
  public static FragmentInStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies the LayoutParams; when attachToRoot is true, the inflated tree is also added
    // to root.
    return (FragmentInStoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_in_store, root,
        attachToRoot, component);
  }

  /**
   * Inflates a view and binds the result to this binding using the default component.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @return The bound FragmentInStoreBinding.
   */
  @NonNull
  public static FragmentInStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the two-argument form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a view and binds the result to this binding.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The bindingComponent that is passed to the binding.
   * @return The bound FragmentInStoreBinding.
   */
  @Deprecated
  @NonNull
  public static FragmentInStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view gets no parent LayoutParams and stays
    // detached; the caller must add it to a parent.
    return (FragmentInStoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_in_store, null,
        false, component);
  }
}
