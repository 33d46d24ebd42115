/*
 * Puts NoAdsFragment's injector factory into the fragment-keyed map, letting injection for that
 * class create a subcomponent that fills the fragment's fields.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.watch.playback.NoAdsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NVPFragBuildersModule_ContributeNoAdsFragment.NoAdsFragmentSubcomponent.class)
public abstract class NVPFragBuildersModule_ContributeNoAdsFragment {
    @Binds
    @IntoMap
    @FragmentKey(NoAdsFragment.class)
    public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(NoAdsFragmentSubcomponent.Builder builder);

    private NVPFragBuildersModule_ContributeNoAdsFragment() {}

    @Subcomponent
    public interface NoAdsFragmentSubcomponent extends AndroidInjector<NoAdsFragment> {
        /**
         * The builder needs no methods of its own, because AndroidInjector.Builder already
         * provides seeding of the fragment instance and building of the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NoAdsFragment> {}
    }
}
