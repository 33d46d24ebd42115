/*
 * Turns the inflated shop-now view tree into a typed binding. A static table maps each view id and
 * included layout to a slot, mapBindings fills an array of 17 slots from the tree, and the private
 * constructor casts each slot into its field. It then tracks pending work in a bit mask guarded by
 * this object's lock. Invalidation, the lifecycle owner and execution are passed on to the two
 * included bindings. executeBindings only clears the mask and runs the children, since this layout
 * sets no values of its own.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class ActivityShopNowWebviewBindingImpl extends ActivityShopNowWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root CoordinatorLayout, slots 1 and 2 hold the included bindings, and
        // slots 3 to 16 hold the views with ids, hence size 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Both includes sit inside the view at slot 0; layout_online_special_terms lands in slot 1
        // and layout_deals_coupons_combine in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_online_special_terms", "layout_deals_coupons_combine"},
            new int[] {1, 2},
            new int[] {R.layout.layout_online_special_terms,
                com.teltelin.swagbucksmobile.R.layout.layout_deals_coupons_combine});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot; for example deals_webview goes to slot 9, which the
        // constructor casts to WebView and stores in dealsWebview.
        sViewsWithIds.put(R.id.close_btn, 3);
        sViewsWithIds.put(R.id.shop_title_tv, 4);
        sViewsWithIds.put(R.id.shop_cash_tv, 5);
        sViewsWithIds.put(R.id.info_iv, 6);
        sViewsWithIds.put(R.id.deals_rl, 7);
        sViewsWithIds.put(R.id.deals_count_tv, 8);
        sViewsWithIds.put(R.id.deals_webview, 9);
        sViewsWithIds.put(R.id.fragment_deals_progressbar, 10);
        sViewsWithIds.put(R.id.refresh_layout, 11);
        sViewsWithIds.put(R.id.web_back_icon, 12);
        sViewsWithIds.put(R.id.web_forward_icon, 13);
        sViewsWithIds.put(R.id.web_refresh_button, 14);
        sViewsWithIds.put(R.id.web_info_icon, 15);
        sViewsWithIds.put(R.id.hover, 16);
    }

    public ActivityShopNowWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 must cover every slot the constructor reads, up to index 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityShopNowWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves local field ids 0 and 1, which onFieldChange routes to
        // dealCouponlayout and splayout.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.teltelin.swagbucksmobile.databinding.LayoutDealsCouponsCombineBinding) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.webkit.WebView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.teltelin.swagbucksmobile.databinding.LayoutOnlineSpecialTermsBinding) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            );
        // Clears the root's view tag; setRootTag below then stores this binding on the root so it
        // can be looked up from that view.
        this.coordinatorLayout.setTag(null);
        // Marks each included binding as contained by this one, tying their rebinds to this
        // binding.
        setContainedBinding(this.dealCouponlayout);
        setContainedBinding(this.splayout);
        setRootTag(root);
        // Runs last, after every field is set, because it calls into splayout and dealCouponlayout
        // and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 2 is set here, not the child flags; the children are invalidated
                // directly on the next lines.
                mDirtyFlags = 0x4L;
        }
        splayout.invalidateAll();
        dealCouponlayout.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock and the children are asked outside it; any of the
        // three having work reports true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (splayout.hasPendingBindings()) {
            return true;
        }
        if (dealCouponlayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored: both arguments are ignored and the result is true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so their observation follows the same lifecycle as
        // this binding.
        splayout.setLifecycleOwner(lifecycleOwner);
        dealCouponlayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is dealCouponlayout and 1 is splayout; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDealCouponlayout((com.teltelin.swagbucksmobile.databinding.LayoutDealsCouponsCombineBinding) object, fieldId);
            case 1 :
                return onChangeSplayout((com.teltelin.swagbucksmobile.databinding.LayoutOnlineSpecialTermsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDealCouponlayout(LayoutDealsCouponsCombineBinding DealCouponlayout, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other ids return false and leave the mask unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSplayout(LayoutOnlineSpecialTermsBinding Splayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children run, so a change that arrives while they
            // execute sets fresh bits and is kept.
            mDirtyFlags = 0;
        }
        executeBindingsOn(splayout);
        executeBindingsOn(dealCouponlayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dealCouponlayout
        flag 1 (0x2L): splayout
        flag 2 (0x4L): null
    flag mapping end*/
}
