package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding for R.layout.activity_sboffer_detail (the older offer detail screen,
 * SbOfferDetailActivity), in the generator's shape: the included deal row and the views the screen
 * uses. No variables.
 */
public class ActivitySbofferDetailBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0,
        new String[] {"layout_discover_deal"},
        new int[] {1},
        new int[] {R.layout.layout_discover_deal});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_iv, 2);
    sViewsWithIds.put(R.id.sboffer_detail_iv, 3);
    sViewsWithIds.put(R.id.sboffer_title, 4);
    sViewsWithIds.put(R.id.sboffer_description, 5);
    sViewsWithIds.put(R.id.sb_amount_tv, 6);
    sViewsWithIds.put(R.id.special_layout, 7);
    sViewsWithIds.put(R.id.sboffer_disclaimer_description, 8);
    sViewsWithIds.put(R.id.read_more_tv, 9);
    sViewsWithIds.put(R.id.things_to_know_layout, 10);
    sViewsWithIds.put(R.id.ttk_title, 11);
    sViewsWithIds.put(R.id.ttk_container, 12);
    sViewsWithIds.put(R.id.sboffer_continue_btn, 13);
  }

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LayoutDiscoverDealBinding discoverDealLayout;

  @NonNull
  public final TextView readMoreTv;

  @NonNull
  public final TextView sbAmountTv;

  @NonNull
  public final Button sbofferContinueBtn;

  @NonNull
  public final TextView sbofferDescription;

  @NonNull
  public final ImageView sbofferDetailIv;

  @NonNull
  public final TextView sbofferDisclaimerDescription;

  @NonNull
  public final TextView sbofferTitle;

  @NonNull
  public final LinearLayout specialLayout;

  @NonNull
  public final LinearLayout thingsToKnowLayout;

  @NonNull
  public final LinearLayout ttkContainer;

  @NonNull
  public final TextView ttkTitle;

  @NonNull
  private final LinearLayout mboundView0;

  public ActivitySbofferDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivitySbofferDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.discoverDealLayout = (LayoutDiscoverDealBinding) bindings[1];
    this.backIv = (ImageView) bindings[2];
    this.sbofferDetailIv = (ImageView) bindings[3];
    this.sbofferTitle = (TextView) bindings[4];
    this.sbofferDescription = (TextView) bindings[5];
    this.sbAmountTv = (TextView) bindings[6];
    this.specialLayout = (LinearLayout) bindings[7];
    this.sbofferDisclaimerDescription = (TextView) bindings[8];
    this.readMoreTv = (TextView) bindings[9];
    this.thingsToKnowLayout = (LinearLayout) bindings[10];
    this.ttkTitle = (TextView) bindings[11];
    this.ttkContainer = (LinearLayout) bindings[12];
    this.sbofferContinueBtn = (Button) bindings[13];
    setContainedBinding(this.discoverDealLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    discoverDealLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return discoverDealLayout.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    discoverDealLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(discoverDealLayout);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
