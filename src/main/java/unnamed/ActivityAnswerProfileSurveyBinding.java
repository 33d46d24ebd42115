/*
 * Holds typed references to the views of the answer-profile survey layout, so callers reach them
 * without looking them up by id. A binding comes from the inflate overloads, all of which end in
 * ViewDataBinding.inflateInternal with this layout's id. It can also come from bind, which wraps a
 * view that is already inflated. Overloads that take no component pass DataBindingUtil's default
 * one. The constructor only stores the views it is given, and every field is final, so the
 * references do not change for the life of the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding for R.layout.activity_answer_profile_survey: the profile survey's question page (question, count, progress, answers, next), its celebration and no-questions includes, the loader and the back buttons that AnswerProfileSurveyActivity reaches.
 */
public abstract class ActivityAnswerProfileSurveyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout answerContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView answersRV;

  @NonNull
  public final android.widget.ImageView backBtn;

  @NonNull
  public final android.widget.ImageView backIV;

  /**
   * A nested binding for an included layout; its views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final com.teltelin.swagbucksmobile.databinding.ActivityCelebrationBinding celebrationLayout;

  @NonNull
  public final android.widget.ProgressBar loader;

  @NonNull
  public final android.widget.Button nextBtn;

  /**
   * Also a nested binding of an included layout, reached the same way as celebrationLayout.
   */
  @NonNull
  public final com.teltelin.swagbucksmobile.databinding.NoQuestionAboutMeBinding noQuestionsLayout;

  @NonNull
  public final android.widget.TextView questionCountTV;

  @NonNull
  public final android.widget.LinearLayout questionLayout;

  @NonNull
  public final android.widget.TextView questionTV;

  @NonNull
  public final android.widget.TextView sbEarnTV;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.LinearLayout surveyLayout;

  @NonNull
  public final android.widget.ProgressBar surveyProgress;

  /**
   * The base class receives _localFieldCount unchanged; each view argument is stored in the field
   * of the same name.
   */
  protected ActivityAnswerProfileSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout answerContainer,
      androidx.recyclerview.widget.RecyclerView answersRV,
      android.widget.ImageView backBtn,
      android.widget.ImageView backIV,
      com.teltelin.swagbucksmobile.databinding.ActivityCelebrationBinding celebrationLayout,
      android.widget.ProgressBar loader,
      android.widget.Button nextBtn,
      com.teltelin.swagbucksmobile.databinding.NoQuestionAboutMeBinding noQuestionsLayout,
      android.widget.TextView questionCountTV,
      android.widget.LinearLayout questionLayout,
      android.widget.TextView questionTV,
      android.widget.TextView sbEarnTV,
      androidx.core.widget.NestedScrollView scrollView,
      android.widget.LinearLayout surveyLayout,
      android.widget.ProgressBar surveyProgress) {
    // Java requires the base constructor to run before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.answerContainer = answerContainer;
    this.answersRV = answersRV;
    this.backBtn = backBtn;
    this.backIV = backIV;
    this.celebrationLayout = celebrationLayout;
    this.loader = loader;
    this.nextBtn = nextBtn;
    this.noQuestionsLayout = noQuestionsLayout;
    this.questionCountTV = questionCountTV;
    this.questionLayout = questionLayout;
    this.questionTV = questionTV;
    this.sbEarnTV = sbEarnTV;
    this.scrollView = scrollView;
    this.surveyLayout = surveyLayout;
    this.surveyProgress = surveyProgress;
  }

  @NonNull
  public static ActivityAnswerProfileSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the inflated view to root, false only uses
    // root to build its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnswerProfileSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload that takes an explicit
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerProfileSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the overload below; inflateInternal inflates the
    // layout id and returns the binding for it.
    return ViewDataBinding.<ActivityAnswerProfileSurveyBinding>inflateInternal(inflater, R.layout.activity_answer_profile_survey, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerProfileSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<ActivityAnswerProfileSurveyBinding>inflateInternal(inflater, R.layout.activity_answer_profile_survey, null, false, component);
  }

  public static ActivityAnswerProfileSurveyBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerProfileSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to expect, and the result is cast to this
    // type.
    return (ActivityAnswerProfileSurveyBinding)bind(component, view, R.layout.activity_answer_profile_survey);
  }
}
