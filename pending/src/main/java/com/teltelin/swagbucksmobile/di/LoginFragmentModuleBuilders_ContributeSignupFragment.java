/*
 * Wires SignupFragment into Dagger.Android's support-fragment injection. The nested subcomponent
 * does the injecting, and its builder is bound into the factory map keyed by class.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.login.SignupFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = LoginFragmentModuleBuilders_ContributeSignupFragment.SignupFragmentSubcomponent.class
)
public abstract class LoginFragmentModuleBuilders_ContributeSignupFragment {
  private LoginFragmentModuleBuilders_ContributeSignupFragment() {}

  /**
   * If a fragment class is missing from this map, the dispatching injector throws when that
   * fragment requests injection. This entry covers SignupFragment.
   */
  @Binds
  @IntoMap
  @FragmentKey(SignupFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SignupFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SignupFragmentSubcomponent extends AndroidInjector<SignupFragment> {
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<SignupFragment> {
    }
  }
}
