/*
 * Binds the fragment_camera_permission layout, whose root is a ScrollView, by placing the root and
 * eight views with ids into a binding array and passing them to the parent's fields. The static id
 * table decides each view's slot. A dirty flag tracks pending rebinds, set by invalidateAll and
 * cleared by executeBindings, and no variables or observed fields take part.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class FragmentCameraPermissionBindingImpl extends FragmentCameraPermissionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is kept for the root, so the eight ids here take slots 1 through 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayout, 1);
    sViewsWithIds.put(R.id.txtvw_title, 2);
    sViewsWithIds.put(R.id.txtvw_msg, 3);
    sViewsWithIds.put(R.id.txtvw_consent, 4);
    sViewsWithIds.put(R.id.txtvw_allow_camera, 5);
    sViewsWithIds.put(R.id.txtvw_skip, 6);
    sViewsWithIds.put(R.id.view_bottom, 7);
    sViewsWithIds.put(R.id.arcLayout, 8);
  }

  @NonNull
  private final ScrollView mboundView0;

  private long mDirtyFlags = -1;

  public FragmentCameraPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size of 9 is the root plus the eight mapped ids, and it has to match the table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentCameraPermissionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are matched to parameters by name order: arcLayout sits at slot 8 yet fills the first
    // parameter, while txtvwTitle at slot 2 fills the seventh.
    super(bindingComponent, root, 0
        , (com.teltelin.swagbucksmobile.view.custom.ArcLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[7]
        );
    // The root ScrollView stays private and is held only so its binding tag can be cleared.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag under the lock keeps it consistent with the other two methods;
        // requestRebind then schedules executeBindings.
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
      // Clearing the flag is all a rebind does here, because no view depends on a variable.
      mDirtyFlags = 0;
    }
  }
}
