/*
 * Concrete binding for the third coach-mark layout. One walk of the inflated tree fills a
 * nine-slot array, with the root LinearLayout at slot 0 and the eight id-mapped views after it.
 * The constructor casts each slot to its widget type, passes them to the parent in parameter
 * order, then flags the binding dirty. With no variables or observed fields, a rebind only resets
 * the dirty flag, which is guarded by the instance lock.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class ViewShopThirdCoachMarkBindingImpl extends ViewShopThirdCoachMarkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot: for example merchantThumbImg maps to 4, so bindings[4]
        // becomes the last constructor argument, and cancelBtn maps to 3, so bindings[3] becomes
        // the first.
        sViewsWithIds.put(R.id.coachShopMsgTxt, 1);
        sViewsWithIds.put(R.id.continueBtn, 2);
        sViewsWithIds.put(R.id.cancelBtn, 3);
        sViewsWithIds.put(R.id.merchantThumbImg, 4);
        sViewsWithIds.put(R.id.merchantFavImg, 5);
        sViewsWithIds.put(R.id.merchantShopTxt, 6);
        sViewsWithIds.put(R.id.merchantDetailsTxt, 7);
        sViewsWithIds.put(R.id.merchantSbTxt, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ViewShopThirdCoachMarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewShopThirdCoachMarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are listed in the parent's parameter order (cancelBtn, coachShopMsgTxt,
        // continueBtn, and so on); changing a slot number in the id map means changing the
        // matching index here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after it has been collected; setRootTag then records this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is reported as pending until executeBindings sets it back to
                // 0.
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
        // This layout has no variables, so every id is accepted and none is stored.
        return true;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
