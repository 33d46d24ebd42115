/*
 * Registers VideoPlaybackViewModel with Hilt's view-model lookup through two entries keyed lazily
 * by the class. KeyModule, in the activity-retained component, adds true to the key set that marks
 * Hilt view models. BindsModule, in the view-model component, maps the same key to the instance
 * typed as ViewModel, so the two keys must agree.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.hilt.InstallIn;
import dagger.Module;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.multibindings.LazyClassKey;
import dagger.multibindings.IntoMap;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.Provides;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = VideoPlaybackViewModel.class
)
public final class VideoPlaybackViewModel_HiltModules {
  private VideoPlaybackViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @LazyClassKey(VideoPlaybackViewModel.class)
    @IntoMap
    @Provides
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The class key is what matters; the value is a fixed true.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @LazyClassKey(VideoPlaybackViewModel.class)
    @IntoMap
    @Binds
    @HiltViewModelMap
    public abstract ViewModel binds(VideoPlaybackViewModel vm);
  }
}
