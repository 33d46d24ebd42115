/*
 * Concrete binding for the swagcode info layout. It maps the inflated tree into a four-slot array,
 * keeps the root LinearLayout privately, and passes the three views with ids to the parent. No
 * variables or observables exist, so the dirty flag only tracks whether a pass is pending, and
 * executeBindings just clears it.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltelin.swagbucksmobile.R;

public class LayoutSwagcodeInfoBindingImpl extends LayoutSwagcodeInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swagcode_info_child_lyt, 1);
        sViewsWithIds.put(R.id.sb2_swagcode_input_sc_title_close_iv, 2);
        sViewsWithIds.put(R.id.sb2_swagcode_input_alert_title_close_iv, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSwagcodeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSwagcodeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the alert close icon first, so slot 3 is passed before slot 2 even
        // though the map lists the other icon earlier.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 marks the single pending pass this layout can have.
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
        // Accepts every id and ignores its value, because this binding keeps no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as the local field count is 0 and nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flags are reset, since no expression writes to any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
