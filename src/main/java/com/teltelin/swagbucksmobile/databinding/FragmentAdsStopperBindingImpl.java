/*
 * Connects a LinearLayout-rooted view tree to typed fields and to the nested binding of an
 * included timer-wheel layout. Static tables place that include at slot 1 and two id'd views at
 * slots 2 and 3, and the constructor casts the resolved slots into the parent's fields. This
 * binding declares no variables, so its dirty flag only records invalidation or a change reported
 * by the timer-wheel child. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to that child, so the two refresh together.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class FragmentAdsStopperBindingImpl extends FragmentAdsStopperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the included timer wheel, and 2 and 3 the views found by
        // id; setIncludes(0, ...) records that the include sits directly under the slot-0 view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_timer_wheel"},
            new int[] {1},
            new int[] {R.layout.layout_timer_wheel});
        // Maps each view id to the slot where mapBindings stores the view it finds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.keep_showing_tv, 2);
        sViewsWithIds.put(R.id.exit_tv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 sets every bit, so the binding counts as dirty even before invalidateAll narrows the
     * value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentAdsStopperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 4-entry array using both static tables; the private
        // constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAdsStopperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only the timer include, watched
        // as field 0; the remaining arguments must follow the parent constructor's parameter
        // order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[2]
            , (com.teltelin.swagbucksmobile.databinding.LayoutTimerWheelBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root comes from slot 0 without an id, so its tag is cleared once resolved;
        // setRootTag then attaches this binding to root.
        this.mboundView0.setTag(null);
        // Registers the timer-wheel binding as a child, so its changes arrive in onFieldChange
        // with localFieldId 0.
        setContainedBinding(this.timerInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 sits above the single child bit 0x1 and means rebind everything; the lock guards
        // mDirtyFlags against concurrent calls to onChangeTimerInclude.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full rebind also refreshes the timer wheel.
        timerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first under the lock; otherwise the result depends on the child.
        if (timerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is stored; the method returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any LiveData it observes follows this fragment's
        // lifecycle.
        timerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is watched; any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTimerInclude((com.teltelin.swagbucksmobile.databinding.LayoutTimerWheelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimerInclude(com.teltelin.swagbucksmobile.databinding.LayoutTimerWheelBinding TimerInclude, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the include dirty by setting bit 0x1; returning true tells
            // ViewDataBinding to schedule a rebind.
            case 0x000:
                 {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change that arrives during execution
            // marks the binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(timerInclude);
    }
}
