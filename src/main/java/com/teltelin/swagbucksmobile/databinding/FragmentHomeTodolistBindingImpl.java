/*
 * Builds the to-do list binding by pulling nine slots from the inflated tree. Eight of them are
 * exposed through the parent, and the RelativeLayout around the progress include is kept here. The
 * included circular progress binding is registered as a contained binding, and every invalidate,
 * pending check, lifecycle owner change and rebind is passed on to it. mDirtyFlags uses bit 1 for
 * a full invalidation and bit 0 for a change reported by the child; executeBindings zeroes it and
 * then runs the child.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.teltelin.swagbucksmobile.R;

public class FragmentHomeTodolistBindingImpl extends FragmentHomeTodolistBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, 1 is the RelativeLayout with the include, 2 is the
        // included binding, and 3 to 8 are the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include sits under slot 1 as layout_circular_progress and is bound into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_circular_progress"},
            new int[] {2},
            new int[] {R.layout.layout_circular_progress});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.collapse_task_card at 6 makes bindings[6] the collapseTaskCard.
        sViewsWithIds.put(R.id.getItStartedTv, 3);
        sViewsWithIds.put(R.id.moreTaskUntilTv, 4);
        sViewsWithIds.put(R.id.todo_list, 5);
        sViewsWithIds.put(R.id.collapse_task_card, 6);
        sViewsWithIds.put(R.id.collapse_text, 7);
        sViewsWithIds.put(R.id.collapse_icon, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentHomeTodolistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHomeTodolistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the child binding is watched as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.teltelin.swagbucksmobile.databinding.LayoutCircularProgressBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.homwTodolistParent.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of donutProgress, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.donutProgress);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation also invalidates the child, and both then schedule a rebind.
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
        // Pending work in the child counts even when this binding's own flags are clear.
        if (donutProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any id as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layout observes with the same owner.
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
        // Any other field id is not tracked, so the flags stay as they are.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, so a child change during this call sets bit 0 again for the
        // next pass.
        executeBindingsOn(donutProgress);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): donutProgress
    flag mapping end*/
}
