/*
 * Builds the bottom-sheet binding by mapping the inflated tree into nine slots: one for the root
 * and eight keyed by the ids in sViewsWithIds. It then passes those slots to the superclass. The
 * root LinearLayout in slot 0 is also the parentLayout field, so no separate root field is kept.
 * The layout declares no variables, so the dirty flag only tracks whether a rebind is outstanding.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class LayoutActivateBonusBottomsheetBindingImpl extends LayoutActivateBonusBottomsheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, not the super call's argument order; R.id.arcLayout maps
        // to 7, so bindings[7] is the first view argument and becomes arcLayout.
        sViewsWithIds.put(R.id.drag_bar, 1);
        sViewsWithIds.put(R.id.ll_activate_shop_bonus, 2);
        sViewsWithIds.put(R.id.tv_activate_ten_bonus, 3);
        sViewsWithIds.put(R.id.sp_special_term_title, 4);
        sViewsWithIds.put(R.id.tv_use_by, 5);
        sViewsWithIds.put(R.id.btn_activate_bonus, 6);
        sViewsWithIds.put(R.id.arcLayout, 7);
        sViewsWithIds.put(R.id.ivActivateBonus, 8);
    }

    public LayoutActivateBonusBottomsheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutActivateBonusBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.teltelin.swagbucksmobile.view.custom.ArcLayout) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The root is reached through parentLayout because slot 0 was passed to the superclass as
        // that field.
        this.parentLayout.setTag(null);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id even though nothing is stored.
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
            // Clearing the flags under the lock is the whole rebind, since no view here takes a
            // bound value; hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
