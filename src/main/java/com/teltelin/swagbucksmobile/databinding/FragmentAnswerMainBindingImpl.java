/*
 * Concrete binding for fragment_answer_main. Static tables place three includes under the root
 * (slot 0) at slots 2–4, the bonus-timer include under slot 1 at slot 5, and eighteen id'd views
 * at slots 6–23, and the constructor casts all 24 slots into the parent's fields. The four nested
 * bindings are observed children, each with its own dirty bit from 0x1 to 0x8 set by
 * onFieldChange, while 0x10 means rebind everything. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to all four children, so the included layouts
 * refresh with this one.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class FragmentAnswerMainBindingImpl extends FragmentAnswerMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 slots: 0 is the root CoordinatorLayout, 1 the headerBonus LinearLayout, 2–5 the
        // included bindings, and 6–23 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The three names under slot 0 map in order to slots 2, 3 and 4; the next call puts the
        // bonus timer, which sits under slot 1, at slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"layout_no_survey", "layout_answer_not_verified", "layout_survey_blocked"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_no_survey, R.layout.layout_answer_not_verified, R.layout.layout_survey_blocked});
        sIncludes.setIncludes(1, 
            new String[] {"layout_bonus_timer"},
            new int[] {5},
            new int[] {R.layout.layout_bonus_timer});
        // Each id maps to the slot where mapBindings stores the view it finds, from 6 through 23
        // with no gaps.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.answerLayout, 6);
        sViewsWithIds.put(R.id.swagbucks_earned, 7);
        sViewsWithIds.put(R.id.textViewSurveyResponse, 8);
        sViewsWithIds.put(R.id.llTabs, 9);
        sViewsWithIds.put(R.id.tabFeatured, 10);
        sViewsWithIds.put(R.id.tabSB, 11);
        sViewsWithIds.put(R.id.tabTime, 12);
        sViewsWithIds.put(R.id.layoutFirstSurvey, 13);
        sViewsWithIds.put(R.id.swipeRefresh, 14);
        sViewsWithIds.put(R.id.rvSurvey, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
        sViewsWithIds.put(R.id.shadow, 17);
        sViewsWithIds.put(R.id.bottomSheet, 18);
        sViewsWithIds.put(R.id.expendLayer, 19);
        sViewsWithIds.put(R.id.arrowIv, 20);
        sViewsWithIds.put(R.id.textEarnMoreSB, 21);
        sViewsWithIds.put(R.id.llCollapseView, 22);
        sViewsWithIds.put(R.id.answerRecyclerView, 23);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * -1 sets every bit, so the binding counts as dirty until the first execution.
     */
    private long mDirtyFlags = -1L;

    public FragmentAnswerMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 24-entry array from both tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentAnswerMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields, one per nested binding; their ids (0 noVerified, 1
        // surveyBlocked, 2 SurveyBonus, 3 noSurvey) come from onFieldChange's switch, not from
        // argument order.
        super(bindingComponent, root, 4
            , (com.teltelin.swagbucksmobile.databinding.LayoutBonusTimerBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (com.teltelin.swagbucksmobile.databinding.LayoutNoSurveyBinding) bindings[2]
            , (com.teltelin.swagbucksmobile.databinding.LayoutAnswerNotVerifiedBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.view.View) bindings[17]
            , (com.teltelin.swagbucksmobile.databinding.LayoutSurveyBlockedBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            );
        // Registering each child routes its changes into onFieldChange.
        setContainedBinding(this.SurveyBonus);
        // headerBonus and the root are the only resolved views without an id in sViewsWithIds;
        // their tags are cleared once their slots are filled.
        this.headerBonus.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.noSurveyLayout);
        setContainedBinding(this.noVerifiedLayout);
        setContainedBinding(this.surveyBlockedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 sits just above the four child bits 0x1, 0x2, 0x4 and 0x8; after this call
                // the flags equal exactly 0x10.
                mDirtyFlags = 0x10L;
        }
        // Every child is invalidated too, so a full rebind refreshes all included layouts in the
        // same pass.
        noSurveyLayout.invalidateAll();
        noVerifiedLayout.invalidateAll();
        surveyBlockedLayout.invalidateAll();
        SurveyBonus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the own flags are read under the lock; the children are then checked in a fixed
        // order, and the first pending one returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noSurveyLayout.hasPendingBindings()) {
            return true;
        }
        if (noVerifiedLayout.hasPendingBindings()) {
            return true;
        }
        if (surveyBlockedLayout.hasPendingBindings()) {
            return true;
        }
        if (SurveyBonus.hasPendingBindings()) {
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
        // Each child gets the same owner, so LiveData in the includes follows this fragment's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        noSurveyLayout.setLifecycleOwner(lifecycleOwner);
        noVerifiedLayout.setLifecycleOwner(lifecycleOwner);
        surveyBlockedLayout.setLifecycleOwner(lifecycleOwner);
        SurveyBonus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id outside 0–3 returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNoVerifiedLayout((com.teltelin.swagbucksmobile.databinding.LayoutAnswerNotVerifiedBinding) object, fieldId);
            case 1 :
                return onChangeSurveyBlockedLayout((com.teltelin.swagbucksmobile.databinding.LayoutSurveyBlockedBinding) object, fieldId);
            case 2 :
                return onChangeSurveyBonus((com.teltelin.swagbucksmobile.databinding.LayoutBonusTimerBinding) object, fieldId);
            case 3 :
                return onChangeNoSurveyLayout((com.teltelin.swagbucksmobile.databinding.LayoutNoSurveyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoVerifiedLayout(com.teltelin.swagbucksmobile.databinding.LayoutAnswerNotVerifiedBinding NoVerifiedLayout, int fieldId) {
        switch (fieldId) {
            // In each handler only fieldId 0 marks dirty; for example, such a change from
            // noVerifiedLayout turns flags 0 into 0x1, and returning true makes ViewDataBinding
            // schedule a rebind.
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
    private boolean onChangeSurveyBlockedLayout(com.teltelin.swagbucksmobile.databinding.LayoutSurveyBlockedBinding SurveyBlockedLayout, int fieldId) {
        switch (fieldId) {
            case 0x000:
                 {
                    synchronized(this) {
                            // The survey-blocked child owns bit 0x2.
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeSurveyBonus(com.teltelin.swagbucksmobile.databinding.LayoutBonusTimerBinding SurveyBonus, int fieldId) {
        switch (fieldId) {
            case 0x000:
                 {
                    synchronized(this) {
                            // The bonus-timer child owns bit 0x4.
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeNoSurveyLayout(com.teltelin.swagbucksmobile.databinding.LayoutNoSurveyBinding NoSurveyLayout, int fieldId) {
        switch (fieldId) {
            case 0x000:
                 {
                    synchronized(this) {
                            // The no-survey child owns bit 0x8.
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared first, so changes that arrive while the children run mark the
            // binding dirty again.
            mDirtyFlags = 0;
        }
        // Children execute in a fixed order: no-survey, not-verified, survey-blocked, then bonus
        // timer.
        executeBindingsOn(noSurveyLayout);
        executeBindingsOn(noVerifiedLayout);
        executeBindingsOn(surveyBlockedLayout);
        executeBindingsOn(SurveyBonus);
    }
}
