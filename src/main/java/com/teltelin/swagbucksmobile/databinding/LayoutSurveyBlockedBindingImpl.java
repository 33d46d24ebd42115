/*
 * Concrete binding for the survey-blocked layout. It maps the inflated tree into a six-slot array
 * and passes the typed views to the parent. Here the root ScrollView is itself a public field, so
 * no separate root reference is kept. There are no variables or observables, so a rebind only
 * clears the dirty flag.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltelin.swagbucksmobile.R;

public class LayoutSurveyBlockedBindingImpl extends LayoutSurveyBlockedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 5; slot 0 is the root ScrollView, which needs no entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.noSurveysImageView, 1);
        sViewsWithIds.put(R.id.textNoSurveys, 2);
        sViewsWithIds.put(R.id.textSurveyBlockMsg, 3);
        sViewsWithIds.put(R.id.textWasMistake, 4);
        sViewsWithIds.put(R.id.btnCustomerSupport, 5);
    }

    public LayoutSurveyBlockedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutSurveyBlockedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, btnCustomerSupport is registered at slot 5 and read from bindings[5], while
        // noSurveyLayout is read from slot 0 because it is the root.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root's layout tag through the field, since the root is noSurveyLayout itself.
        this.noSurveyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 makes hasPendingBindings true until executeBindings runs.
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
        // Every id is accepted and its value dropped, because this binding holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is watched, so no change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The only work is resetting the flags, as no view receives a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
