/*
 * Builds the popup window binding by finding its views once and keeps a flag that says whether a
 * rebind is pending. The public constructor asks mapBindings for four views, the root FrameLayout
 * plus three views found by id. The private constructor passes the named ones to the superclass
 * and keeps the root privately. No variables or observed fields are bound, so executeBindings only
 * resets the flag.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class PopupWindowBindingImpl extends PopupWindowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is taken by the root, so the ids use slots 1 to 3 and the array size passed below
        // is 4.
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.top_point, 2);
        sViewsWithIds.put(R.id.mess, 3);
    }
    /**
     * The root FrameLayout has no id in the map above, so it is kept here from slot 0 rather than
     * exposed.
     */
    @NonNull
    private final FrameLayout mboundView0;

    public PopupWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PopupWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes bg, mess, topPoint in that order, while their slots are 1, 3, 2, so
        // the indexes here differ from the argument order on purpose.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (View) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag once found, then setRootTag links the root view back to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one bit in use, replacing the all-ones start value, so a rebind is
                // reported as pending until executeBindings runs.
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
