package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
public abstract class FragmentLoginBinding extends ViewDataBinding {

  /**
   * Despite its name, this field is a LinearLayout; the type follows the layout.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  /**
   * Set once in the constructor, as are all 23 view fields here, from fragment_login.
   */
  @NonNull
  public final EditText edtxtPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final LinearLayout idLLOr;

  @NonNull
  public final LinearLayout idLLloginWithFB;

  /**
   * idViewEmail and idViewPswd are plain Views, so they offer only the View API.
   */
  @NonNull
  public final View idViewEmail;

  @NonNull
  public final View idViewPswd;

  @NonNull
  public final ImageView imgvBack;

  @NonNull
  public final ImageView imgvwEye;

  @NonNull
  public final LinearLayout lnrEmailAddress;

  @NonNull
  public final LinearLayout lnrPassword;

  /**
   * The ScrollView with this ID; it may or may not be the layout root, which the base class holds
   * separately.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvEmailHint;

  @NonNull
  public final TextView txtvwEmailError;

  @NonNull
  public final TextView txtvwForgetPassword;

  @NonNull
  public final TextView txtvwItsLookLike;

  @NonNull
  public final TextView txtvwLogin;

  @NonNull
  public final TextView txtvwLoginMsg;

  @NonNull
  public final TextView txtvwPasswordError;

  @NonNull
  public final TextView txtvwPasswordHint;

  @NonNull
  public final TextView txtvwSignup;

  @NonNull
  public final TextView txtvwTermsCondition;

  @NonNull
  public final TextView txtvwTitle;

  /**
   * Stores the views of the bound layout.
   *  @param _bindingComponent The DataBindingComponent passed on to the base binding.
   *  @param _root The root View of the inflated layout.
   *  @param _localFieldCount The number of fields stored in this Binding.
   *  @param constraintLayout The LinearLayout with the constraintLayout ID.
   *  @param edtxtPassword The EditText with the edtxtPassword ID.
   *  @param etEmail The EditText with the etEmail ID.
   *  @param idLLOr The LinearLayout with the idLLOr ID.
   *  @param idLLloginWithFB The LinearLayout with the idLLloginWithFB ID.
   *  @param idViewEmail The View with the idViewEmail ID.
   *  @param idViewPswd The View with the idViewPswd ID.
   *  @param imgvBack The ImageView with the imgvBack ID.
   *  @param imgvwEye The ImageView with the imgvwEye ID.
   *  @param lnrEmailAddress The LinearLayout with the lnrEmailAddress ID.
   *  @param lnrPassword The LinearLayout with the lnrPassword ID.
   *  @param scrollview The ScrollView with the scrollview ID.
   *  @param tvEmailHint The TextView with the tvEmailHint ID.
   *  @param txtvwEmailError The TextView with the txtvwEmailError ID.
   *  @param txtvwForgetPassword The TextView with the txtvwForgetPassword ID.
   *  @param txtvwItsLookLike The TextView with the txtvwItsLookLike ID.
   *  @param txtvwLogin The TextView with the txtvwLogin ID.
   *  @param txtvwLoginMsg The TextView with the txtvwLoginMsg ID.
   *  @param txtvwPasswordError The TextView with the txtvwPasswordError ID.
   *  @param txtvwPasswordHint The TextView with the txtvwPasswordHint ID.
   *  @param txtvwSignup The TextView with the txtvwSignup ID.
   *  @param txtvwTermsCondition The TextView with the txtvwTermsCondition ID.
   *  @param txtvwTitle The TextView with the txtvwTitle ID.
   */
  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout constraintLayout, EditText edtxtPassword, EditText etEmail, LinearLayout idLLOr,
      LinearLayout idLLloginWithFB, View idViewEmail, View idViewPswd, ImageView imgvBack,
      ImageView imgvwEye, LinearLayout lnrEmailAddress, LinearLayout lnrPassword,
      ScrollView scrollview, TextView tvEmailHint, TextView txtvwEmailError,
      TextView txtvwForgetPassword, TextView txtvwItsLookLike, TextView txtvwLogin,
      TextView txtvwLoginMsg, TextView txtvwPasswordError, TextView txtvwPasswordHint,
      TextView txtvwSignup, TextView txtvwTermsCondition, TextView txtvwTitle) {
    // The base class is set up with the root and field count before any of the 23 fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are assigned in parameter order. A subclass must pass views in this exact order,
    // because two arguments of the same type, such as edtxtPassword and etEmail, would compile
    // even if swapped.
    this.constraintLayout = constraintLayout;
    this.edtxtPassword = edtxtPassword;
    this.etEmail = etEmail;
    this.idLLOr = idLLOr;
    this.idLLloginWithFB = idLLloginWithFB;
    this.idViewEmail = idViewEmail;
    this.idViewPswd = idViewPswd;
    this.imgvBack = imgvBack;
    this.imgvwEye = imgvwEye;
    this.lnrEmailAddress = lnrEmailAddress;
    this.lnrPassword = lnrPassword;
    this.scrollview = scrollview;
    this.tvEmailHint = tvEmailHint;
    this.txtvwEmailError = txtvwEmailError;
    this.txtvwForgetPassword = txtvwForgetPassword;
    this.txtvwItsLookLike = txtvwItsLookLike;
    this.txtvwLogin = txtvwLogin;
    this.txtvwLoginMsg = txtvwLoginMsg;
    this.txtvwPasswordError = txtvwPasswordError;
    this.txtvwPasswordHint = txtvwPasswordHint;
    this.txtvwSignup = txtvwSignup;
    this.txtvwTermsCondition = txtvwTermsCondition;
    // No null check is made, despite the NonNull annotations on the fields; the caller must supply
    // every view.
    this.txtvwTitle = txtvwTitle;
  }

  /**
   * Bind an inflated view to this binding using the default component.
   *
   * @param view The root view to bind to.
   * @return The bound FragmentLoginBinding.
   */
  public static FragmentLoginBinding bind(@NonNull View view) {
    // Uses the default component, so both bind overloads resolve the same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind an inflated view to this binding.
   *
   * @param view The root view to bind to.
   * @param component The bindingComponent that is passed to the binding.
   * @return The bound FragmentLoginBinding.
   */
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.fragment_login; another layout makes
    // it throw ClassCastException.
    return (FragmentLoginBinding) ViewDataBinding.bind(component, view, R.layout.fragment_login);
  }

  /**
   * Inflates a view and binds the result to this binding using the default component.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The root view the binding is being constructed for. It is provided for
   * LayoutParams.
   * @param attachToRoot Whether the View should be bound to the root View.
   * @return The bound FragmentLoginBinding.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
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
   * @return The bound FragmentLoginBinding.
   */
  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies LayoutParams, and the view is added to root only when attachToRoot is true.
    // Passing a null root with attachToRoot false gives a detached view.
    return (FragmentLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root,
        attachToRoot, component);
  }

  /**
   * Inflates a view and binds the result to this binding using the default component.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @return The bound FragmentLoginBinding.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the two-argument form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a view and binds the result to this binding.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The bindingComponent that is passed to the binding.
   * @return The bound FragmentLoginBinding.
   */
  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view has no parent LayoutParams and is not
    // attached; the caller must add it to a container.
    return (FragmentLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, null, false,
        component);
  }
}
