/*
 * Wires the included circular progress binding into this binding's own update cycle. The
 * constructor maps nine slots, registers donutProgress as a contained binding and marks everything
 * dirty. After that, invalidation, pending checks, the lifecycle owner and rebinds on this binding
 * are each passed on to donutProgress. A change reported by the included binding sets bit 0 of
 * mDirtyFlags, and executeBindings clears every bit before it runs the child's bindings.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.teltelin.swagbucksmobile.R;

public class FragmentHomeOnboardingBindingImpl extends FragmentHomeOnboardingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the RelativeLayout holding the include, 2 the included
        // binding, 3 to 8 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Slot 1 holds one include. Its layout name, its target slot 2 and its layout resource
        // line up by array position, so all three arrays need the same length.
        sIncludes.setIncludes(1, 
            new String[] {"layout_circular_progress"},
            new int[] {2},
            new int[] {com.teltelin.swagbucksmobile.R.layout.layout_circular_progress});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_layout, 3);
        sViewsWithIds.put(R.id.getItStartedTv, 4);
        sViewsWithIds.put(R.id.moreTaskUntilTv, 5);
        sViewsWithIds.put(R.id.todo_list, 6);
        sViewsWithIds.put(R.id.onboarding_container, 7);
        sViewsWithIds.put(R.id.onboarding_list, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentHomeOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, R.id.onboarding_list is stored at slot 8, so bindings[8] becomes
        // onboardingList.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHomeOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: donutProgress is watched as local field 0, which is why
        // onFieldChange switches on 0.
        super(bindingComponent, root, 1
            , (com.teltelin.swagbucksmobile.databinding.LayoutCircularProgressBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.homwOnboardingParent.setTag(null);
        // The RelativeLayout around the include is kept in a private field and is not exposed on
        // the parent class.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of donutProgress, so the child's rebind requests are
        // routed through this one.
        setContainedBinding(this.donutProgress);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the invalidate-all bit, kept apart from bit 0, which belongs to
                // donutProgress.
                mDirtyFlags = 0x2L;
        }
        donutProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Child work counts as pending even when this binding's own flags are clear.
        if (donutProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes with the same owner as this binding.
        donutProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDonutProgress((LayoutCircularProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDonutProgress(LayoutCircularProgressBinding DonutProgress, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other field id means only a specific field of the child changed, so the flags stay
        // as they are and false is returned.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This runs after the flags are cleared, so a child change that arrives during this pass
        // marks the binding dirty again for the next one.
        executeBindingsOn(donutProgress);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): donutProgress
    flag mapping end*/
}
