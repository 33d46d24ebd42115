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
 * Binding of R.layout.row_all_shop_merchant_list: a store of the all-stores list.
 */
public abstract class RowAllShopMerchantListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView rowMerchantNameTv;

    @NonNull
    public final android.widget.TextView rowMerchantSbTv;

    @Nullable
    protected com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData mMerchantData;

    public abstract void setMerchantData(@Nullable com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData merchantData);

    @Nullable
    public com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData getMerchantData() {
        return mMerchantData;
    }

    protected RowAllShopMerchantListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout rootView,
            android.widget.TextView rowMerchantNameTv,
            android.widget.TextView rowMerchantSbTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.rowMerchantNameTv = rowMerchantNameTv;
        this.rowMerchantSbTv = rowMerchantSbTv;
    }

    @NonNull
    public static RowAllShopMerchantListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Not in DataBinderMapperImpl: the binding is made here from the inflated view.
        View view = inflater.inflate(R.layout.row_all_shop_merchant_list, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new RowAllShopMerchantListBindingImpl(null, view);
    }

    @NonNull
    public static RowAllShopMerchantListBinding bind(@NonNull View view) {
        return new RowAllShopMerchantListBindingImpl(null, view);
    }
}
