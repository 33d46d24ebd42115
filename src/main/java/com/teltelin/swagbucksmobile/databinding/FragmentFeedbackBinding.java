package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding for R.layout.fragment_feedback (FeedbackFragment: like, dislike, continue and the timer wheel), in the generator's shape. No variables.
 */
public class FragmentFeedbackBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"layout_timer_wheel"},
        new int[] {1},
        new int[] {R.layout.layout_timer_wheel});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.feedback_like_button, 2);
    sViewsWithIds.put(R.id.feedback_dislike_button, 3);
    sViewsWithIds.put(R.id.continue_btn, 4);
  }

  @NonNull
  public final ImageView feedbackLikeButton;

  @NonNull
  public final ImageView feedbackDislikeButton;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final LayoutTimerWheelBinding timerInclude;

  @NonNull
  private final LinearLayout mboundView0;

  public FragmentFeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.feedbackLikeButton = (ImageView) bindings[2];
    this.feedbackDislikeButton = (ImageView) bindings[3];
    this.continueBtn = (Button) bindings[4];
    this.timerInclude = (LayoutTimerWheelBinding) bindings[1];
    setContainedBinding(this.timerInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    timerInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return timerInclude.hasPendingBindings();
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
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
