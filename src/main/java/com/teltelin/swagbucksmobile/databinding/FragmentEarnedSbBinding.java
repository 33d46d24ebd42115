package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding for R.layout.fragment_earned_sb (EarnedSbFragment: the small timer wheel, the award amount, retry and exit), in the generator's shape. No variables.
 */
public class FragmentEarnedSbBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"layout_timer_wheel_small", "layout_sb"},
        new int[] {1, 4},
        new int[] {R.layout.layout_timer_wheel_small, R.layout.layout_sb});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.earned_retry, 2);
    sViewsWithIds.put(R.id.exit_tv, 3);
  }

  @NonNull
  public final Button earnedRetry;

  @NonNull
  public final TextView exitTv;

  @NonNull
  public final LayoutTimerWheelSmallBinding timerInclude;

  @NonNull
  public final LayoutSbBinding sbInclude;

  @NonNull
  private final LinearLayout mboundView0;

  public FragmentEarnedSbBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentEarnedSbBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.earnedRetry = (Button) bindings[2];
    this.exitTv = (TextView) bindings[3];
    this.timerInclude = (LayoutTimerWheelSmallBinding) bindings[1];
    setContainedBinding(this.timerInclude);
    this.sbInclude = (LayoutSbBinding) bindings[4];
    setContainedBinding(this.sbInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    timerInclude.invalidateAll();
    sbInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return timerInclude.hasPendingBindings() || sbInclude.hasPendingBindings();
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
    executeBindingsOn(timerInclude);
    executeBindingsOn(sbInclude);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
