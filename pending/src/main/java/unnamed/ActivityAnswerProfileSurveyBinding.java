package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for the activity_answer_profile_survey layout; each field is a view from that
 * layout, and included layouts appear as nested bindings.
 */
public abstract class ActivityAnswerProfileSurveyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final HeaderLayoutBinding headerView;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ContentLayoutBinding contentView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * The arguments must come in exactly this order, since the fields are assigned from them one to
   * one.
   */
  public ActivityAnswerProfileSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Button firstButton, ImageView imageView, HeaderLayoutBinding headerView,
      Button secondButton, ContentLayoutBinding contentView, RelativeLayout relativeLayout,
      RecyclerView recyclerView, Toolbar toolbar, TextView titleText, ProgressBar progressBar,
      TextView subtitleText, TextView descriptionText, NestedScrollView scrollView,
      ConstraintLayout footerLayout, TextView footerText, View divider,
      ProgressBar loadingProgress) {
    // The component, root view and local field count go to the base class, which manages binding
    // state.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.imageView = imageView;
    this.headerView = headerView;
    this.secondButton = secondButton;
    this.contentView = contentView;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.scrollView = scrollView;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.divider = divider;
    this.loadingProgress = loadingProgress;
  }

  @NonNull
  public static ActivityAnswerProfileSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, BindingInflater.defaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerProfileSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and casts the result; when attachToRoot is true the new views are added
    // to root.
    return (ActivityAnswerProfileSurveyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_answer_profile_survey, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnswerProfileSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, BindingInflater.defaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerProfileSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return (ActivityAnswerProfileSurveyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_answer_profile_survey, null, false, component);
  }

  public static ActivityAnswerProfileSurveyBinding bind(@NonNull View view) {
    // Uses the default component to bind an already inflated view.
    return bind(view, BindingInflater.defaultComponent());
  }

  @Deprecated
  public static ActivityAnswerProfileSurveyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; otherwise the cast or the binding lookup fails.
    return (ActivityAnswerProfileSurveyBinding) ViewDataBinding.bind(component, view, R.layout.activity_answer_profile_survey);
  }
}
