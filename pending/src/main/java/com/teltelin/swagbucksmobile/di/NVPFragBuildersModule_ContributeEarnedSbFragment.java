/*
 * Registers EarnedSbFragment's injector in the fragment-keyed map, backed by a subcomponent whose
 * builder serves as the map's factory value.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.watch.playback.EarnedSbFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NVPFragBuildersModule_ContributeEarnedSbFragment.EarnedSbFragmentSubcomponent.class)
public abstract class NVPFragBuildersModule_ContributeEarnedSbFragment {
    /**
     * The key is the exact class, so a subclass of EarnedSbFragment would not match this entry and
     * would need a key of its own.
     */
    @Binds
    @IntoMap
    @FragmentKey(EarnedSbFragment.class)
    public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(EarnedSbFragmentSubcomponent.Builder builder);

    private NVPFragBuildersModule_ContributeEarnedSbFragment() {}

    @Subcomponent
    public interface EarnedSbFragmentSubcomponent extends AndroidInjector<EarnedSbFragment> {
        /**
         * The builder is abstract because Dagger supplies its implementation.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EarnedSbFragment> {}
    }
}
