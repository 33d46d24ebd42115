/*
 * Implements the popup binding for a layout with no variables and no observed fields. A static
 * table maps view ids to slots, views are collected into those slots, and they are handed to the
 * parent constructor in field order. A rebind only clears a dirty flag. mDirtyFlags is read and
 * written under the instance lock: invalidateAll sets it, executeBindings zeroes it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltelin.swagbucksmobile.R;

public class WindowPopupLayoutBindingImpl extends WindowPopupLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id gets a slot in the bindings array, and slot 0 is reserved for the root
        // view. Six ids plus the root account for the 7 slots requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.close_btn, 2);
        sViewsWithIds.put(R.id.arrow_btn, 3);
        sViewsWithIds.put(R.id.web_site, 4);
        sViewsWithIds.put(R.id.cash_back_txt, 5);
        sViewsWithIds.put(R.id.idTvEnableCashBack, 6);
    }

    public WindowPopupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Indices follow sViewsWithIds. For example, arrow_btn was put at 3, so bindings[3] becomes
     * arrowBtn, and bindings[0] is the root RelativeLayout. The local field count of 0 means
     * nothing is observed.
     */
    private WindowPopupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the plain tag on the root view, then setRootTag records this binding on that
        // view.
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty from the start, replacing the all-ones initial value of
        // mDirtyFlags with 1.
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
            // Any nonzero flag means pending work. Reading under the lock pairs with the writes in
            // invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored. The method returns true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to bind, so executing bindings only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
