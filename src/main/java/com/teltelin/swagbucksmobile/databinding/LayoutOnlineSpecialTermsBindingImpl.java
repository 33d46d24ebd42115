/*
 * Concrete binding for layout_online_special_terms with no variables or expressions. The
 * constructor maps views by id into the inherited fields, and the rebind cycle only clears a dirty
 * flag. mapBindings fills an eight-slot array, with slot 0 for the root and slots 1 to 7 taken
 * from sViewsWithIds, and the private constructor casts each slot to its field. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class LayoutOnlineSpecialTermsBindingImpl extends LayoutOnlineSpecialTermsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key is a view id and each value is that view's slot in the bindings array. For
        // example, R.id.sp_special_terms_layout goes to slot 5, which the constructor passes as
        // spSpecialTermsLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drag_bar, 1);
        sViewsWithIds.put(R.id.sp_merchant_center_imageview, 2);
        sViewsWithIds.put(R.id.sp_merchant_name_tv, 3);
        sViewsWithIds.put(R.id.sp_shop_now_btn, 4);
        sViewsWithIds.put(R.id.sp_special_terms_layout, 5);
        sViewsWithIds.put(R.id.sp_special_term_title, 6);
        sViewsWithIds.put(R.id.sp_special_term_description, 7);
    }

    public LayoutOnlineSpecialTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutOnlineSpecialTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Slot 0 is the root LinearLayout, held as parentLayout. Its tag is cleared, and then
        // setRootTag records this binding on root.
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only dirty bit. It replaces the all-ones start value, so
                // hasPendingBindings reports true until executeBindings runs.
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
        // Returns true for any variableId and does not keep the variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the constructor passes 0 local fields, so no change
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Because field initializers run before the constructor body, the
     * constructor's invalidateAll then narrows it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
