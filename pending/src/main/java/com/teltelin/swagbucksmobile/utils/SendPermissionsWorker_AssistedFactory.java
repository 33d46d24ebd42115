package com.teltelin.swagbucksmobile.utils;

import unnamed.Nw;
import unnamed.YD5;

/**
 * Assisted factory contract for building SendPermissionsWorker from a Context and
 * WorkerParameters.
 */
@Nw
public interface SendPermissionsWorker_AssistedFactory extends YD5<SendPermissionsWorker> {}
