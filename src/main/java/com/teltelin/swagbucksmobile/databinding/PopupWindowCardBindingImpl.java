/*
 * Builds the popup window card binding by finding its views once and keeps a flag that says
 * whether a rebind is pending. The public constructor asks mapBindings for four views: the root
 * FrameLayout in slot 0 and three views placed by id. The private constructor gives the named ones
 * to the superclass and keeps the root privately before marking the binding dirty. With no
 * variables or observed fields, executeBindings just resets the flag.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class PopupWindowCardBindingImpl extends PopupWindowCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0, so the ids use slots 1 to 3; the array size of 4 below has to
        // cover the highest slot.
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.top_point, 2);
        sViewsWithIds.put(R.id.mess, 3);
    }
    /**
     * The root FrameLayout has no id in the map, so it is read from slot 0 and kept here instead
     * of in a public field.
     */
    @NonNull
    private final FrameLayout mboundView0;

    public PopupWindowCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PopupWindowCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order bg, mess, topPoint, whose slots are 1, 3, 2;
        // each cast must match the slot put for its id above.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (View) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag after lookup, then setRootTag links the root back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit in use so hasPendingBindings returns true until the
                // scheduled executeBindings clears it.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
