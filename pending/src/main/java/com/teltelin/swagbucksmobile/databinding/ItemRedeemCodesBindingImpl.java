/*
 * Concrete binding for item_redeem_codes: it collects six views from the inflated tree into an
 * array, casts the entries into the base class fields and tracks pending work in a bitmask. Slot 0
 * is the root card, slot 1 an inner LinearLayout holding the include, slot 2 the included
 * layout_squares binding, and slots 3 to 5 the views with ids. A whole-object change to the nested
 * binding sets bit 0x1 and invalidateAll sets 0x2. executeBindings clears the mask and forwards to
 * the nested binding, and it binds no values of its own.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teltelin.swagbucksmobile.R;

public class ItemRedeemCodesBindingImpl extends ItemRedeemCodesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all. The include at slot 2 sits inside the view at slot 1, so mapBindings
        // builds the LayoutSquaresBinding while walking that parent.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_squares"},
            new int[] {2},
            new int[] {R.layout.layout_squares});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions take the slots after the include, 3 to 5.
        sViewsWithIds.put(R.id.idTvRedeemCode, 3);
        sViewsWithIds.put(R.id.lorem_ipsum, 4);
        sViewsWithIds.put(R.id.checkbox, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;

    public ItemRedeemCodesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array of 6 following the two tables above, and
        // the private constructor then casts each entry by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRedeemCodesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed field count: the nested binding is local field 0, which is the
        // only case onFieldChange handles.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LayoutSquaresBinding) bindings[2]
            , (CardView) bindings[0]
            );
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.mboundView1.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.recyclerRedeem);
        this.recyclerRedeemSwag.setTag(null);
        // Stores this binding on the root view so that later bind or lookup calls on that view
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced. The nested
                // binding is invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        recyclerRedeem.invalidateAll();
        requestRebind();
    }

    /**
     * Work is pending if either this mask is non-zero or the included binding reports pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recyclerRedeem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is recyclerRedeem. Any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRecyclerRedeem((LayoutSquaresBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecyclerRedeem(LayoutSquaresBinding RecyclerRedeem, int fieldId) {
        // field id 0 stands for all fields
        if (fieldId == 0) {
            synchronized(this) {
                    // Only a whole-object change sets bit 0x1. A change to a single property
                    // returns false and leaves the mask untouched.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included layout observes with the same lifecycle as this
        // binding.
        recyclerRedeem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is cleared and no flag is read. The only work is running the nested
            // binding's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(recyclerRedeem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recyclerRedeem
        flag 1 (0x2L): null
    flag mapping end*/
}
