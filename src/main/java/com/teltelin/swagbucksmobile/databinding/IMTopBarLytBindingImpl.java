/*
 * Concrete binding for i_m_top_bar_lyt. It maps a LinearLayout root at slot 0 and three TextViews
 * at slots 1 to 3, then hands the TextViews to the base class. There are no includes and no
 * observed fields. invalidateAll sets the only dirty bit, and executeBindings clears it without
 * writing to any view.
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

public class IMTopBarLytBindingImpl extends IMTopBarLytBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers differ from the base constructor's parameter order, so the casts below
        // pick each slot by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.i_m_previous_textview, 1);
        sViewsWithIds.put(R.id.i_m_refresh_textview, 2);
        sViewsWithIds.put(R.id.i_m_next_textview, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public IMTopBarLytBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 4 covers the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IMTopBarLytBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base parameters, next then previous then refresh, which means
        // slots 3, 1 and 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root is not in the id table, so it gets no public field and its marker tag is
        // cleared here.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a full rebind. requestRebind schedules executeBindings.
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

        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every notification returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the mask is reset. The three TextViews keep whatever the caller set on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
