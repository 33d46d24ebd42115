/*
 * Concrete binding for the drawer list layout. The static table gives each of the seven text view
 * ids a slot from 1 to 7. mapBindings fills an eight-slot array from the inflated tree, with slot
 * 0 holding the root LinearLayout. The private constructor then passes the slots to the base class
 * in its parameter order. One dirty bit tracks pending work, and with no bound expressions
 * executeBindings just resets it.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class ViewDrawerListItemBindingImpl extends ViewDrawerListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, not the base constructor's parameter order, which is why
        // the constructor below reads them out of sequence.
        sViewsWithIds.put(R.id.redeemTv, 1);
        sViewsWithIds.put(R.id.recentTv, 2);
        sViewsWithIds.put(R.id.inviteTv, 3);
        sViewsWithIds.put(R.id.settingsTv, 4);
        sViewsWithIds.put(R.id.helpTv, 5);
        sViewsWithIds.put(R.id.aboutTv, 6);
        sViewsWithIds.put(R.id.logoutTv, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewDrawerListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is slot 0 plus the seven ids above, so a new mapped view must raise this count to
        // cover its slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewDrawerListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: aboutTv is the first parameter and R.id.aboutTv maps to 6, so
        // bindings[6] goes first. logoutTv is fourth and maps to 7, so bindings[7] is fourth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag lets this binding be found from the root view later. invalidateAll then marks
        // the layout dirty and asks for a rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 0 alone, and any nonzero value
                // makes hasPendingBindings report true.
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
            // Resetting to zero under the same lock the writers use makes hasPendingBindings false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
