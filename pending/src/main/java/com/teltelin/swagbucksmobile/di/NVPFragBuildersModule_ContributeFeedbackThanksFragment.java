/*
 * Adds FeedbackThanksFragment's entry to the fragment-keyed injector map; the value is a
 * subcomponent builder, and creating it with a fragment seeds that instance before the
 * subcomponent injects it.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.fragment.app.Fragment;

import com.teltelin.swagbucksmobile.view.home.watch.playback.FeedbackThanksFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NVPFragBuildersModule_ContributeFeedbackThanksFragment.FeedbackThanksFragmentSubcomponent.class)
public abstract class NVPFragBuildersModule_ContributeFeedbackThanksFragment {
    @Binds
    @IntoMap
    @FragmentKey(FeedbackThanksFragment.class)
    public abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FeedbackThanksFragmentSubcomponent.Builder builder);

    private NVPFragBuildersModule_ContributeFeedbackThanksFragment() {}

    /**
     * Being a subcomponent, it can read the bindings of the component that installs this module
     * and of that component's ancestors.
     */
    @Subcomponent
    public interface FeedbackThanksFragmentSubcomponent extends AndroidInjector<FeedbackThanksFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FeedbackThanksFragment> {}
    }
}
