package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teltelin.swagbucksmobile.R;

/**
 * Binding of R.layout.fragment_shop.
 */
public abstract class FragmentShopBinding extends ViewDataBinding {
    @NonNull
    public final LayoutNoOffersBinding noOfferLyt;

    @NonNull
    public final ru.noties.scrollable.ScrollableLayout scrollableLayout;

    @NonNull
    public final android.widget.ImageView shopImgvwNxt;

    @NonNull
    public final android.widget.ImageView shopImgvwPrvs;

    @NonNull
    public final androidx.viewpager.widget.ViewPager shopPopularViewpager;

    @NonNull
    public final androidx.viewpager.widget.ViewPager shopTabsViewpager;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;

    protected FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutNoOffersBinding noOfferLyt,
            ru.noties.scrollable.ScrollableLayout scrollableLayout,
            android.widget.ImageView shopImgvwNxt,
            android.widget.ImageView shopImgvwPrvs,
            androidx.viewpager.widget.ViewPager shopPopularViewpager,
            androidx.viewpager.widget.ViewPager shopTabsViewpager,
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh,
            com.google.android.material.tabs.TabLayout tabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noOfferLyt = noOfferLyt;
        this.scrollableLayout = scrollableLayout;
        this.shopImgvwNxt = shopImgvwNxt;
        this.shopImgvwPrvs = shopImgvwPrvs;
        this.shopPopularViewpager = shopPopularViewpager;
        this.shopTabsViewpager = shopTabsViewpager;
        this.swiperefresh = swiperefresh;
        this.tabs = tabs;
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (FragmentShopBinding) inflateInternal(inflater, R.layout.fragment_shop, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopBinding bind(@NonNull View view) {
        return (FragmentShopBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_shop);
    }
}
