/*
 * Connects the merchant details screen's inflated view tree to typed fields, and keeps five
 * included sub-layouts in step with it. When a binding is built, mapBindings walks the root and
 * fills a 47-slot array using the static include and id tables. The private constructor then casts
 * those slots into the superclass fields, makes itself the parent of each included binding, and
 * calls invalidateAll. After that, a change reported by an include sets one dirty bit through
 * onFieldChange, and executeBindings clears the bits and runs each include's pending work. The
 * screen has no variables or expressions of its own.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public  class ActivityMerchantDetailsBindingImpl extends ActivityMerchantDetailsBinding  {

    /**
     * Tells mapBindings which slots hold included layouts: for each parent slot it lists the
     * include tags, the slots those includes fill, and their layout resources.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that mapBindings finds by id. Every entry here
     * names a slot from 8 to 46.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 47 makes slots 0 through 46 exist. The same count is passed to mapBindings, and
        // the two must agree or a slot index falls outside the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(47);
        // The root in slot 0 holds three includes, which land in slots 5, 6 and 7. The three
        // arrays are matched by position, so reordering one without the others pairs a tag with
        // the wrong slot or resource.
        sIncludes.setIncludes(0, 
            new String[] {"layout_online_special_terms", "layout_activate_bonus_bottomsheet", "layout_terms_bottomsheet"},
            new int[] {5, 6, 7},
            new int[] {com.teltelin.swagbucksmobile.R.layout.layout_online_special_terms, com.teltelin.swagbucksmobile.R.layout.layout_activate_bonus_bottomsheet, com.teltelin.swagbucksmobile.R.layout.layout_terms_bottomsheet});
        // The container in slot 1 hosts the swagcode include, which is placed in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_merchant_swagcode"},
            new int[] {3},
            new int[] {com.teltelin.swagbucksmobile.R.layout.layout_merchant_swagcode});
        // The container in slot 2 hosts the no-coupons include, which is placed in slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"layout_no_coupons_deals"},
            new int[] {4},
            new int[] {com.teltelin.swagbucksmobile.R.layout.layout_no_coupons_deals});
        // Gives plain id-bearing views a slot so that the constructor can hand them to the
        // superclass as fields. mapBindings looks each id up here while it walks the tree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.app_toolbar, 8);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.homeCollapseToolbar, 9);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.merchant_image, 10);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.merchant_center_imageview, 11);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.merchant_name_tv, 12);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.tool_bar, 13);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.back_btn_layout, 14);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.back_bg, 15);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.back_iv, 16);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.fav_bg, 17);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.like_iv, 18);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.center_logo_layout, 19);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.merchant_toolbar_imageview, 20);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.merchant_toolbar_name_tv, 21);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.parent_layout, 22);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.tool_bar_divider, 23);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.upto_tv, 24);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.percentage_tv, 25);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.bonus_tv, 26);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.sale_format_tv, 27);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.online_special_1_ll, 28);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.online_special_1_tv, 29);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.shop_now_btn, 30);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.scroll_view, 31);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.view_grey, 32);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.ll_activate_shop_bonus_10, 33);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.llActivateBanner, 34);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.tvActivateBanner, 35);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.ivNextIcon, 36);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.llExpires, 37);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.tvExpire, 38);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.frameLayout_coupon, 39);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.frameLayout_deal, 40);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.special_terms_layout, 41);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.special_term_title, 42);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.special_term_description, 43);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.online_special_2_ll, 44);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.online_special_2_tv, 45);
        sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.hover, 46);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * mboundView1 and mboundView2 hold slots 1 and 2, the two containers of the swagcode and
     * no-coupons includes. These are the only slots not passed to the superclass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * Public entry point. mapBindings turns the root view into a 47-element array, and the private
     * constructor reads that array; the count 47 must match the IncludedLayouts size above.
     */
    public ActivityMerchantDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * The literal 5 is the number of observed local fields, one per include, matching localFieldId
     * 0 to 4 in onFieldChange. Each argument is a slot cast to the type the superclass expects in
     * that position, so the casts must follow its parameter order exactly. Of slots 0 to 46, all
     * 45 except 1 and 2 are passed here.
     */
    private ActivityMerchantDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.FrameLayout) bindings[40]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[36]
            , (com.teltelin.swagbucksmobile.databinding.LayoutActivateBonusBottomsheetBinding) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (com.teltelin.swagbucksmobile.databinding.LayoutNoCouponsDealsBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[41]
            , (com.teltelin.swagbucksmobile.databinding.LayoutOnlineSpecialTermsBinding) bindings[5]
            , (com.teltelin.swagbucksmobile.databinding.LayoutMerchantSwagcodeBinding) bindings[3]
            , (com.teltelin.swagbucksmobile.databinding.LayoutTermsBottomsheetBinding) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[32]
            );
        // Clears the tag that let mapBindings find this view. setRootTag below then marks the root
        // with this binding, so a later bind on the same view can find it.
        this.coordinatorLayout.setTag(null);
        // Makes this binding the include's parent, so that a rebind the include requests is routed
        // up to this binding.
        setContainedBinding(this.layoutActivateBonus);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.noDealCouponsLayout);
        setContainedBinding(this.splayout);
        setContainedBinding(this.swagcodeLayout);
        setContainedBinding(this.termsBottomsheetLayout);
        setRootTag(root);
        // Starts with a full pass pending: the dirty word becomes 0x20, and each include is
        // invalidated as well.
        invalidateAll();
    }

    /**
     * Sets only bit 5, the bit with no field in the flag map, which marks a full rebind; the plain
     * assignment also drops any single-include bits set earlier. Each include is invalidated
     * before requestRebind, so the scheduled pass finds work in all five.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        swagcodeLayout.invalidateAll();
        noDealCouponsLayout.invalidateAll();
        splayout.invalidateAll();
        layoutActivateBonus.invalidateAll();
        termsBottomsheetLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's own dirty word is nonzero or if any include has work pending.
     * It checks in that order and stops at the first hit. Right after construction, for example,
     * the word is 0x20 and the first check already returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (swagcodeLayout.hasPendingBindings()) {
            return true;
        }
        if (noDealCouponsLayout.hasPendingBindings()) {
            return true;
        }
        if (splayout.hasPendingBindings()) {
            return true;
        }
        if (layoutActivateBonus.hasPendingBindings()) {
            return true;
        }
        if (termsBottomsheetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This layout declares no variables, so the value is ignored and true is returned for every
     * id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the same owner to every include, so any lifecycle-aware observation inside them
     * follows this screen's owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        swagcodeLayout.setLifecycleOwner(lifecycleOwner);
        noDealCouponsLayout.setLifecycleOwner(lifecycleOwner);
        splayout.setLifecycleOwner(lifecycleOwner);
        layoutActivateBonus.setLifecycleOwner(lifecycleOwner);
        termsBottomsheetLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sends a change from an observed include to its handler by local field id. The ids do not
     * follow the constructor order; for example, 0 is the terms bottom sheet. Any id outside 0 to
     * 4 returns false, which asks for no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTermsBottomsheetLayout((com.teltelin.swagbucksmobile.databinding.LayoutTermsBottomsheetBinding) object, fieldId);
            case 1 :
                return onChangeNoDealCouponsLayout((com.teltelin.swagbucksmobile.databinding.LayoutNoCouponsDealsBinding) object, fieldId);
            case 2 :
                return onChangeSwagcodeLayout((com.teltelin.swagbucksmobile.databinding.LayoutMerchantSwagcodeBinding) object, fieldId);
            case 3 :
                return onChangeSplayout((com.teltelin.swagbucksmobile.databinding.LayoutOnlineSpecialTermsBinding) object, fieldId);
            case 4 :
                return onChangeLayoutActivateBonus((com.teltelin.swagbucksmobile.databinding.LayoutActivateBonusBottomsheetBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 stands for a change to the whole object. Only that case sets bit 0 (0x1) and
     * returns true to request a rebind; a change to any other field returns false.
     */
    private boolean onChangeTermsBottomsheetLayout(com.teltelin.swagbucksmobile.databinding.LayoutTermsBottomsheetBinding TermsBottomsheetLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, setting bit 1 (0x2) for the no-coupons include.
     */
    private boolean onChangeNoDealCouponsLayout(com.teltelin.swagbucksmobile.databinding.LayoutNoCouponsDealsBinding NoDealCouponsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 2 (0x4) for the swagcode include.
     */
    private boolean onChangeSwagcodeLayout(com.teltelin.swagbucksmobile.databinding.LayoutMerchantSwagcodeBinding SwagcodeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 3 (0x8) for the online special terms include.
     */
    private boolean onChangeSplayout(com.teltelin.swagbucksmobile.databinding.LayoutOnlineSpecialTermsBinding Splayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 4 (0x10) for the activate bonus include.
     */
    private boolean onChangeLayoutActivateBonus(com.teltelin.swagbucksmobile.databinding.LayoutActivateBonusBottomsheetBinding LayoutActivateBonus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the dirty word under the lock before any include runs, so a change reported during
     * the pass sets a fresh bit instead of being wiped out. The flag values are never read here
     * because there are no expressions of its own; the method only runs each include's pending
     * bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(swagcodeLayout);
        executeBindingsOn(noDealCouponsLayout);
        executeBindingsOn(splayout);
        executeBindingsOn(layoutActivateBonus);
        executeBindingsOn(termsBottomsheetLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): termsBottomsheetLayout
        flag 1 (0x2L): noDealCouponsLayout
        flag 2 (0x4L): swagcodeLayout
        flag 3 (0x8L): splayout
        flag 4 (0x10L): layoutActivateBonus
        flag 5 (0x20L): null
    flag mapping end*/
}
