package com.teltelin.swagbucksmobile.model.repository.model.response;

import unnamed.InferredStability;

/**
 * Has no fields, so any payload parsed into it keeps nothing.
 */
@InferredStability(parameters = 1)
public final class GoalsReachedDays {
    public static final int $stable = 0;
}
