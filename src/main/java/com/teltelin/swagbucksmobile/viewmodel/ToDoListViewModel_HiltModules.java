package com.teltelin.swagbucksmobile.viewmodel;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.InstallIn;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.Module;
import dagger.hilt.codegen.OriginatingElement;
import dagger.Provides;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.components.ViewModelComponent;

@OriginatingElement(
    topLevelClass = ToDoListViewModel.class
)
public final class ToDoListViewModel_HiltModules {
  private ToDoListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key matches the LazyClassKey on KeyModule.provide, so the view model binding and its
     * key-set entry refer to the same class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ToDoListViewModel .class)
    @HiltViewModelMap
    public abstract ViewModel binds(ToDoListViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ToDoListViewModel .class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
