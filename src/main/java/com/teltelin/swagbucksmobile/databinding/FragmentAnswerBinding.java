/*
 * Abstract typed holder for the views of the fragment_answer layout. Its constructor stores eight
 * view references that a concrete subclass resolves from the layout, and they stay fixed for the
 * binding's lifetime. The static inflate and bind factories create a binding or attach one to
 * existing views through ViewDataBinding with R.layout.fragment_answer. The shorter overloads
 * supply DataBindingUtil's default component and delegate to the deprecated overloads that take
 * one explicitly.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class FragmentAnswerBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable fields the superclass tracks; the views must
     * arrive in this exact order, because the three ImageView parameters would still compile if
     * swapped.
     */
    public FragmentAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.wang.avi.AVLoadingIndicatorView answerProgressBar
    , android.widget.LinearLayout answerTabLoaderLyout
    , android.widget.FrameLayout dailyPollsRootLyt
    , android.widget.RelativeLayout refreshLayout
    , android.widget.ImageView webBackIcon
    , android.widget.ImageView webForwardIcon
    , android.widget.ImageView webRefreshButton
    , android.webkit.WebView webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerProgressBar = answerProgressBar;
        this.answerTabLoaderLyout = answerTabLoaderLyout;
        this.dailyPollsRootLyt = dailyPollsRootLyt;
        this.refreshLayout = refreshLayout;
        this.webBackIcon = webBackIcon;
        this.webForwardIcon = webForwardIcon;
        this.webRefreshButton = webRefreshButton;
        this.webview = webview;
    }
    @NonNull
    public final com.wang.avi.AVLoadingIndicatorView answerProgressBar;
    @NonNull
    public final android.widget.LinearLayout answerTabLoaderLyout;
    @NonNull
    public final android.widget.FrameLayout dailyPollsRootLyt;
    @NonNull
    public final android.widget.RelativeLayout refreshLayout;
    @NonNull
    public final android.widget.ImageView webBackIcon;
    @NonNull
    public final android.widget.ImageView webForwardIcon;
    @NonNull
    public final android.widget.ImageView webRefreshButton;
    @NonNull
    public final android.webkit.WebView webview;

    @NonNull
    public static FragmentAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, and DataBindingUtil selects the binding class
        // registered for that layout id; the cast holds only if that class extends this one.
        return (FragmentAnswerBinding)ViewDataBinding.inflateInternal(inflater, com.teltelin.swagbucksmobile.R.layout.fragment_answer, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false yields a detached view without parent-derived
        // layout params.
        return (FragmentAnswerBinding)ViewDataBinding.inflateInternal(inflater, com.teltelin.swagbucksmobile.R.layout.fragment_answer, null, false, component);
    }
    public static FragmentAnswerBinding bind(@NonNull android.view.View view) {
        // Wraps a view that was already inflated from fragment_answer instead of inflating a new
        // one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAnswerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells bind which binding class to build for the view.
        return (FragmentAnswerBinding)bind(component, view, com.teltelin.swagbucksmobile.R.layout.fragment_answer);
    }


}
