/*
 * Finds the root LinearLayout and the three id views of i_m_bottom_bar_lyt in one mapBindings pass
 * and hands them to IMBottomBarLytBinding. It then runs a one-bit dirty cycle for a layout with no
 * variables. Slots 1 to 3 in sViewsWithIds match the indices read back in the private constructor.
 * invalidateAll sets the bit, hasPendingBindings reports it and executeBindings clears it.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltelin.swagbucksmobile.R;

public class IMBottomBarLytBindingImpl extends IMBottomBarLytBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.i_m_next_video_thumb_imageview, 1);
        sViewsWithIds.put(R.id.i_m_next_video_title_textview, 2);
        sViewsWithIds.put(R.id.progressWheel, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IMBottomBarLytBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 is the root slot plus the three mapped ids, so it must be greater
        // than the highest slot number, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IMBottomBarLytBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and parameter order match: slot 1 is the thumbnail, 2 the title and 3
        // the ProgressWheel.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.teltelin.swagbucksmobile.view.ui.ProgressWheel) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's marker tag once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every field is set, so the scheduled rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones starting value with bit 0, the only bit in use.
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
            // Returns true for any variableId and stores nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so clearing the flag is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
