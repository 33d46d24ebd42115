/*
 * Registers an injector for ForgotPasswordStep1. Its subcomponent builder is bound as the
 * AndroidInjector.Factory stored under the ForgotPasswordStep1 key of the support-fragment
 * injector map.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.login.ForgotPasswordStep1;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = LoginFragmentModuleBuilders_ContributeForgotPassword1.ForgotPasswordStep1Subcomponent.class
)
public abstract class LoginFragmentModuleBuilders_ContributeForgotPassword1 {
  private LoginFragmentModuleBuilders_ContributeForgotPassword1() {}

  @Binds
  @IntoMap
  @FragmentKey(ForgotPasswordStep1.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ForgotPasswordStep1Subcomponent.Builder builder);

  /**
   * The subcomponent declares no modules, so the fragment sees only its own seeded instance plus
   * bindings from parent components.
   */
  @Subcomponent
  public interface ForgotPasswordStep1Subcomponent extends AndroidInjector<ForgotPasswordStep1> {
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<ForgotPasswordStep1> {
    }
  }
}
