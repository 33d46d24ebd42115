/*
 * Adds WatchFragmentNoVideo to the support-fragment injector map. Binding its subcomponent builder
 * as an AndroidInjector.Factory lets a dispatching injector build a fresh subcomponent for each
 * fragment instance and inject it.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.watch.WatchFragmentNoVideo;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = HomeFragmentModuleBuilders_ContributeWatchFragmentNoVideo.WatchFragmentNoVideoSubcomponent.class
)
public abstract class HomeFragmentModuleBuilders_ContributeWatchFragmentNoVideo {
  private HomeFragmentModuleBuilders_ContributeWatchFragmentNoVideo() {}

  @Binds
  @IntoMap
  @FragmentKey(WatchFragmentNoVideo.class)
  public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(WatchFragmentNoVideoSubcomponent.Builder builder);

  @Subcomponent
  public interface WatchFragmentNoVideoSubcomponent extends AndroidInjector<WatchFragmentNoVideo> {
    /**
     * The builder can stay empty because AndroidInjector.Builder already supplies
     * create(instance), which seeds the fragment into the subcomponent and then builds it.
     */
    @Subcomponent.Builder
    public abstract static class Builder extends AndroidInjector.Builder<WatchFragmentNoVideo> {
    }
  }
}
