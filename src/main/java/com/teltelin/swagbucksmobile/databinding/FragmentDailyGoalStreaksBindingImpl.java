/*
 * Concrete binding for fragment_daily_goal_streaks. It finds the layout's views once, hands them
 * to FragmentDailyGoalStreaksBinding, and keeps a single dirty bit that the data binding framework
 * reads. The public constructor walks the root with mapBindings, which fills a 45-slot array using
 * the id-to-index table from the static block. The private constructor then casts each slot into
 * the parent's constructor. No binding variables or observed fields are handled here: setVariable
 * stores nothing, onFieldChange reports no change and executeBindings only clears mDirtyFlags, so
 * the rebind that invalidateAll requests updates no view.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class FragmentDailyGoalStreaksBindingImpl extends FragmentDailyGoalStreaksBinding {

    /**
     * Null because no included layouts are bound through this class; mapBindings receives it
     * unchanged.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id in the layout to its slot in the bindings array. Slot 0 is kept for
        // the root, so the numbers run from 1 to 44, which is why mapBindings is asked for 45
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dailyGoTv, 1);
        sViewsWithIds.put(R.id.timeLeftToCompleteTv, 2);
        sViewsWithIds.put(R.id.timeLeftTimerTv, 3);
        // Example: R.id.earnedCv maps to 4, so the view with that id lands in bindings[4], and the
        // private constructor casts it to CardView for the earnedCv parameter.
        sViewsWithIds.put(R.id.earnedCv, 4);
        sViewsWithIds.put(R.id.enrolledDailyGoalCL, 5);
        sViewsWithIds.put(R.id.earnedTv, 6);
        sViewsWithIds.put(R.id.goalTv, 7);
        sViewsWithIds.put(R.id.earnedValueTv, 8);
        sViewsWithIds.put(R.id.goalValueTv, 9);
        sViewsWithIds.put(R.id.earnedProgressbar, 10);
        sViewsWithIds.put(R.id.earnedProgressRemainingValueTv, 11);
        sViewsWithIds.put(R.id.earnedDivider, 12);
        sViewsWithIds.put(R.id.monthlyBonusCL, 13);
        sViewsWithIds.put(R.id.monthlyBonusTv, 14);
        sViewsWithIds.put(R.id.monthlyBonusIBtn, 15);
        sViewsWithIds.put(R.id.earnedItemDivider, 16);
        sViewsWithIds.put(R.id.currentStreakTv, 17);
        sViewsWithIds.put(R.id.nextStreakTv, 18);
        sViewsWithIds.put(R.id.currentStreakDaysTv, 19);
        sViewsWithIds.put(R.id.nextStreakDaysTv, 20);
        sViewsWithIds.put(R.id.currentStreakProgressbar, 21);
        sViewsWithIds.put(R.id.streakProgressRemainingValueTv, 22);
        sViewsWithIds.put(R.id.currentStreakEnrollGroup, 23);
        sViewsWithIds.put(R.id.unEnrolledDailyGoalCL, 24);
        sViewsWithIds.put(R.id.dailyGoalCardTv, 25);
        sViewsWithIds.put(R.id.enrollTV, 26);
        sViewsWithIds.put(R.id.enrollBtn, 27);
        sViewsWithIds.put(R.id.enrollDivider, 28);
        sViewsWithIds.put(R.id.currentStreakCvTV, 29);
        sViewsWithIds.put(R.id.currentStreakDescTv, 30);
        sViewsWithIds.put(R.id.unEnrolledCurrentStreakGroup, 31);
        sViewsWithIds.put(R.id.memberRecognitionCL, 32);
        sViewsWithIds.put(R.id.memberRecognitionEnrollTv, 33);
        sViewsWithIds.put(R.id.memberProfileEnrollTv, 34);
        sViewsWithIds.put(R.id.memberRecognitionEnrollCv, 35);
        sViewsWithIds.put(R.id.enrolledMemberCL, 36);
        sViewsWithIds.put(R.id.memberRecognitionProgramEnrollTv, 37);
        sViewsWithIds.put(R.id.sbValueTv, 38);
        sViewsWithIds.put(R.id.diamondBtn, 39);
        sViewsWithIds.put(R.id.unEnrolledMemberCL, 40);
        sViewsWithIds.put(R.id.memberRecognitionProgramTv, 41);
        sViewsWithIds.put(R.id.memberRecognitionDescTV, 42);
        sViewsWithIds.put(R.id.joinBtn, 43);
        sViewsWithIds.put(R.id.expandEnrollTv, 44);
    }

    /**
     * The array must exist before the parent constructor runs, and Java only allows a this(...)
     * delegation as the first statement. So the array is built in the argument list and passed on.
     */
    public FragmentDailyGoalStreaksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observed fields and the slots in the parent's parameter order, which is not slot
     * order: the second argument is bindings[29] for currentStreakCvTV. A slot whose view has a
     * different class than its cast throws ClassCastException here.
     */
    private FragmentDailyGoalStreaksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[27]
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[43]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[42]
            , (androidx.cardview.widget.CardView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            );
        // Clears the tag the root carried for mapping; setRootTag then stores this binding on it
        // instead.
        this.constraintLayout.setTag(null);
        // Storing the binding as the root's tag is how DataBindingUtil.getBinding later finds it
        // from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings returns
        // true until executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit, replacing the all-ones start value. requestRebind then asks the
     * framework to run executeBindings later rather than right away.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is a non-volatile long, so the lock keeps this write from tearing or being
        // lost against executeBindings clearing it on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until executeBindings clears the flag; nothing else in this class
     * sets it.
     */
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

    /**
     * Always false: the parent was given 0 observed fields, so no local field is ever registered
     * to report a change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag. No expression is evaluated and no view is updated, so the views
     * keep what the layout or caller set.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
