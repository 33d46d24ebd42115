package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.teltelin.swagbucksmobile.R;

public class RowPopularMerchantListBindingImpl extends RowPopularMerchantListBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_merchant_fav_iv, 1);
        sViewsWithIds.put(R.id.row_merchant_name_tv, 2);
        sViewsWithIds.put(R.id.row_merchant_sb_tv, 3);
        sViewsWithIds.put(R.id.row_merchant_thumb_iv, 4);
    }

    private long mDirtyFlags = -1L;

    public RowPopularMerchantListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RowPopularMerchantListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable == null || variable instanceof com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData) {
            setMerchantData((com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMerchantData(@Nullable com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData merchantData) {
        this.mMerchantData = merchantData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData data = mMerchantData;
        rowMerchantNameTv.setText(data == null ? null : data.getName());
        rowMerchantSbTv.setText(data == null ? null : data.getDesc1());
        rowMerchantFavIv.setSelected(data != null && data.isFav());
    }
}
