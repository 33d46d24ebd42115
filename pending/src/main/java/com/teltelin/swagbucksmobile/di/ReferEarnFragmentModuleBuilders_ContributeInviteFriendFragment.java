/*
 * Registers an injector for InviteFriendFragment. The fragment's subcomponent builder goes into
 * the fragment injector map under its class, so injecting it builds a child subcomponent seeded
 * with the fragment that inherits the enclosing activity component's bindings.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.fragment.InviteFriendFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ReferEarnFragmentModuleBuilders_ContributeInviteFriendFragment.InviteFriendFragmentSubcomponent.class
)
public abstract class ReferEarnFragmentModuleBuilders_ContributeInviteFriendFragment {
  /**
   * Only abstract bindings, so Dagger never instantiates it.
   */
  private ReferEarnFragmentModuleBuilders_ContributeInviteFriendFragment() {}

  /**
   * The Builder works as a Factory through AndroidInjector.Builder. The key must be unique within
   * the component.
   */
  @Binds
  @IntoMap
  @FragmentKey(InviteFriendFragment.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(InviteFriendFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface InviteFriendFragmentSubcomponent extends AndroidInjector<InviteFriendFragment> {
    /**
     * create(fragment) seeds the instance, then builds a new subcomponent per injection.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InviteFriendFragment> {}
  }
}
