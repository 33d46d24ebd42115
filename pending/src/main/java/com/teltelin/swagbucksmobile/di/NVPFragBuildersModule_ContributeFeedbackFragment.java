/*
 * Ties FeedbackFragment to its own injector subcomponent through the fragment-keyed map, so
 * dispatching injection for that class creates the subcomponent and fills the fragment's fields.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.watch.playback.FeedbackFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NVPFragBuildersModule_ContributeFeedbackFragment.FeedbackFragmentSubcomponent.class)
public abstract class NVPFragBuildersModule_ContributeFeedbackFragment {
    @Binds
    @IntoMap
    @FragmentKey(FeedbackFragment.class)
    public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FeedbackFragmentSubcomponent.Builder builder);

    private NVPFragBuildersModule_ContributeFeedbackFragment() {}

    /**
     * Extending AndroidInjector gives the subcomponent its inject method, and each create call
     * yields a fresh subcomponent for one fragment instance.
     */
    @Subcomponent
    public interface FeedbackFragmentSubcomponent extends AndroidInjector<FeedbackFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FeedbackFragment> {}
    }
}
