/*
 * Exposes three views of the fragment_shop_root layout as final fields: a FrameLayout, a
 * CustomViewPager and a TabLayout. Static methods either inflate that layout or bind an existing
 * view of it. The short overloads add DataBindingUtil's default component and defer to the
 * deprecated ones. Those hand the layout id to ViewDataBinding and cast the resulting binding to
 * this type.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.teltelin.swagbucksmobile.view.ui.CustomViewPager;

public abstract class FragmentShopRootBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout cardView;

    @NonNull
    public final CustomViewPager shopTabsViewpager;

    @NonNull
    public final TabLayout tabs;

    /**
     * The concrete subclass passes the views in this parameter order after mapping the tree, with
     * _localFieldCount 0 because nothing is observed.
     */
    public FragmentShopRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout cardView, CustomViewPager shopTabsViewpager, TabLayout tabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.shopTabsViewpager = shopTabsViewpager;
        this.tabs = tabs;
    }

    public static FragmentShopRootBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's choice of parent and attachToRoot; a given parent supplies
        // LayoutParams for the inflated root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopRootBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached for the caller to add.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShopRootBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the concrete binding ViewDataBinding builds over view; the result
        // is cast to this type.
        return (FragmentShopRootBinding)bind(component, view, com.teltelin.swagbucksmobile.R.layout.fragment_shop_root);
    }

    @Deprecated
    @NonNull
    public static FragmentShopRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentShopRootBinding)inflateInternal(inflater, com.teltelin.swagbucksmobile.R.layout.fragment_shop_root, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentShopRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentShopRootBinding)inflateInternal(inflater, com.teltelin.swagbucksmobile.R.layout.fragment_shop_root, null, false, component);
    }
}
