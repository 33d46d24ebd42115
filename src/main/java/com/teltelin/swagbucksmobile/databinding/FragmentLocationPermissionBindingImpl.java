/*
 * Wraps the inflated location-permission layout. A static table gives each of eight view IDs a
 * slot in the array that mapBindings fills, and the private constructor casts those slots to their
 * widget types and passes them to the parent's public fields, with the root ScrollView kept in
 * slot 0. No expressions are bound, so invalidateAll only sets the dirty flag and requests a
 * rebind, and executeBindings only clears it.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * LayoutBinderImpl of the layout file.
 *
 * @see {@link #FragmentLocationPermissionBindingImpl(DataBindingComponent, android.view.View)}
 */
public class FragmentLocationPermissionBindingImpl extends FragmentLocationPermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so the eight IDs take slots 1 through 8 and mapBindings
        // needs an array of 8 + 1 = 9.
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.txtvw_title, 2);
        sViewsWithIds.put(R.id.txtvw_msg, 3);
        sViewsWithIds.put(R.id.txtvw_allow_location, 4);
        sViewsWithIds.put(R.id.txtvw_consent, 5);
        sViewsWithIds.put(R.id.txtvw_skip, 6);
        sViewsWithIds.put(R.id.view_bottom, 7);
        sViewsWithIds.put(R.id.arcLayout, 8);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentLocationPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentLocationPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: arcLayout
        // comes first from slot 8, then constraintLayout from slot 1, and the TextViews are picked
        // by slot as allow-location 4, consent 5, message 3, skip 6 and title 2.
        super(bindingComponent, root, 0
            , (com.teltelin.swagbucksmobile.view.custom.ArcLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            );
        // The root ScrollView comes from slot 0; its tag is cleared so that setRootTag can attach
        // this binding to the root view.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag under the lock before requestRebind means hasPendingBindings
                // reports true from any thread until executeBindings runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass here, since the layout has no
            // expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
