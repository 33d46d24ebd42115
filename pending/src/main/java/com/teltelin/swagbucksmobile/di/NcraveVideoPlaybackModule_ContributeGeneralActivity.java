/*
 * Registers GeneralActivity's injector in the activity-keyed map, backed by a subcomponent that
 * installs NVPFragBuildersModule so the playback fragments are injectable beneath it.
 */
package com.teltelin.swagbucksmobile.di;

import android.app.Activity;

import com.teltelin.swagbucksmobile.view.home.activity.GeneralActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NcraveVideoPlaybackModule_ContributeGeneralActivity.GeneralActivitySubcomponent.class)
public abstract class NcraveVideoPlaybackModule_ContributeGeneralActivity {
    @Binds
    @IntoMap
    @ActivityKey(GeneralActivity.class)
    public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(GeneralActivitySubcomponent.Builder builder);

    private NcraveVideoPlaybackModule_ContributeGeneralActivity() {}

    /**
     * Because NVPFragBuildersModule is installed both here and in the playback activity's
     * subcomponent, each activity gets separate fragment subcomponents that see that activity's
     * bindings.
     */
    @Subcomponent(
            modules = {NVPFragBuildersModule.class}
    )
    public interface GeneralActivitySubcomponent extends AndroidInjector<GeneralActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GeneralActivity> {}
    }
}
