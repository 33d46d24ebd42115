/*
 * Builds the binding for fragment_user_interstitial by mapping its inflated tree into nine slots.
 * Four of those slots are included layouts, which it wires in as child bindings, and it tracks
 * which of them changed in the mDirtyFlags bit mask. The static tables tell mapBindings where the
 * includes and the id-only views sit. The constructors then cast the slots into fields, attach the
 * children, clear the lookup tags and call invalidateAll. Changes from a child arrive through
 * onFieldChange and set that child's bit. executeBindings clears the mask and runs each child's
 * pending bindings, because this layout evaluates no expressions of its own.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentUserInterstitialBindingImpl extends FragmentUserInterstitialBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Nine slots: 0 to 2 are tagged views of this layout, 3 to 6 are included bindings, and 7 and
    // 8 are views found only by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // Slot 0, the root, holds two includes: the top bar goes to slot 3 and the bottom bar to slot
    // 6; each entry pairs a layout tag name with a slot and a layout resource.
    sIncludes.setIncludes(0, 
            new String[] {"i_m_top_bar_lyt", "i_m_bottom_bar_lyt"},
            new int[] {3, 6},
            new int[] {com.teltelin.swagbucksmobile.R.layout.i_m_top_bar_lyt,
                    com.teltelin.swagbucksmobile.R.layout.i_m_bottom_bar_lyt});
    sIncludes.setIncludes(1, 
            new String[] {"i_m_center_sb_lyt"},
            new int[] {4},
            new int[] {com.teltelin.swagbucksmobile.R.layout.i_m_center_sb_lyt});
    sIncludes.setIncludes(2, 
            new String[] {"i_m_center_meter_lyt"},
            new int[] {5},
            new int[] {com.teltelin.swagbucksmobile.R.layout.i_m_center_meter_lyt});
    // Views with an id but no binding tag are looked up by id and placed in slots 7 and 8.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.i_m_center_meter_lyt_include, 7);
    sViewsWithIds.put(com.teltelin.swagbucksmobile.R.id.app_nexus_container, 8);
  }

  public FragmentUserInterstitialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's tree once and returns the nine-element array that the private
    // constructor casts from.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentUserInterstitialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 4 means four observed local fields, ids 0 to 3, which match the cases in
    // onFieldChange; the casts follow the slot table, for example bindings[8] is appNexusContainer
    // and bindings[0] is the root RelativeLayout.
    super(bindingComponent, root, 4
      , (android.widget.LinearLayout) bindings[8]
      , (com.teltelin.swagbucksmobile.databinding.IMBottomBarLytBinding) bindings[6]
      , (com.teltelin.swagbucksmobile.databinding.IMCenterMeterLytBinding) bindings[5]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.RelativeLayout) bindings[7]
      , (com.teltelin.swagbucksmobile.databinding.IMCenterSbLytBinding) bindings[4]
      , (android.widget.LinearLayout) bindings[1]
      , (com.teltelin.swagbucksmobile.databinding.IMTopBarLytBinding) bindings[3]
      , (android.widget.RelativeLayout) bindings[0]
      );
    // Marking each child as contained routes the child's rebind requests through this binding.
    setContainedBinding(this.iMBottomBarLytInclude);
    setContainedBinding(this.iMCenterMeterLyt);
    // Clears the binding tag these views carried for mapBindings, once they have been mapped.
    this.iMCenterMeterLytContr.setTag(null);
    setContainedBinding(this.iMCenterSbLyt);
    this.iMCenterSbLytContr.setTag(null);
    setContainedBinding(this.iMTopBarLytInclude);
    this.usermessageToplayout.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    // mDirtyFlags starts with every bit set and is replaced here by 0x10, which schedules the
    // first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the bit past the four child bits and marks a full rebind; plain assignment also
        // clears the child bits.
        mDirtyFlags = 0x10L;
    }
    // Invalidating every child makes the next executeBindings rerun all of them too.
    iMTopBarLytInclude.invalidateAll();
    iMCenterSbLyt.invalidateAll();
    iMCenterMeterLyt.invalidateAll();
    iMBottomBarLytInclude.invalidateAll();
    // Schedules executeBindings rather than running it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This binding's own flags are read under the lock; the children are then asked outside
        // it, stopping at the first one with work pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (iMTopBarLytInclude.hasPendingBindings()) {
        return true;
    }
    if (iMCenterSbLyt.hasPendingBindings()) {
        return true;
    }
    if (iMCenterMeterLyt.hasPendingBindings()) {
        return true;
    }
    if (iMBottomBarLytInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passes the owner to every child, so LiveData inside the includes follows the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    iMTopBarLytInclude.setLifecycleOwner(lifecycleOwner);
    iMCenterSbLyt.setLifecycleOwner(lifecycleOwner);
    iMCenterMeterLyt.setLifecycleOwner(lifecycleOwner);
    iMBottomBarLytInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The ids 0 to 3 come from the field count of 4; any other id is not observed and returns
    // false.
    switch (localFieldId) {
        case 0 :
            return onChangeIMCenterMeterLyt((com.teltelin.swagbucksmobile.databinding.IMCenterMeterLytBinding) object, fieldId);
        case 1 :
            return onChangeIMCenterSbLyt((com.teltelin.swagbucksmobile.databinding.IMCenterSbLytBinding) object, fieldId);
        case 2 :
            return onChangeIMTopBarLytInclude((com.teltelin.swagbucksmobile.databinding.IMTopBarLytBinding) object, fieldId);
        case 3 :
            return onChangeIMBottomBarLytInclude((com.teltelin.swagbucksmobile.databinding.IMBottomBarLytBinding) object, fieldId);
    }
    return false;
  }
  // fieldId 0 means all fields of the included binding changed
  private boolean onChangeIMCenterMeterLyt(com.teltelin.swagbucksmobile.databinding.IMCenterMeterLytBinding IMCenterMeterLyt, int fieldId) {
    // Setting bit 0x1 and returning true makes a rebind follow; any other field id leaves the mask
    // unchanged.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
  private boolean onChangeIMCenterSbLyt(com.teltelin.swagbucksmobile.databinding.IMCenterSbLytBinding IMCenterSbLyt, int fieldId) {
    // Same as the meter case, but with bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
  private boolean onChangeIMTopBarLytInclude(com.teltelin.swagbucksmobile.databinding.IMTopBarLytBinding IMTopBarLytInclude, int fieldId) {
    // Same pattern with bit 0x4: a change on local field 2 after invalidateAll turns the mask from
    // 0x10 into 0x14.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
  private boolean onChangeIMBottomBarLytInclude(com.teltelin.swagbucksmobile.databinding.IMBottomBarLytBinding IMBottomBarLytInclude, int fieldId) {
    // Same pattern with bit 0x8, for local field 3.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // The mask is cleared before the children run, so changes made while they bind set fresh
        // bits.
        mDirtyFlags = 0;
    }
    // Runs each child's pending bindings in a fixed order: top bar, center sb, center meter, then
    // bottom bar.
    executeBindingsOn(iMTopBarLytInclude);
    executeBindingsOn(iMCenterSbLyt);
    executeBindingsOn(iMCenterMeterLyt);
    executeBindingsOn(iMBottomBarLytInclude);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): iMCenterMeterLyt
      flag 1 (0x2L): iMCenterSbLyt
      flag 2 (0x4L): iMTopBarLytInclude
      flag 3 (0x8L): iMBottomBarLytInclude
      flag 4 (0x10L): null
    flag mapping end*/
}
