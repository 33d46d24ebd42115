package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The abstract half of RowProfileSurveyBinding (R.layout.row_profile_survey): the views it passes up by position.
 */
public abstract class RowProfileSurveyBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox optionRb;

  @NonNull
  public final android.widget.TextView optionTV;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final android.widget.TextView progressTextTv;

  @NonNull
  public final android.widget.FrameLayout radioLayout;

  public RowProfileSurveyBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox optionRb,
      android.widget.TextView optionTV,
      android.widget.RelativeLayout rootLayout,
      android.widget.TextView progressTextTv,
      android.widget.FrameLayout radioLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionRb = optionRb;
    this.optionTV = optionTV;
    this.rootLayout = rootLayout;
    this.progressTextTv = progressTextTv;
    this.radioLayout = radioLayout;
  }
}
