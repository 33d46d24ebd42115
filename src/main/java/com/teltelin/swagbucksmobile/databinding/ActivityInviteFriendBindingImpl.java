/*
 * Concrete binding for the invite-friend layout. Its public constructor walks the inflated tree
 * once with mapBindings to collect views by id, then hands them to ActivityInviteFriendBinding.
 * The layout declares no variables and no observable fields, so the rebind cycle only moves a
 * dirty flag: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports
 * whether it is set. Each of these methods reads or writes the flag inside a block synchronized on
 * this.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class ActivityInviteFriendBindingImpl extends ActivityInviteFriendBinding {

    /**
     * Null because no included layouts need mapping here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.layoutDots, 2);
        sViewsWithIds.put(R.id.inviteFrndEmailLayout, 3);
        sViewsWithIds.put(R.id.inviteFrndTextLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityInviteFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5. Slot 0 is the root ScrollView and slots 1 to 4 come
        // from sViewsWithIds; for example, R.id.inviteFrndEmailLayout lands in slot 3, and that
        // slot is the first view argument passed to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityInviteFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange reporting no change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.teltelin.swagbucksmobile.view.ui.WrapContentViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's plain tag once mapping is done, then setRootTag links this binding to
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the new binding with a pending rebind, so hasPendingBindings returns true until
        // executeBindings runs.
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
