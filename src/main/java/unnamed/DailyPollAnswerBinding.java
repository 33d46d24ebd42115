/*
 * Ties the row_daily_poll_answer layout to typed references for one poll answer row: a check box,
 * the answer text, a progress bar, the percentage text and the surrounding frame. Each inflate and
 * bind overload ends in a ViewDataBinding call for that layout id. The overloads that take no
 * binding component use DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltelin.swagbucksmobile.R;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DailyPollAnswerBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final FrameLayout itemContainer;

  /**
   * The component, root view and local field count go to ViewDataBinding unchanged. The five views
   * are then assigned to their final fields in the order they are declared.
   */
  public DailyPollAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView answerText, ProgressBar progressBar, TextView percentText,
      FrameLayout itemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.answerText = answerText;
    this.progressBar = progressBar;
    this.percentText = percentText;
    this.itemContainer = itemContainer;
  }

  @NonNull
  public static DailyPollAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which passes a null parent and false for
    // attachToParent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DailyPollAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds only the default binding component; the parent and attach flag are passed on unchanged.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyPollAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // All four arguments reach inflateInternal together with the fixed row layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_daily_poll_answer, parent, attachToParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DailyPollAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument overload with no parent and no attaching, so the row comes back
    // detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_daily_poll_answer, null, false, bindingComponent);
  }

  public static DailyPollAnswerBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailyPollAnswerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast depends on ViewDataBinding.bind returning a binding for row_daily_poll_answer, the
    // layout id passed here.
    return (DailyPollAnswerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.row_daily_poll_answer);
  }
}
