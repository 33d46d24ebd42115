/*
 * Binds the rate-app layout, which has no variables or expressions, so the binding only maps views
 * to fields and tracks one dirty bit. A static table gives each view id a slot from 1 to 6, and
 * slot 0 is the root. The private constructor passes these slots to the superclass in a fixed
 * order.
 */
package com.teltelin.swagbucksmobile.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.teltelin.swagbucksmobile.R;

public class ActivityRateAppBindingImpl extends ActivityRateAppBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match the cast at the same index in the private constructor. For
        // example, R.id.rate_app_close_iv maps to slot 6, which is cast to the ImageView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_scrollview, 1);
        sViewsWithIds.put(R.id.rate_app_date_tv, 2);
        sViewsWithIds.put(R.id.rate_app_sb_tv, 3);
        sViewsWithIds.put(R.id.rate_app_rate_btn, 4);
        sViewsWithIds.put(R.id.rate_app_no_thanks_tv, 5);
        sViewsWithIds.put(R.id.rate_app_close_iv, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with all bits set, so hasPendingBindings is true before the first pass. invalidateAll
     * sets it to 1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityRateAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds seven slots: the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRateAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Returns true for any id without storing anything, since the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags makes hasPendingBindings false. Nothing is bound afterwards
            // because the layout has no expressions.
            mDirtyFlags = 0;
        }
    }
}
