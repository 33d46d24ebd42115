/*
 * Concrete binding for the shop layout. It maps the inflated view tree into ten slots, hands the
 * typed views to the parent constructor and wires in an included no-offers layout as a child
 * binding. It stores no variables; its only state is a dirty-flag word guarded by
 * synchronized(this). In that word, bit 0x2 marks a full invalidation and bit 0x1 marks a change
 * reported by the included binding. Child changes arrive through onFieldChange, and
 * executeBindings clears the flags and then runs the child's pending bindings.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.View;

import com.teltelin.swagbucksmobile.R;

public class FragmentShopBindingImpl extends FragmentShopBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the ten binding slots; slot 1, the FrameLayout, hosts the include of
        // layout_no_offers, and that include's binding is stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_offers"},
            new int[] {2},
            new int[] {R.layout.layout_no_offers});
        // Maps view ids to slots 3 through 9; slot 0 is the root and slots 1 and 2 belong to the
        // include, so they have no id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swiperefresh, 3);
        sViewsWithIds.put(R.id.scrollable_layout, 4);
        sViewsWithIds.put(R.id.shop_popular_viewpager, 5);
        sViewsWithIds.put(R.id.shop_imgvw_prvs, 6);
        sViewsWithIds.put(R.id.shop_imgvw_nxt, 7);
        sViewsWithIds.put(R.id.tabs, 8);
        sViewsWithIds.put(R.id.shop_tabs_viewpager, 9);
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView1;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public FragmentShopBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observable slot, used as localFieldId 0 for the
        // included binding. Arguments follow the parent constructor's order, not slot order: for
        // example, slot 4 (the ScrollableLayout) is passed second.
        super(bindingComponent, root, 1
            , (com.teltelin.swagbucksmobile.databinding.LayoutNoOffersBinding) bindings[2]
            , (ru.noties.scrollable.ScrollableLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            );
        // Slots 0 and 1 have no public field, so they are kept privately and the tags used to find
        // them during mapping are cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of the included one, so the child's rebind requests are
        // routed through this binding.
        setContainedBinding(this.noOfferLyt);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidation cascades into the included binding, so both layouts rebind on the next
        // pass.
        noOfferLyt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding as well.
        if (noOfferLyt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // No variable is stored; every call returns true whatever the id or value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noOfferLyt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoOfferLyt((com.teltelin.swagbucksmobile.databinding.LayoutNoOffersBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1; any other field id returns false, so no rebind is scheduled
     * for it.
     */
    private boolean onChangeNoOfferLyt(com.teltelin.swagbucksmobile.databinding.LayoutNoOffersBinding NoOfferLyt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change arriving during the pass sets a
            // bit again and is picked up by a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(noOfferLyt);
    }
}
