/*
 * Holds twenty-two final references to the views of the fragment_signup layout so callers can
 * reach them without lookups. The views are EditTexts, TextViews, ImageViews, LinearLayouts, two
 * plain Views and the root ScrollView. Static inflate and bind methods create the binding. Those
 * without a component argument take DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads pass the fragment_signup layout id to ViewDataBinding and
 * cast the resulting binding to this type. Nothing here reads or writes view state.
 */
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

public abstract class FragmentSignupBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout constraintLayout;

    @NonNull
    public final EditText edtxtPassword;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final LinearLayout idLLOr;

    @NonNull
    public final LinearLayout idLLSignUpWithFB;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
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
    public final LinearLayout lnrLogin;

    @NonNull
    public final LinearLayout lnrPassword;

    /**
     * The concrete subclass fills this from slot 0, so it is the same view that getRoot() returns.
     */
    @NonNull
    public final ScrollView scrollview;

    @NonNull
    public final TextView tvEmailHint;

    @NonNull
    public final TextView txtvwActionBtn;

    @NonNull
    public final TextView txtvwEmailError;

    @NonNull
    public final TextView txtvwLogin;

    @NonNull
    public final TextView txtvwLoginMsg;

    @NonNull
    public final TextView txtvwPasswordError;

    @NonNull
    public final TextView txtvwPasswordHint;

    @NonNull
    public final TextView txtvwTermsCondition;

    @NonNull
    public final TextView txtvwTitle;

    /**
     * The twenty-two views arrive in a fixed parameter order that the concrete subclass must
     * match; each is stored once and never reassigned.
     */
    public FragmentSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout constraintLayout, EditText edtxtPassword, EditText etEmail,
            LinearLayout idLLOr, LinearLayout idLLSignUpWithFB, View idViewEmail, View idViewPswd,
            ImageView imgvBack, ImageView imgvwEye, LinearLayout lnrEmailAddress,
            LinearLayout lnrLogin, LinearLayout lnrPassword, ScrollView scrollview,
            TextView tvEmailHint, TextView txtvwActionBtn, TextView txtvwEmailError,
            TextView txtvwLogin, TextView txtvwLoginMsg, TextView txtvwPasswordError,
            TextView txtvwPasswordHint, TextView txtvwTermsCondition, TextView txtvwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.edtxtPassword = edtxtPassword;
        this.etEmail = etEmail;
        this.idLLOr = idLLOr;
        this.idLLSignUpWithFB = idLLSignUpWithFB;
        this.idViewEmail = idViewEmail;
        this.idViewPswd = idViewPswd;
        this.imgvBack = imgvBack;
        this.imgvwEye = imgvwEye;
        this.lnrEmailAddress = lnrEmailAddress;
        this.lnrLogin = lnrLogin;
        this.lnrPassword = lnrPassword;
        this.scrollview = scrollview;
        this.tvEmailHint = tvEmailHint;
        this.txtvwActionBtn = txtvwActionBtn;
        this.txtvwEmailError = txtvwEmailError;
        this.txtvwLogin = txtvwLogin;
        this.txtvwLoginMsg = txtvwLoginMsg;
        this.txtvwPasswordError = txtvwPasswordError;
        this.txtvwPasswordHint = txtvwPasswordHint;
        this.txtvwTermsCondition = txtvwTermsCondition;
        this.txtvwTitle = txtvwTitle;
    }

    public static FragmentSignupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, which is null if none was registered, and keeps the
        // caller's parent and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and with attachToRoot false, leaving the root detached for the
        // caller to add.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignupBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which concrete binding to build over view; the
        // result is cast to this type.
        return (FragmentSignupBinding)bind(component, view, com.teltelin.swagbucksmobile.R.layout.fragment_signup);
    }

    @Deprecated
    @NonNull
    public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentSignupBinding)inflateInternal(inflater, com.teltelin.swagbucksmobile.R.layout.fragment_signup, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false.
        return (FragmentSignupBinding)inflateInternal(inflater, com.teltelin.swagbucksmobile.R.layout.fragment_signup, null, false, component);
    }
}
