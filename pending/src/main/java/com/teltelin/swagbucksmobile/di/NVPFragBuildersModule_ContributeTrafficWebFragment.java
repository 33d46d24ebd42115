/*
 * Registers TrafficWebFragment's injector in the fragment-keyed map so dispatching injection finds
 * it by class and builds a subcomponent that injects it.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.watch.playback.TrafficWebFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent on the module attaches it as a child of whichever component installs
 * this module, and that is where its builder becomes available.
 */
@Module(subcomponents = NVPFragBuildersModule_ContributeTrafficWebFragment.TrafficWebFragmentSubcomponent.class)
public abstract class NVPFragBuildersModule_ContributeTrafficWebFragment {
    @Binds
    @IntoMap
    @FragmentKey(TrafficWebFragment.class)
    public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(TrafficWebFragmentSubcomponent.Builder builder);

    private NVPFragBuildersModule_ContributeTrafficWebFragment() {}

    @Subcomponent
    public interface TrafficWebFragmentSubcomponent extends AndroidInjector<TrafficWebFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TrafficWebFragment> {}
    }
}
