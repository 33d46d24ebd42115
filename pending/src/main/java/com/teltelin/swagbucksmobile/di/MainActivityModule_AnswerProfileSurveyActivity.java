/*
 * Registers AnswerProfileSurveyActivity with Dagger.Android. Its subcomponent builder is bound as
 * an AndroidInjector.Factory under the activity's class in the activity injector map, which a
 * dispatching injector reads when that activity is injected.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.home.answer.activity.AnswerProfileSurveyActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = MainActivityModule_AnswerProfileSurveyActivity.AnswerProfileSurveyActivitySubcomponent.class
)
public abstract class MainActivityModule_AnswerProfileSurveyActivity {
  private MainActivityModule_AnswerProfileSurveyActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(AnswerProfileSurveyActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AnswerProfileSurveyActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AnswerProfileSurveyActivitySubcomponent extends AndroidInjector<AnswerProfileSurveyActivity> {
    /**
     * AndroidInjector.Builder's create(instance) seeds the activity and builds the subcomponent,
     * so this builder needs no members.
     */
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<AnswerProfileSurveyActivity> {
    }
  }
}
