/*
 * Concrete binding for fragment_daily_goal. A static table gives each of the 29 view ids a slot
 * from 1 to 29, and the public constructor fills a thirty-slot array in one walk of the hierarchy.
 * The private constructor casts each slot to its view type and passes it in the parent's parameter
 * order. Nothing is bound to the views, so the dirty flag only records that a rebind was
 * requested, and executeBindings clears it.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class FragmentDailyGoalBindingImpl extends FragmentDailyGoalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root NestedScrollView, so ids start at 1. For example,
        // R.id.currentStreakCvTV is stored in slot 27.
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.earnedCv, 2);
        sViewsWithIds.put(R.id.enrolledDailyGoalCL, 3);
        sViewsWithIds.put(R.id.earnedTv, 4);
        sViewsWithIds.put(R.id.goalTv, 5);
        sViewsWithIds.put(R.id.earnedValueTv, 6);
        sViewsWithIds.put(R.id.goalValueTv, 7);
        sViewsWithIds.put(R.id.earnedProgressbar, 8);
        sViewsWithIds.put(R.id.earnedProgressRemainingValueTv, 9);
        sViewsWithIds.put(R.id.earnedDivider, 10);
        sViewsWithIds.put(R.id.monthlyBonusCL, 11);
        sViewsWithIds.put(R.id.monthlyBonusTv, 12);
        sViewsWithIds.put(R.id.monthlyBonusIBtn, 13);
        sViewsWithIds.put(R.id.earnedItemDivider, 14);
        sViewsWithIds.put(R.id.currentStreakTv, 15);
        sViewsWithIds.put(R.id.nextStreakTv, 16);
        sViewsWithIds.put(R.id.currentStreakDaysTv, 17);
        sViewsWithIds.put(R.id.nextStreakDaysTv, 18);
        sViewsWithIds.put(R.id.currentStreakProgressbar, 19);
        sViewsWithIds.put(R.id.streakProgressRemainingValueTv, 20);
        sViewsWithIds.put(R.id.currentStreakEnrollGroup, 21);
        sViewsWithIds.put(R.id.unEnrolledDailyGoalCL, 22);
        sViewsWithIds.put(R.id.dailyGoalCardTv, 23);
        sViewsWithIds.put(R.id.enrollTV, 24);
        sViewsWithIds.put(R.id.enrollBtn, 25);
        sViewsWithIds.put(R.id.enrollDivider, 26);
        sViewsWithIds.put(R.id.currentStreakCvTV, 27);
        sViewsWithIds.put(R.id.currentStreakDescTv, 28);
        sViewsWithIds.put(R.id.unEnrolledCurrentStreakGroup, 29);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentDailyGoalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 30 is the root plus 29 id'd views. Every slot number in sViewsWithIds must be
        // below it, or mapBindings would write past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentDailyGoalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's sorted parameter list, so slot numbers jump around: the
        // second argument is slot 27 and the last is slot 22. Each cast must match the view type
        // in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[27]
            , (TextView) bindings[17]
            , (TextView) bindings[28]
            , (Group) bindings[21]
            , (ProgressBar) bindings[19]
            , (TextView) bindings[15]
            , (TextView) bindings[23]
            , (CardView) bindings[2]
            , (View) bindings[10]
            , (View) bindings[14]
            , (TextView) bindings[9]
            , (ProgressBar) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (Button) bindings[25]
            , (View) bindings[26]
            , (TextView) bindings[24]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[11]
            , (ImageButton) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[18]
            , (TextView) bindings[16]
            , (TextView) bindings[20]
            , (Group) bindings[29]
            , (ConstraintLayout) bindings[22]
            );
        // The root view has no entry in the id table and no public field; it is kept only here.
        this.mboundView0 = (NestedScrollView) bindings[0];
        // The root's plain tag is cleared. setRootTag then stores this binding on root so
        // DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind once the fields are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same monitor that hasPendingBindings reads and executeBindings
                // clears. Only the value 1 is used.
                mDirtyFlags = 1;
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
        // Accepts any id and value without storing them; the result is true whatever is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so there is no change to react to and false is
        // returned.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views are updated. Resetting the flag to 0 is all this pass does, so
            // hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
