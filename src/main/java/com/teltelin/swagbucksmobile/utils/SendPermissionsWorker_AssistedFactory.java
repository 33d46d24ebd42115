/*
 * Declares the Dagger assisted factory that builds SendPermissionsWorker instances from a Context
 * and WorkerParameters.
 */
package com.teltelin.swagbucksmobile.utils;

import dagger.assisted.AssistedFactory;
import androidx.hilt.work.WorkerAssistedFactory;

@AssistedFactory
public interface SendPermissionsWorker_AssistedFactory extends WorkerAssistedFactory<SendPermissionsWorker> {}
