/*
 * Builds IMCenterMeterLytBinding from an existing view tree. mapBindings fills an eight-slot array
 * using sViewsWithIds, and the private constructor casts those slots into the base constructor.
 * The layout has no variables, so the class keeps only a one-bit dirty flag. That bit is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltelin.swagbucksmobile.R;

public class IMCenterMeterLytBindingImpl extends IMCenterMeterLytBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.i_m_center_meter_little_head_textview, 1);
        sViewsWithIds.put(R.id.i_m_center_meter_motivate, 2);
        sViewsWithIds.put(R.id.i_m_center_meter_motivate_pt2, 3);
        sViewsWithIds.put(R.id.i_m_center_meter_big_title_textview, 4);
        sViewsWithIds.put(R.id.i_m_center_meter_big_title_alt_textview, 5);
        sViewsWithIds.put(R.id.i_m_center_meter_big_subtitle_alt_textview, 6);
        sViewsWithIds.put(R.id.i_m_center_sb_meter_progressbar, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IMCenterMeterLytBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 is the root slot plus seven ids, one more than the highest slot
        // number, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IMCenterMeterLytBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so they run through slots
        // 6, 5 and 4 before 1, 2 and 3. For instance, the big subtitle alt view is mapped to slot
        // 6 yet is the first argument. A view whose class doesn't match its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[7]
            );
        // The root LinearLayout has no public field; it is kept here only so its tag can be
        // cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first scheduled rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones starting value to bit 0, the only bit in use.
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
            // Returns true for any variableId without storing the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are zero local fields, so nothing observed can ever change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions, so this pass only clears the flag, and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
