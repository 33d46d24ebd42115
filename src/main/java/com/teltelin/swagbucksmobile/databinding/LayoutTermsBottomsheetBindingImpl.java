/*
 * Holds direct references to the views of a terms bottom-sheet layout, found once when the binding
 * is built, and tracks whether a rebind is pending. The public constructor asks mapBindings to
 * collect six views from the root, and the private one casts each slot to its view type and hands
 * them to the superclass before marking the binding dirty. No variables or observed fields are
 * bound, so executeBindings only resets the dirty flag.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class LayoutTermsBottomsheetBindingImpl extends LayoutTermsBottomsheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is taken by the root, so the
        // ids use slots 1 to 5 and the array passed to mapBindings has six entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drag_bar, 1);
        sViewsWithIds.put(R.id.sp_special_terms_layout, 2);
        sViewsWithIds.put(R.id.sp_special_term_title, 3);
        sViewsWithIds.put(R.id.sp_special_term_description, 4);
        sViewsWithIds.put(R.id.sp_close_btn, 5);
    }

    public LayoutTermsBottomsheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutTermsBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot given to that id above; for example sp_close_btn was put
        // at 5, so bindings[5] is cast to TextView. The 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[2]
            );
        // Clears the tag on the root layout once it has been found, then setRootTag links the root
        // view back to this binding.
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flag to the one bit this binding uses, so hasPendingBindings reports
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind; executeBindings then clears the flag set just above.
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
