/*
 * Concrete binding for fragment_offer_new: it fills the parent's view fields from the inflated
 * hierarchy and keeps prevCashBackTv's text in step with the merchant record. mapBindings places
 * the views into a seven-slot array, with slots 2 to 6 found by id through sViewsWithIds. Slots 0
 * and 1, the root layout and prevCashBackTv, are found by their tags, which the constructor then
 * clears. Setting merchantData or invalidating records a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, and when either bit is set it
 * writes getPrevCashback into prevCashBackTv. The other views are only exposed, never written
 * here.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class FragmentOfferNewBindingImpl extends FragmentOfferNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps a view id to its slot in the bindings array. For example, tv_cash_back goes to slot 6,
    // and the constructor passes that slot as tvCashBack.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sb2_row_offer_main_imageview, 2);
    sViewsWithIds.put(R.id.sb2_row_offer_center_imageview, 3);
    sViewsWithIds.put(R.id.merchant_name_tv, 4);
    sViewsWithIds.put(R.id.sb2_row_offer_main_title_textview, 5);
    sViewsWithIds.put(R.id.tv_cash_back, 6);
  }

  public FragmentOfferNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the slot count, so the valid indices are 0 through 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentOfferNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable sub-object is tracked, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[6]
        );
    // Only slots 0 and 1 had tags, because they were found by tag instead of by id. Clearing the
    // tags leaves those views as ordinary views.
    this.prevCashBackTv.setTag(null);
    this.sb2RowOfferParentLyt.setTag(null);
    // Stores this binding on the root view so that a later bind on the same view finds it.
    setRootTag(root);
    // Sets bit 0x2 so that the first executeBindings writes prevCashBackTv even if no merchant was
    // ever set. In that case it writes null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces any pending bits with 0x2. executeBindings tests the mask 0x3,
        // so either bit alone triggers a write.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Stays true from any set bit until executeBindings clears mDirtyFlags to zero.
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
    // variable id of merchantData
    if (5 == variableId) {
      // The cast throws ClassCastException if the value is not a MerchantsBean. A null value
      // passes and clears the record.
      setMerchantData((com.teltelin.swagbucksmobile.model.repository.model.response.MerchantListResponse.MerchantsBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMerchantData(@Nullable com.teltelin.swagbucksmobile.model.repository.model.response.MerchantListResponse.MerchantsBean MerchantData) {
    this.mMerchantData = MerchantData;
    synchronized(this) {
      // OR keeps any pending 0x2 bit. For example, 0x2 | 0x1 gives 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 5 before the rebind is requested.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Takes a copy of the bits and clears them under the same lock the setters use. A change made
    // during this pass then sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String merchantDataPrevCashback = null;
    com.teltelin.swagbucksmobile.model.repository.model.response.MerchantListResponse.MerchantsBean merchantData = mMerchantData;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null merchant the value stays null, so null text is written to
                // prevCashBackTv.
                if (merchantData != null) {
                    // read merchantData.prevCashback
                    merchantDataPrevCashback = merchantData.getPrevCashback();
                }
    }
    // Trace: after invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, which is not zero, so
    // the text is written. When no bit is set, prevCashBackTv is left untouched.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prevCashBackTv, merchantDataPrevCashback);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): merchantData
      flag 1 (0x2L): null
    flag mapping end*/
}
