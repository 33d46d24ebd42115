/*
 * Concrete binding for fragment_shop_new: it resolves a 36-slot bindings array into the parent's
 * fields and links the included no-offers binding as a child. Invalidation, pending checks, the
 * lifecycle owner and execution are all forwarded to that child. The layout binds no expressions
 * of its own, so executeBindings only clears the dirty bits and runs the child's bindings. If a
 * property change for local field 0 is reported, onFieldChange sets bit 0x1. hasPendingBindings
 * then reports true until the next pass.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class FragmentShopNewBindingImpl extends FragmentShopNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the 36 slots. setIncludes(1, …) declares that the view in slot 1 holds
    // layout_no_offers and that its binding goes into slot 2. Slot 2 is later cast to
    // LayoutNoOffersBinding for noOfferLyt.
    sIncludes = new ViewDataBinding.IncludedLayouts(36);
    sIncludes.setIncludes(1, 
        new String[] {"layout_no_offers"},
        new int[] {2},
        new int[] {com.teltelin.swagbucksmobile.R.layout.layout_no_offers});
    // Maps a view id to its slot for slots 3 to 35. For example, R.id.tabs goes to slot 6, which
    // the constructor passes as tabs.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swiperefresh, 3);
    sViewsWithIds.put(R.id.shop_popular_viewpager, 4);
    sViewsWithIds.put(R.id.page_indicator, 5);
    sViewsWithIds.put(R.id.tabs, 6);
    sViewsWithIds.put(R.id.shop_tabs_viewpager, 7);
    sViewsWithIds.put(R.id.fav_header, 8);
    sViewsWithIds.put(R.id.merchants_view_all, 9);
    sViewsWithIds.put(R.id.favReycler, 10);
    sViewsWithIds.put(R.id.frameLayout_pop, 11);
    sViewsWithIds.put(R.id.frameLayout_rec, 12);
    sViewsWithIds.put(R.id.bottomSheet, 13);
    sViewsWithIds.put(R.id.expendLayer, 14);
    sViewsWithIds.put(R.id.arrowIv, 15);
    sViewsWithIds.put(R.id.textEarnMoreSB, 16);
    sViewsWithIds.put(R.id.llCollapseView, 17);
    sViewsWithIds.put(R.id.bottomSheetRecyclerView, 18);
    sViewsWithIds.put(R.id.mgpRootRl, 19);
    sViewsWithIds.put(R.id.receiptImageView, 20);
    sViewsWithIds.put(R.id.textEveryDayReceipt, 21);
    sViewsWithIds.put(R.id.textReceiptDesc, 22);
    sViewsWithIds.put(R.id.textSbsEarned, 23);
    sViewsWithIds.put(R.id.scan_n_earnRootRl, 24);
    sViewsWithIds.put(R.id.sneImageView, 25);
    sViewsWithIds.put(R.id.divider_mgpRootRl, 26);
    sViewsWithIds.put(R.id.textScannEarn, 27);
    sViewsWithIds.put(R.id.textSNEDesc, 28);
    sViewsWithIds.put(R.id.textSNESbsEarned, 29);
    sViewsWithIds.put(R.id.prescriptionRootRl, 30);
    sViewsWithIds.put(R.id.presImageView, 31);
    sViewsWithIds.put(R.id.divider_can_n_earn, 32);
    sViewsWithIds.put(R.id.textPres, 33);
    sViewsWithIds.put(R.id.textPresDesc, 34);
    sViewsWithIds.put(R.id.textSbsEarnedPres, 35);
  }
  /**
   * The root LinearLayout from slot 0. It is kept privately and not exposed to callers.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * The FrameLayout from slot 1 that hosts the included layout.
   */
  @NonNull
  private final android.widget.FrameLayout mboundView1;

  public FragmentShopNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 36 is the slot count, so the indices run from 0 through 35.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }
  private FragmentShopNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves local id 0, which onFieldChange treats as noOfferLyt. The
    // casts below must follow the parent's parameter order. For example, bindings[32] is
    // dividerCanNEarn and bindings[26] is dividerMgpRootRl.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[15]
        , (android.widget.RelativeLayout) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (android.view.View) bindings[32]
        , (android.view.View) bindings[26]
        , (android.view.View) bindings[14]
        , (android.widget.RelativeLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.FrameLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.TextView) bindings[9]
        , (android.widget.RelativeLayout) bindings[19]
        , (com.teltelin.swagbucksmobile.databinding.LayoutNoOffersBinding) bindings[2]
        , (com.teltelin.swagbucksmobile.view.ui.indicator.ScrollingPagerIndicator) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
        , (android.widget.RelativeLayout) bindings[30]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
        , (android.widget.RelativeLayout) bindings[24]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[6]
        , (android.widget.TextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tags by which slots 0 and 1 were found.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Makes this binding the child's container, so rebind requests from noOfferLyt go through this
    // binding.
    setContainedBinding(this.noOfferLyt);
    setRootTag(root);
    // Runs only after noOfferLyt is assigned, because invalidateAll calls into it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2 to force a first pass.
        mDirtyFlags = 0x2L;
    }
    // Invalidates the child as well, so the first pass also rebinds the included layout.
    noOfferLyt.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks this binding's own bits first, then asks the child. Either one being pending makes
    // the result true.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (noOfferLyt.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing the value, because there are no variables to set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Forwards the owner so the included binding observes with the same lifecycle as this one.
    super.setLifecycleOwner(lifecycleOwner);
    noOfferLyt.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local id 0 is handled. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeNoOfferLyt((com.teltelin.swagbucksmobile.databinding.LayoutNoOffersBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNoOfferLyt(LayoutNoOffersBinding NoOfferLyt, int fieldId) {
    // 0 is the id for any property change
    if (fieldId == 0) {
        // Bit 0x1 keeps hasPendingBindings true until the next executeBindings. Returning true
        // reports to the base class that the change was relevant, and any other fieldId leaves the
        // bits unchanged.
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
    }
        return false;
  }

  @Override
  public void executeBindings() {
    // Clears every bit, including 0x1 and 0x2, because no view of this layout itself is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs any pending bindings of the included layout as part of this pass.
    executeBindingsOn(noOfferLyt);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): noOfferLyt
      flag 1 (0x2L): null
    flag mapping end*/
}
