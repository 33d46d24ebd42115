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
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding for R.layout.row_home_magic_receipts (one in-store offer of the older home Magic
 * Receipts card, HomeMagicListAdapter), in the generator's shape. No variables.
 */
public class RowHomeMagicReceiptsBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.merchant_thumb_img, 1);
    sViewsWithIds.put(R.id.id_tv_earn_sb, 2);
    sViewsWithIds.put(R.id.id_tv_dr, 3);
    sViewsWithIds.put(R.id.expired_tv, 4);
    sViewsWithIds.put(R.id.add_to_list_btn, 5);
    sViewsWithIds.put(R.id.id_rv_product_b, 6);
    sViewsWithIds.put(R.id.more_tv, 7);
  }

  @NonNull
  public final ImageView merchantThumbImg;
  @NonNull
  public final TextView idTvEarnSb;
  @NonNull
  public final TextView idTvDr;
  @NonNull
  public final TextView expiredTv;
  @NonNull
  public final TextView addToListBtn;
  @NonNull
  public final RecyclerView idRvProductB;
  @NonNull
  public final TextView moreTv;
  @NonNull
  private final LinearLayout mboundView0;

  public RowHomeMagicReceiptsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private RowHomeMagicReceiptsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.merchantThumbImg = (ImageView) bindings[1];
    this.idTvEarnSb = (TextView) bindings[2];
    this.idTvDr = (TextView) bindings[3];
    this.expiredTv = (TextView) bindings[4];
    this.addToListBtn = (TextView) bindings[5];
    this.idRvProductB = (RecyclerView) bindings[6];
    this.moreTv = (TextView) bindings[7];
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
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
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
