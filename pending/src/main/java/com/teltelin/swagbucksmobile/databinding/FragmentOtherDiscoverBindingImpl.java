package com.teltelin.swagbucksmobile.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.teltelin.swagbucksmobile.R;

public class FragmentOtherDiscoverBindingImpl extends FragmentOtherDiscoverBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 4, the total slot count. The sb2_discovermore_btn include sits inside the
        // slot-0 layout and takes slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"sb2_discovermore_btn"},
            new int[] {1},
            new int[] {R.layout.sb2_discovermore_btn});
        sViewsWithIds = new android.util.SparseIntArray();
        // The views with ids take slots 2 and 3.
        sViewsWithIds.put(R.id.listview_empty_view_discover, 2);
        sViewsWithIds.put(R.id.sb2_fragment_discover_offer_listview, 3);
    }
    // views
    @Nullable
    private final com.teltelin.swagbucksmobile.databinding.Sb2DiscovermoreBtnBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    private long mDirtyFlags = -1L;

    public FragmentOtherDiscoverBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots are the root, the included binding and two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOtherDiscoverBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        // mboundView0 is the included binding and mboundView01 is the root LinearLayout.
        this.mboundView0 = (com.teltelin.swagbucksmobile.databinding.Sb2DiscovermoreBtnBinding) bindings[1];
        // Registers the included binding as a child so it is handled together with this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidation is passed down so the included layout is rebound as well.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so only the included binding's pending
        // bindings run.
        executeBindingsOn(mboundView0);
    }
}
