/*
 * Concrete binding for the drawer header layout, whose root is a RelativeLayout. The id table
 * assigns slots 1 to 3, and mapBindings fills a four-slot array from the view tree with the root
 * at slot 0. The private constructor casts each slot to its view type for the base class. One
 * dirty bit records pending work: invalidateAll sets it and executeBindings clears it, since there
 * are no expressions to apply.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class ViewNavigationDrawerHeaderBindingImpl extends ViewNavigationDrawerHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the profile image, slot 2 the name text and slot 3 the second text, and the
        // constructor below relies on exactly these numbers.
        sViewsWithIds.put(R.id.userProfileImg, 1);
        sViewsWithIds.put(R.id.userNameTxt, 2);
        sViewsWithIds.put(R.id.userSbTxt, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewNavigationDrawerHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewNavigationDrawerHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects name, image, second text, so it receives bindings[2], bindings[1],
        // bindings[3]. The CircleImageView cast fails at runtime if slot 1 holds another view
        // class.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.teltelin.swagbucksmobile.view.common.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The root is cast to RelativeLayout, so changing the layout's root element type requires
        // changing this cast too.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value and keeps neither.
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
            // Only clears the flag, since no view properties are set from variables here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
