/*
 * Registers NcravePlaybackActivity's injector under its class in the activity-keyed map, so
 * dispatching injection builds this subcomponent and fills the activity's @Inject members.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.home.watch.playback.NcravePlaybackActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NcraveVideoPlaybackModule_ContributeNcraveVideoPlaybackModule.NcravePlaybackActivitySubcomponent.class)
public abstract class NcraveVideoPlaybackModule_ContributeNcraveVideoPlaybackModule {
    @Binds
    @IntoMap
    @ActivityKey(NcravePlaybackActivity.class)
    public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(NcravePlaybackActivitySubcomponent.Builder builder);

    private NcraveVideoPlaybackModule_ContributeNcraveVideoPlaybackModule() {}

    /**
     * NVPFragBuildersModule installs the seven fragment subcomponents as children of this one,
     * giving those fragments this activity's bindings.
     */
    @Subcomponent(
            modules = {NVPFragBuildersModule.class}
    )
    public interface NcravePlaybackActivitySubcomponent extends AndroidInjector<NcravePlaybackActivity> {
        // Create seeds the activity instance into the graph before building, so modules in this
        // subcomponent and its children can depend on it.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NcravePlaybackActivity> {}
    }
}
