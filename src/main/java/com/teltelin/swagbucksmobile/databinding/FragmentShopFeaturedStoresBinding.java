/*
 * Holds typed references to three views of the fragment_shop_featured_stores layout: a TextView, a
 * RecyclerView and a SwipeRefreshLayout. It also offers static inflate and bind entry points. Each
 * method without a component argument supplies DataBindingUtil's default component and forwards to
 * a deprecated overload. That overload passes the layout id to ViewDataBinding and casts the
 * binding it builds back to this type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentShopFeaturedStoresBinding extends ViewDataBinding {
    @NonNull
    public final TextView listviewEmptyViewShop;

    @NonNull
    public final RecyclerView popularRV;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Views are supplied by the concrete subclass after it maps the layout; the fields are final,
     * so a new view tree needs a new binding.
     */
    public FragmentShopFeaturedStoresBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView listviewEmptyViewShop, RecyclerView popularRV,
            SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listviewEmptyViewShop = listviewEmptyViewShop;
        this.popularRV = popularRV;
        this.swipeRefresh = swipeRefresh;
    }

    public static FragmentShopFeaturedStoresBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopFeaturedStoresBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attachToRoot choice; a given parent supplies LayoutParams
        // for the inflated root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopFeaturedStoresBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and attachToRoot is false, so the returned root is detached and the
        // caller must add it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShopFeaturedStoresBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells ViewDataBinding which concrete binding to build over view; the
        // result is cast to this type.
        return (FragmentShopFeaturedStoresBinding)bind(component, view, com.teltelin.swagbucksmobile.R.layout.fragment_shop_featured_stores);
    }

    @Deprecated
    @NonNull
    public static FragmentShopFeaturedStoresBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentShopFeaturedStoresBinding)inflateInternal(inflater, com.teltelin.swagbucksmobile.R.layout.fragment_shop_featured_stores, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentShopFeaturedStoresBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false.
        return (FragmentShopFeaturedStoresBinding)inflateInternal(inflater, com.teltelin.swagbucksmobile.R.layout.fragment_shop_featured_stores, null, false, component);
    }
}
