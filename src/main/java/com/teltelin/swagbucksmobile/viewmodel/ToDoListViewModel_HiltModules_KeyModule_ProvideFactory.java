package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ToDoListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always true; only the key matters.
    return provide();
  }

  /**
   * All callers share one stateless instance.
   */
  public static ToDoListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ToDoListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder delays creation until first use.
   */
  public static final class InstanceHolder {
    public static final ToDoListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ToDoListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
