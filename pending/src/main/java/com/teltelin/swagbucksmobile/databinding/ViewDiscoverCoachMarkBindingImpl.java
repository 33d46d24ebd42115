/*
 * Concrete binding for the coach-mark layout. A static table maps view ids to array slots, and the
 * constructor walks the inflated tree through mapBindings and hands those slots to the base class.
 * One dirty bit drives the rebind cycle: invalidateAll sets it and calls requestRebind. Because no
 * expressions are bound, executeBindings only resets it to zero.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class ViewDiscoverCoachMarkBindingImpl extends ViewDiscoverCoachMarkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array from mapBindings, and slot 0 is kept for the root
        // LinearLayout, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.continueBtn, 1);
        sViewsWithIds.put(R.id.cancelBtn, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewDiscoverCoachMarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 is root slot 0 plus the two entries above, so adding a mapped view means raising
        // this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewDiscoverCoachMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes in as the cancel image and slot 1 as the continue button, matching the table
        // where R.id.cancelBtn maps to 2 and R.id.continueBtn maps to 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view so it can be
        // looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer set all 64 bits before this constructor body ran, and this
                // narrows the value to bit 0, the only flag this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction this is true because the flag is 0x1. After executeBindings
            // it is false until invalidateAll runs again.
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
