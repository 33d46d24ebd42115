/*
 * Holds the fully qualified class name of SendPermissionsWorker as a plain string. It does not
 * follow renames or moves of that class.
 */
package com.teltelin.swagbucksmobile.utils;

import org.jetbrains.annotations.NotNull;

public final class SendPermissionsWorkerKt {
   @NotNull
   public static final String SendPermissionsWorkerClassName = "com.teltelin.swagbucksmobile.utils.SendPermissionsWorker";
}
