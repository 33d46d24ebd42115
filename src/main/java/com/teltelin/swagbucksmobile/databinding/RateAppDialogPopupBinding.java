package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding for R.layout.rate_app_dialog_popup (RateAppCustomDialog), in the generator's shape: the
 * title, the three action rows and the divider above the third. No variables.
 */
public class RateAppDialogPopupBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtvw_title, 1);
    sViewsWithIds.put(R.id.txtvw_action1, 2);
    sViewsWithIds.put(R.id.txtvw_action2, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.txtvw_action3, 5);
  }

  @NonNull
  public final View divider;

  @NonNull
  public final TextView txtvwAction1;

  @NonNull
  public final TextView txtvwAction2;

  @NonNull
  public final TextView txtvwAction3;

  @NonNull
  public final TextView txtvwTitle;

  @NonNull
  private final LinearLayout mboundView0;

  public RateAppDialogPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private RateAppDialogPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtvwTitle = (TextView) bindings[1];
    this.txtvwAction1 = (TextView) bindings[2];
    this.txtvwAction2 = (TextView) bindings[3];
    this.divider = (View) bindings[4];
    this.txtvwAction3 = (TextView) bindings[5];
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
