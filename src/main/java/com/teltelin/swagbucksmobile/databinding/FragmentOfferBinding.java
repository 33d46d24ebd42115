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
 * Binding of R.layout.fragment_offer: one featured store of the shop header pager.
 */
public abstract class FragmentOfferBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView sb2RowOfferCenterImageview;

    @NonNull
    public final android.widget.ImageView sb2RowOfferMainImageview;

    @NonNull
    public final android.widget.TextView sb2RowOfferMainTitleTextview;

    @NonNull
    public final android.widget.RelativeLayout sb2RowOfferParentLyt;

    protected FragmentOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView sb2RowOfferCenterImageview,
            android.widget.ImageView sb2RowOfferMainImageview,
            android.widget.TextView sb2RowOfferMainTitleTextview,
            android.widget.RelativeLayout sb2RowOfferParentLyt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sb2RowOfferCenterImageview = sb2RowOfferCenterImageview;
        this.sb2RowOfferMainImageview = sb2RowOfferMainImageview;
        this.sb2RowOfferMainTitleTextview = sb2RowOfferMainTitleTextview;
        this.sb2RowOfferParentLyt = sb2RowOfferParentLyt;
    }

    @NonNull
    public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (FragmentOfferBinding) inflateInternal(inflater, R.layout.fragment_offer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOfferBinding bind(@NonNull View view) {
        return (FragmentOfferBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_offer);
    }
}
