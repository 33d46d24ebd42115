package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one page of the landing pager (item_landing_screens): the page's root, its image,
 * title and description.
 */
public abstract class ItemLandingScreensBinding extends ViewDataBinding {
    @NonNull
    public final ImageView idIv;

    @NonNull
    public final RelativeLayout idRLRoot;

    @NonNull
    public final TextView idTvDesc;

    @NonNull
    public final TextView idTvTitle;

    public ItemLandingScreensBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView idIv, RelativeLayout idRLRoot, TextView idTvDesc, TextView idTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idIv = idIv;
        this.idRLRoot = idRLRoot;
        this.idTvDesc = idTvDesc;
        this.idTvTitle = idTvTitle;
    }

    @NonNull
    public static ItemLandingScreensBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (ItemLandingScreensBinding) inflateInternal(inflater, com.teltelin.swagbucksmobile.R.layout.item_landing_screens, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLandingScreensBinding bind(@NonNull View view) {
        return (ItemLandingScreensBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.teltelin.swagbucksmobile.R.layout.item_landing_screens);
    }
}
