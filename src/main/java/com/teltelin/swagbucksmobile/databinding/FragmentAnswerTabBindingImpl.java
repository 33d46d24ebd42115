/*
 * Binds the fragment_answer_tab layout, whose only mapped view is the root FrameLayout serving as
 * the answer container. A single dirty flag tracks whether a rebind is pending: invalidateAll sets
 * it, and executeBindings clears it without touching any view. No variables or observable fields
 * take part in this binding.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentAnswerTabBindingImpl extends FragmentAnswerTabBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * The initial value of -1 has every bit set, so the binding counts as pending until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1;

  public FragmentAnswerTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 1 covers only the root view at index 0, and there are no ids or included
    // layouts to map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FragmentAnswerTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are passed because nothing in this layout is observed, and bindings[0] is
    // the root frame used as answerContainer.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        );
    // The binding tag that mapBindings read from the root is cleared so it does not linger on the
    // view.
    this.answerContainer.setTag(null);
    // Tagging the root with this binding lets a later bind on the same view find it again.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag under the lock keeps it consistent with hasPendingBindings and
        // executeBindings on other threads; requestRebind then schedules executeBindings.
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
      // Clearing the flag is the whole rebind, because no views depend on variables.
      mDirtyFlags = 0;
    }
  }
}
