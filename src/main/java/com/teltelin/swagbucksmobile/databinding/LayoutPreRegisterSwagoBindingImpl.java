/*
 * Concrete binding for layout_pre_register_swago with no variables, so binding only clears a dirty
 * flag. mapBindings scans root into eight slots, using sViewsWithIds for slots 1 to 7 and the root
 * for slot 0. The private constructor casts those slots in the superclass's parameter order and
 * keeps the root RelativeLayout itself. invalidateAll sets mDirtyFlags and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, each under the object's lock.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class LayoutPreRegisterSwagoBindingImpl extends LayoutPreRegisterSwagoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its bindings slot. For example, R.id.idBtnPreRegister maps to 7,
        // which becomes the first view argument of the superclass constructor.
        sViewsWithIds.put(R.id.idTvSwago, 1);
        sViewsWithIds.put(R.id.idTvPlay, 2);
        sViewsWithIds.put(R.id.idIvLogo, 3);
        sViewsWithIds.put(R.id.idLlPreRegister, 4);
        sViewsWithIds.put(R.id.swago_title, 5);
        sViewsWithIds.put(R.id.swago_desc, 6);
        sViewsWithIds.put(R.id.idBtnPreRegister, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutPreRegisterSwagoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutPreRegisterSwagoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // The base class has no field for the root RelativeLayout in slot 0, so it is kept here.
        // Its tag is then cleared before setRootTag registers this binding on root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit, so hasPendingBindings stays true until
                // executeBindings resets it to 0.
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
        // Accepts every variableId and discards the variable.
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
    /**
     * All bits are set at first. Because field initializers run before the constructor body, the
     * invalidateAll call in the constructor lowers it to 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
