/*
 * Concrete binding for row_discover_offers_other. The public constructor has
 * ViewDataBinding.mapBindings walk the root and fill a four-slot array: slot 0 holds the root, and
 * slots 1 to 3 hold the views whose ids appear in sViewsWithIds. The private constructor casts
 * those slots into the base class fields. This binding keeps no variables and observes no fields,
 * so invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty bit.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class RowDiscoverOffersOtherBindingImpl extends RowDiscoverOffersOtherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; row_discover_offers_parent_lyt
        // lands in slot 1, so the private constructor reads bindings[1] for
        // rowDiscoverOffersParentLyt.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_discover_offers_parent_lyt, 1);
        sViewsWithIds.put(R.id.row_discover_thumb_iv, 2);
        sViewsWithIds.put(R.id.row_discover_title_tv, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public RowDiscoverOffersOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowDiscoverOffersOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag so that setRootTag can then store this binding on it for later
        // lookup from the view.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set so the binding reads as pending; the constructor's invalidateAll,
     * which runs after this initializer, narrows it to bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
