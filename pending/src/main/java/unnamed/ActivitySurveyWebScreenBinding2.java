/*
 * Binds the activity_survey_web_screen layout to typed fields: a web view, its container and
 * frame, a progress bar and the binding of an included layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind. The overloads that take no component argument pass
 * BindingInflater.getDefaultComponent() instead. The constructor only stores the views handed to
 * it, and since the fields are final they are set once per binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.teltelin.swagbucksmobile.R;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySurveyWebScreenBinding2 extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout webContainer;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final FrameLayout webFrame;

  /**
   * A separate binding object, so views of the included layout are reached through it rather than
   * through fields of this class.
   */
  @NonNull
  public final IncludedLayoutBinding includedBinding;

  public ActivitySurveyWebScreenBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView,
      LinearLayout webContainer, ProgressBar progressBar,
      FrameLayout webFrame,
      IncludedLayoutBinding includedBinding
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.webContainer = webContainer;
    this.progressBar = progressBar;
    this.webFrame = webFrame;
    this.includedBinding = includedBinding;
  }

  @Deprecated
  @NonNull
  public static ActivitySurveyWebScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable
  ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast expects the data-binding runtime to return a binding of this type for
    // activity_survey_web_screen.
    return (ActivitySurveyWebScreenBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.activity_survey_web_screen, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySurveyWebScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated root view is left unattached to any
    // parent.
    return (ActivitySurveyWebScreenBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.activity_survey_web_screen, null, false, component);
  }

  @NonNull
  public static ActivitySurveyWebScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, BindingInflater.getDefaultComponent());
  }

  @NonNull
  public static ActivitySurveyWebScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, BindingInflater.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySurveyWebScreenBinding2 bind(@NonNull View view, @Nullable Object component)
  {
    // The view passed in is expected to be the root of activity_survey_web_screen, since that
    // layout id is what is bound.
    return (ActivitySurveyWebScreenBinding2) ViewDataBinding.bind(component, view, R.layout.activity_survey_web_screen);
  }

  public static ActivitySurveyWebScreenBinding2 bind(@NonNull View view) {
    return bind(view, BindingInflater.getDefaultComponent());
  }
}
