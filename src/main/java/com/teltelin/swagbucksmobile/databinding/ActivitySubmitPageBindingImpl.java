/*
 * Converts an inflated submit page tree into an ActivitySubmitPageBinding. It maps the ids and one
 * included header layout into a 7-slot array, then casts each slot into its field. It keeps a
 * two-bit dirty mask under this object's lock. Invalidation, pending checks, the lifecycle owner
 * and execution are passed on to the header binding, and the page sets no values of its own.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class ActivitySubmitPageBindingImpl extends ActivitySubmitPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, slot 1 the header include and slots 2 to 6 the views
        // with ids, so 7 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_common"},
            new int[] {1},
            new int[] {com.teltelin.swagbucksmobile.R.layout.layout_header_common});
        sViewsWithIds = new SparseIntArray();
        // For example progressBar maps to slot 2, which the constructor casts into the progressBar
        // field.
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.ImProfile, 3);
        sViewsWithIds.put(R.id.idTvRemember, 4);
        sViewsWithIds.put(R.id.goBackTv, 5);
        sViewsWithIds.put(R.id.submitTv, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySubmitPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySubmitPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which onFieldChange ties to idHeaderCommon.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.teltelin.swagbucksmobile.databinding.LayoutHeaderCommonBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Ties the header binding to this one before invalidateAll below calls into it.
        setContainedBinding(this.idHeaderCommon);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed after every field is assigned, because it calls idHeaderCommon.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2; the header marks itself on the next line.
                mDirtyFlags = 0x2L;
        }
        idHeaderCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true when either this mask or the header has work waiting.
        if (idHeaderCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Neither argument is used; true comes back for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header binding follows the same lifecycle owner as this page.
        idHeaderCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdHeaderCommon((com.teltelin.swagbucksmobile.databinding.LayoutHeaderCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdHeaderCommon(LayoutHeaderCommonBinding IdHeaderCommon, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id returns false and leaves the mask alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared first, so changes made while the header executes still leave bits set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(idHeaderCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idHeaderCommon
        flag 1 (0x2L): null
    flag mapping end*/
}
