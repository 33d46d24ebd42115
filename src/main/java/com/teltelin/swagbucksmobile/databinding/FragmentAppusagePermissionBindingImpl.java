/*
 * Binds the fragment_appusage_permission layout by mapping its root RelativeLayout and nine views
 * with ids into slots of a binding array. sViewsWithIds fixes which slot each id lands in, and the
 * private constructor hands those slots to the parent's fields. A dirty flag marks a rebind as
 * pending, and executeBindings only clears it because no variables feed the views.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class FragmentAppusagePermissionBindingImpl extends FragmentAppusagePermissionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots start at 1 because slot 0 holds the root view, so these nine ids take slots 1 to 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hover, 1);
    sViewsWithIds.put(R.id.constraintLayout, 2);
    sViewsWithIds.put(R.id.arcLayout, 3);
    sViewsWithIds.put(R.id.drag_bar, 4);
    sViewsWithIds.put(R.id.txtvw_title, 5);
    sViewsWithIds.put(R.id.txtvw_msg, 6);
    sViewsWithIds.put(R.id.txtvw_pla_earn, 7);
    sViewsWithIds.put(R.id.txtvw_no_thank, 8);
    sViewsWithIds.put(R.id.view_bottom, 9);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1;

  public FragmentAppusagePermissionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 10 is the root plus the nine mapped ids, so it has to grow if an id is
    // added to the table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentAppusagePermissionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot goes to the parent parameter in alphabetical order rather than in slot order:
    // arcLayout was put at slot 3, so bindings[3] fills the first parameter, and hover at slot 1
    // fills the fourth.
    super(bindingComponent, root, 0
        , (com.teltelin.swagbucksmobile.view.custom.ArcLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[9]
        );
    // The root RelativeLayout is not exposed to callers; it is kept here so its binding tag can be
    // cleared.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks every binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag under the lock keeps it consistent with hasPendingBindings and
        // executeBindings; requestRebind then schedules executeBindings.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
    return variableSet;
  }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting the flag under the lock makes hasPendingBindings return false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
