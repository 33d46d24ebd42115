package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding for R.layout.activity_about_us (the older About screen, AboutActivity), in the
 * generator's shape: the included toolbar, the six policy rows and the version line. No variables.
 */
public class ActivityAboutUsBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0,
        new String[] {"view_toolbar"},
        new int[] {1},
        new int[] {R.layout.view_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.privacyTv, 2);
    sViewsWithIds.put(R.id.termsUseTv, 3);
    sViewsWithIds.put(R.id.accessibilityTv, 4);
    sViewsWithIds.put(R.id.do_not_sellTv, 5);
    sViewsWithIds.put(R.id.incentivesTv, 6);
    sViewsWithIds.put(R.id.collectionTv, 7);
    sViewsWithIds.put(R.id.rowSwagbucksVersionTv, 8);
  }

  @NonNull
  public final TextView accessibilityTv;

  @NonNull
  public final TextView collectionTv;

  @NonNull
  public final TextView doNotSellTv;

  @NonNull
  public final TextView incentivesTv;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView rowSwagbucksVersionTv;

  @NonNull
  public final TextView termsUseTv;

  @NonNull
  public final ViewToolbarBinding toolbar;

  @NonNull
  private final LinearLayout mboundView0;

  public ActivityAboutUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityAboutUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.toolbar = (ViewToolbarBinding) bindings[1];
    this.privacyTv = (TextView) bindings[2];
    this.termsUseTv = (TextView) bindings[3];
    this.accessibilityTv = (TextView) bindings[4];
    this.doNotSellTv = (TextView) bindings[5];
    this.incentivesTv = (TextView) bindings[6];
    this.collectionTv = (TextView) bindings[7];
    this.rowSwagbucksVersionTv = (TextView) bindings[8];
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_about_us, null, false);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return toolbar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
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
    executeBindingsOn(toolbar);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
