/*
 * Concrete binding for the second coach-mark layout. It finds the root LinearLayout, the continue
 * button and the cancel image once, and it never writes to them. One dirty bit keeps
 * hasPendingBindings true from construction until executeBindings clears it, and that is all the
 * binding pass does.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class ViewWatchSecondCoachMarkBindingImpl extends ViewWatchSecondCoachMarkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the continue button and slot 2 the cancel image; with the root in slot 0, the
        // bindings array needs 3 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.continueBtn, 1);
        sViewsWithIds.put(R.id.cancelBtn, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewWatchSecondCoachMarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewWatchSecondCoachMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is cast to the ImageView and bindings[1] to the Button, in the order the
        // superclass constructor expects them.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Puts flag 0x1 in place, so a pending rebind is reported until the first executeBindings.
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
        // Every variable id gets true back and nothing is kept, because this layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for any field change; nothing is observed, since the local field count is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass only zeroes the flag under the lock; after it, hasPendingBindings answers
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
