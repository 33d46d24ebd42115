/*
 * Declares no fields or methods beyond its constant, so an instance holds no data.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class GoalsReachedDays {
    public static final int $stable = 0;
}
