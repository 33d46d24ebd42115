/*
 * Binds a to-do row card that embeds the fragment_daily_poll layout as an include and forwards the
 * bind cycle into it. The constructor maps ten views, registers the included binding so its
 * changes reach onFieldChange, and schedules the first rebind. Dirty bit 0 marks a change reported
 * by the included binding and bit 1 marks a full invalidation. executeBindings clears both bits
 * and then runs any pending work of the included binding.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowTodolistTaskBindingImpl extends RowTodolistTaskBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots in all. The include is declared on the view at slot 1, and its
        // binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"fragment_daily_poll"},
            new int[] {2},
            new int[] {com.teltelin.swagbucksmobile.R.layout.fragment_daily_poll});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 9 hold views found by id rather than by tag.
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.complete_status_ll, 3);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.todo_check_icon, 4);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.row_todo_thumb_iv, 5);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.titleDescLL, 6);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.row_todo_title_tv, 7);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.row_todo_detail, 8);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.row_todo_sb_tv, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public RowTodolistTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowTodolistTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (com.teltelin.swagbucksmobile.databinding.FragmentDailyPollBinding) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            );
        // Registers the include as local field 0, the one observed field counted in the super
        // call, so its property changes call onFieldChange.
        setContainedBinding(this.dailyPollsRootLyt);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.rowTodoParentLyt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the full-invalidation bit, and drops any earlier bits. The
                // include is invalidated too so that its own views refresh.
                dirtyFlags = 0x2L;
        }
        dailyPollsRootLyt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the included binding counts as pending for this row as well.
        if (dailyPollsRootLyt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner as this row.
        dailyPollsRootLyt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDailyPollsRootLyt((com.teltelin.swagbucksmobile.databinding.FragmentDailyPollBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDailyPollsRootLyt(com.teltelin.swagbucksmobile.databinding.FragmentDailyPollBinding DailyPollsRootLyt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Field id 0 is the data binding id meaning all properties changed. Other ids
                    // are ignored and reported as unhandled.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending work after this row's flags are cleared.
        androidx.databinding.ViewDataBinding.executeBindingsOn(dailyPollsRootLyt);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dailyPollsRootLyt
        flag 1 (0x2L): null
    flag mapping end*/
}
