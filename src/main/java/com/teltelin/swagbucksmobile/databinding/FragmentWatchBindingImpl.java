/*
 * Finds the root and the fifteen id-bearing views of fragment_watch in a single mapBindings pass
 * and passes them to FragmentWatchBinding. It then runs the ViewDataBinding dirty-flag cycle for a
 * layout that has no variables or expressions. sViewsWithIds maps each view id to a slot in the
 * array, and the private constructor reads those slots back by number, so the two must agree. One
 * dirty bit is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltelin.swagbucksmobile.R;

public class FragmentWatchBindingImpl extends FragmentWatchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root RelativeLayout, so the id slots start at 1 and run to 15 with no
        // gaps.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.googlePlayBtn, 2);
        sViewsWithIds.put(R.id.emptyListLayout, 3);
        sViewsWithIds.put(R.id.progressLoaderLayout, 4);
        sViewsWithIds.put(R.id.nestedSV, 5);
        sViewsWithIds.put(R.id.loadingListViewLayout, 6);
        sViewsWithIds.put(R.id.headerLayout, 7);
        sViewsWithIds.put(R.id.selectCategoryTxt, 8);
        sViewsWithIds.put(R.id.profileSBCountMsgTxt, 9);
        sViewsWithIds.put(R.id.profileSBMeterProgress, 10);
        sViewsWithIds.put(R.id.fragmentUserProfileBonusMsg, 11);
        sViewsWithIds.put(R.id.ivNcraveBanner, 12);
        sViewsWithIds.put(R.id.videoListView, 13);
        sViewsWithIds.put(R.id.sharePopAnchor, 14);
        sViewsWithIds.put(R.id.loginBtn, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentWatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is the array size: the root plus 15 id views. It has to grow whenever a view with
        // an id is added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot into the parent constructor's parameter order, not slot order. For example,
     * emptyListLayout sits in slot 3 but is the first argument, and rootLayout sits in slot 1 but
     * is the eleventh. A view whose class differs from its cast throws ClassCastException here.
     */
    private FragmentWatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.twitter.sdk.android.core.identity.TwitterLoginButton) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings used to recognise the root, which frees that tag
        // for other uses.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it schedules sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so after construction the flags read 1.
                mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings for a later frame instead of binding now.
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
            // Ignores both arguments, stores nothing, and returns true for any variableId.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass;
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
