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
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.model.repository.model.Channel;

/**
 * Binding of R.layout.category_list_item: one video channel of the watch tab's category list.
 */
public abstract class CategoryListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView categoryIconImg;

    @NonNull
    public final TextView categoryNameTv;

    @NonNull
    public final RelativeLayout parentLayout;

    @Nullable
    protected Channel mChannel;

    protected CategoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView categoryIconImg, TextView categoryNameTv, RelativeLayout parentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryIconImg = categoryIconImg;
        this.categoryNameTv = categoryNameTv;
        this.parentLayout = parentLayout;
    }

    public abstract void setChannel(@Nullable Channel channel);

    @Nullable
    public Channel getChannel() {
        return mChannel;
    }

    @NonNull
    public static CategoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (CategoryListItemBinding) inflateInternal(inflater, R.layout.category_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryListItemBinding bind(@NonNull View view) {
        return (CategoryListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.category_list_item);
    }
}
