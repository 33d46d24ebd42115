/*
 * Exposes the single TextView of the fragment_splash layout as a typed final field. Static methods
 * either inflate that layout or bind an existing view of it. The overloads without a component
 * argument add DataBindingUtil's default component and call the deprecated variants. Those
 * variants pass the fragment_splash layout id to ViewDataBinding so the matching concrete binding
 * is built, then cast it back to this type.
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

public abstract class FragmentSplashBinding extends ViewDataBinding {
    @NonNull
    public final TextView idTvWelcomeTo;

    /**
     * The concrete subclass passes the view it located while mapping the layout; the field is set
     * once here and never reassigned.
     */
    public FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView idTvWelcomeTo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idTvWelcomeTo = idTvWelcomeTo;
    }

    public static FragmentSplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which concrete binding to build over view; the
        // result is cast to this type.
        return (FragmentSplashBinding)bind(component, view, com.teltelin.swagbucksmobile.R.layout.fragment_splash);
    }

    @Deprecated
    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentSplashBinding)inflateInternal(inflater, com.teltelin.swagbucksmobile.R.layout.fragment_splash, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentSplashBinding)inflateInternal(inflater, com.teltelin.swagbucksmobile.R.layout.fragment_splash, null, false, component);
    }
}
