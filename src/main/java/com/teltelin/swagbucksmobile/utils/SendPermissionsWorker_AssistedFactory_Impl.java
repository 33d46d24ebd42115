/*
 * Implements the worker assisted factory by passing each create call's context and parameters
 * straight to the held SendPermissionsWorker_Factory's get. The static helpers wrap one new
 * implementation in an InstanceFactory, so Dagger hands that same object to every consumer.
 */
package com.teltelin.swagbucksmobile.utils;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SendPermissionsWorker_AssistedFactory_Impl implements SendPermissionsWorker_AssistedFactory {
  private final SendPermissionsWorker_Factory delegateFactory;

  public SendPermissionsWorker_AssistedFactory_Impl(SendPermissionsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SendPermissionsWorker create(Context context, WorkerParameters workerParameters) {
    // The caller-supplied arguments pass through unchanged, and the delegate builds the worker.
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<SendPermissionsWorker_AssistedFactory> create(
      SendPermissionsWorker_Factory delegateFactory) {
    // InstanceFactory returns this single wrapper from every get, so all consumers share one
    // delegating factory.
    return InstanceFactory.create(new SendPermissionsWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same wrapping as create, typed as dagger.internal.Provider for callers that ask for that provider type.
   */
  public static dagger.internal.Provider<SendPermissionsWorker_AssistedFactory> createFactoryProvider(
      SendPermissionsWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SendPermissionsWorker_AssistedFactory_Impl(delegateFactory));
  }
}
