/*
 * Registers an injector for AnswerActivity, keyed by its class in the activity-injector map. Its
 * subcomponent installs AnswerFragmentModuleBuilders, so AnswerFragment's injector is a child of
 * this activity's graph.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.home.answer.AnswerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeActivityModule_ContributeAnswerActivity.AnswerActivitySubcomponent.class)
public abstract class HomeActivityModule_ContributeAnswerActivity {
  private HomeActivityModule_ContributeAnswerActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(AnswerActivity.class)
  public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      AnswerActivitySubcomponent.Builder builder);

  /**
   * Installing AnswerFragmentModuleBuilders here is what makes AnswerFragment injectable while
   * hosted by this activity.
   */
  @Subcomponent(modules = AnswerFragmentModuleBuilders.class)
  public interface AnswerActivitySubcomponent extends AndroidInjector<AnswerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AnswerActivity> {}
  }
}
