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
 * Binding of R.layout.fragment_shop_all_stores: every store, with a side index of first letters.
 */
public abstract class FragmentShopAllStoresBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView allOfferRV;

    @NonNull
    public final android.widget.TextView listviewEmptyViewAllShopStores;

    @NonNull
    public final android.widget.LinearLayout sideIndex;

    protected FragmentShopAllStoresBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView allOfferRV,
            android.widget.TextView listviewEmptyViewAllShopStores,
            android.widget.LinearLayout sideIndex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allOfferRV = allOfferRV;
        this.listviewEmptyViewAllShopStores = listviewEmptyViewAllShopStores;
        this.sideIndex = sideIndex;
    }

    @NonNull
    public static FragmentShopAllStoresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (FragmentShopAllStoresBinding) inflateInternal(inflater, R.layout.fragment_shop_all_stores, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopAllStoresBinding bind(@NonNull View view) {
        return (FragmentShopAllStoresBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_shop_all_stores);
    }
}
