/*
 * Concrete binding for layout_answer_top_card with no includes and no observed fields. It fills
 * thirteen slots, with the root ConstraintLayout at 0 and the twelve views with ids at 1 to 12,
 * and casts them into the base fields. Its dirty mask uses a single bit, which invalidateAll sets
 * and executeBindings clears. executeBindings writes nothing to the views, so filling in their
 * content is left to whoever holds the binding.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class LayoutAnswerTopCardBindingImpl extends LayoutAnswerTopCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is reserved for the root, which
        // is not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msgTitleTV, 1);
        sViewsWithIds.put(R.id.msgTV, 2);
        sViewsWithIds.put(R.id.answerCV, 3);
        sViewsWithIds.put(R.id.msgCL, 4);
        sViewsWithIds.put(R.id.cardIV, 5);
        sViewsWithIds.put(R.id.cardSBTV, 6);
        sViewsWithIds.put(R.id.cardMsgTV, 7);
        sViewsWithIds.put(R.id.cardEarnedTV, 8);
        sViewsWithIds.put(R.id.surveyRL, 9);
        sViewsWithIds.put(R.id.timeTV, 10);
        sViewsWithIds.put(R.id.pointsTV, 11);
        sViewsWithIds.put(R.id.surveyTV, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutAnswerTopCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers the root at slot 0 plus the twelve ids above. The array size must exceed every
        // index in the table, or the mapping would run past its end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutAnswerTopCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields means no listeners are registered, which is why onFieldChange
        // returns false for every input.
        super(bindingComponent, root, 0
            , (CardView) bindings[3]
            , (TextView) bindings[8]
            , (ImageView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            );
        // The root is not in the id table, so it gets no public field and is kept here, with its
        // marker tag cleared.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stands for everything. requestRebind then schedules a call to
                // executeBindings.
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
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the mask is reset. No view is written, so hasPendingBindings turns false after
            // this runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
