/*
 * Concrete binding for item_merchants_viewpager. It collects the root and nine id-bearing views
 * into a slot array via mapBindings and passes them to the parent by slot number. The slot
 * numbering follows the view ids, while the parent's parameters follow its own field order. The
 * constructor therefore reorders the slots when passing them on. No variables or observed fields
 * exist, so rebinding does nothing beyond resetting the single dirty flag.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class ItemMerchantsViewpagerBindingImpl extends ItemMerchantsViewpagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 belong to the first block and 5 to 9 to the divider and second block.
        // Together with root slot 0 this gives the size of 10 passed to mapBindings.
        sViewsWithIds.put(R.id.parentItem1, 1);
        sViewsWithIds.put(R.id.title_1_tv, 2);
        sViewsWithIds.put(R.id.cb_1_tv, 3);
        sViewsWithIds.put(R.id.best_value_iv, 4);
        sViewsWithIds.put(R.id.parentItem2, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.title_2_tv, 7);
        sViewsWithIds.put(R.id.cb_2_tv, 8);
        sViewsWithIds.put(R.id.best_value_iv_2, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemMerchantsViewpagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemMerchantsViewpagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, bestValueIv comes from slot 4 and
        // bestValueIv2 from slot 9, while title1Tv and title2Tv come from slots 2 and 7 and go
        // last.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (View) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding after clearing its layout tag, so a later bind call on
        // this view returns the existing binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks pending work; requestRebind schedules executeBindings,
                // which resets it to zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
