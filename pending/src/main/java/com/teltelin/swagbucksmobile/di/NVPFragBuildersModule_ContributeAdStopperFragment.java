/*
 * Maps AdStopperFragment's class to a factory that builds a small subcomponent and injects the
 * fragment's @Inject members, with the entry looked up by the runtime class of the fragment being
 * injected.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.watch.playback.AdStopperFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NVPFragBuildersModule_ContributeAdStopperFragment.AdStopperFragmentSubcomponent.class)
public abstract class NVPFragBuildersModule_ContributeAdStopperFragment {
    @Binds
    @IntoMap
    @FragmentKey(AdStopperFragment.class)
    public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AdStopperFragmentSubcomponent.Builder builder);

    private NVPFragBuildersModule_ContributeAdStopperFragment() {}

    /**
     * The subcomponent lists no modules of its own, so whatever it supplies comes from the
     * component it is built under.
     */
    @Subcomponent
    public interface AdStopperFragmentSubcomponent extends AndroidInjector<AdStopperFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AdStopperFragment> {}
    }
}
