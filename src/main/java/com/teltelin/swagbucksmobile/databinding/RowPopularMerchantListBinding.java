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
 * Binding of R.layout.row_popular_merchant_list: a store of the featured and favourite lists, with its favourite mark.
 */
public abstract class RowPopularMerchantListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView rowMerchantFavIv;

    @NonNull
    public final android.widget.TextView rowMerchantNameTv;

    @NonNull
    public final android.widget.TextView rowMerchantSbTv;

    @NonNull
    public final android.widget.ImageView rowMerchantThumbIv;

    @NonNull
    public final androidx.cardview.widget.CardView shopCard;

    @Nullable
    protected com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData mMerchantData;

    public abstract void setMerchantData(@Nullable com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData merchantData);

    @Nullable
    public com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData getMerchantData() {
        return mMerchantData;
    }

    protected RowPopularMerchantListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView rowMerchantFavIv,
            android.widget.TextView rowMerchantNameTv,
            android.widget.TextView rowMerchantSbTv,
            android.widget.ImageView rowMerchantThumbIv,
            androidx.cardview.widget.CardView shopCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowMerchantFavIv = rowMerchantFavIv;
        this.rowMerchantNameTv = rowMerchantNameTv;
        this.rowMerchantSbTv = rowMerchantSbTv;
        this.rowMerchantThumbIv = rowMerchantThumbIv;
        this.shopCard = shopCard;
    }

    @NonNull
    public static RowPopularMerchantListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Not in DataBinderMapperImpl: the binding is made here from the inflated view.
        View view = inflater.inflate(R.layout.row_popular_merchant_list, root, false);
        if (attachToRoot && root != null) root.addView(view);
        return new RowPopularMerchantListBindingImpl(null, view);
    }

    @NonNull
    public static RowPopularMerchantListBinding bind(@NonNull View view) {
        return new RowPopularMerchantListBindingImpl(null, view);
    }
}
