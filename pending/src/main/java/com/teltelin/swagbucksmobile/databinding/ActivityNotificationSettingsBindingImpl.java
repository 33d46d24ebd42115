/*
 * Fills the notification settings binding from an inflated tree. mapBindings builds a nine-slot
 * array from the root, using the include table for the toolbar and the id table for the switches
 * and the disable container. The private constructor then casts those slots into the superclass
 * fields. The toolbar include is the only observed field, so bit 0 tracks it and bit 1 marks a
 * full rebind. executeBindings has nothing of its own to set and only forwards to the toolbar.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public  class ActivityNotificationSettingsBindingImpl extends ActivityNotificationSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root layout, holds the toolbar include in slot 1. The size 9 covers slots 0
        // to 8 and must equal the count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {com.teltelin.swagbucksmobile.R.layout.view_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.switch_notification, 2);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.switch_offers, 3);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.switch_swag_codes, 4);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.switch_swagbucks_live, 5);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.switch_sales, 6);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.switch_promotional_launches, 7);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.rel_disable, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNotificationSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 is the single observed field, the toolbar. The casts follow the superclass parameter
     * order rather than slot order, so slot 7 (promotional launches) comes before slot 6 (sales).
     */
    private ActivityNotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.Switch) bindings[2]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[5]
            , (com.teltelin.swagbucksmobile.databinding.ViewToolbarBinding) bindings[1]
            );
        // Slot 0 is not passed to the superclass; it is kept here so its lookup tag can be
        // cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 marks a full rebind and overwrites any pending toolbar bit. The toolbar is also
     * invalidated before the rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This layout declares no variables, so the value is ignored and true is returned for every
     * id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the toolbar. A whole-object change, field id 0, sets bit 0 and asks for a
     * rebind; any other change returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.teltelin.swagbucksmobile.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.teltelin.swagbucksmobile.databinding.ViewToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clearing the flags before forwarding keeps a change raised during the toolbar's pass from
     * being lost.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
