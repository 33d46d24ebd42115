/*
 * Provides the LoginFragment injector entry. A dispatching injector finds this builder by the
 * fragment's class, creates a subcomponent seeded with that fragment, and injects its members.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.login.LoginFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = LoginFragmentModuleBuilders_ContributeLoginFragment.LoginFragmentSubcomponent.class
)
public abstract class LoginFragmentModuleBuilders_ContributeLoginFragment {
  private LoginFragmentModuleBuilders_ContributeLoginFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(LoginFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(LoginFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<LoginFragment> {
    }
  }
}
