/*
 * Declares one deprecated deletion call, shaped as a Kotlin suspend function.
 */
package com.teltelin.swagbucksmobile.model.storage;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.Deprecated;
import androidx.annotation.Nullable;

public interface DeleteDbInterface {
  /**
   * Returns Unit or the coroutine suspension marker.
   */
  @Deprecated(
      message = "The feature is deprecated"
  )
  @Nullable
  Object invokeDeletion(@NotNull Continuation<? super Unit> continuation);
}
