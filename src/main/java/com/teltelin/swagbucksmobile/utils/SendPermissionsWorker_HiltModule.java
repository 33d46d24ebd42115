/*
 * Registers the SendPermissionsWorker assisted factory in the singleton component's map of worker
 * factories.
 */
package com.teltelin.swagbucksmobile.utils;

import androidx.work.ListenableWorker;

import dagger.hilt.InstallIn;
import dagger.Binds;
import dagger.multibindings.StringKey;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.Module;
import androidx.hilt.work.WorkerAssistedFactory;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = SendPermissionsWorker.class
)
public interface SendPermissionsWorker_HiltModule {
  @Binds
  @StringKey("com.teltelin.swagbucksmobile.utils.SendPermissionsWorker")
  @IntoMap
  WorkerAssistedFactory<? extends ListenableWorker> bind(SendPermissionsWorker_AssistedFactory factory);
}
