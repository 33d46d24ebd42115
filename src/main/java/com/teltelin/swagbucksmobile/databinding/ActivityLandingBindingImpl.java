/*
 * Concrete binding for the landing layout. The constructor maps the inflated tree into a ten-slot
 * array, keeps the root RelativeLayout in slot 0 and passes the other nine views to
 * ActivityLandingBinding. There are no variables or observable fields, so binding work is limited
 * to a dirty flag that invalidateAll sets, executeBindings clears and hasPendingBindings reads,
 * each inside a block synchronized on this.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class ActivityLandingBindingImpl extends ActivityLandingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow view order, not super's parameter order; for example,
        // R.id.idBtnSignUp is slot 4 yet is passed first to super, because idBtnSignUp is the
        // first view parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.pageIndicatorView, 2);
        sViewsWithIds.put(R.id.idRrEnable, 3);
        sViewsWithIds.put(R.id.idBtnSignUp, 4);
        sViewsWithIds.put(R.id.idLLAlreadyHaveAcc, 5);
        sViewsWithIds.put(R.id.idTvAlreadyHaveAcc, 6);
        sViewsWithIds.put(R.id.idTvLogin, 7);
        sViewsWithIds.put(R.id.idLLOr, 8);
        sViewsWithIds.put(R.id.idTvSignUpWithFB, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLandingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 10: slot 0 for the root plus slots 1 to 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type declared in the layout for that id; slot 2, for
        // example, must hold a PageIndicatorView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.rd.PageIndicatorView) bindings[2]
            , (com.teltelin.swagbucksmobile.view.ui.CustomViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty straight after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones initial value.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to write into views, so clearing the flag is the whole bind;
     * hasPendingBindings then returns false until the next invalidateAll.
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
