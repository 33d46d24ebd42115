/*
 * Registers LimitReachedFragment's injector under its class in the fragment-keyed map, so
 * injection dispatched for that fragment builds this subcomponent and fills its @Inject members.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.watch.playback.LimitReachedFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NVPFragBuildersModule_ContributeLimitReachedFragment.LimitReachedFragmentSubcomponent.class)
public abstract class NVPFragBuildersModule_ContributeLimitReachedFragment {
    @Binds
    @IntoMap
    @FragmentKey(LimitReachedFragment.class)
    public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(LimitReachedFragmentSubcomponent.Builder builder);

    private NVPFragBuildersModule_ContributeLimitReachedFragment() {}

    @Subcomponent
    public interface LimitReachedFragmentSubcomponent extends AndroidInjector<LimitReachedFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LimitReachedFragment> {}
    }
}
