/*
 * Makes ForgotPasswordStep2 injectable through Dagger.Android. Its subcomponent builder, typed as
 * an AndroidInjector.Factory, is added to the fragment injector map under
 * ForgotPasswordStep2.class.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.login.ForgotPasswordStep2;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = LoginFragmentModuleBuilders_ContributeForgotPassword2.ForgotPasswordStep2Subcomponent.class
)
public abstract class LoginFragmentModuleBuilders_ContributeForgotPassword2 {
  /**
   * The constructor is private and never called, because Dagger uses the abstract declarations in
   * this module without creating an instance of it.
   */
  private LoginFragmentModuleBuilders_ContributeForgotPassword2() {}

  @Binds
  @IntoMap
  @FragmentKey(ForgotPasswordStep2.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ForgotPasswordStep2Subcomponent.Builder builder);

  @Subcomponent
  public interface ForgotPasswordStep2Subcomponent extends AndroidInjector<ForgotPasswordStep2> {
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<ForgotPasswordStep2> {
    }
  }
}
