/*
 * Adds no fields to GeneralResponse, so a logout reply is read entirely through the inherited
 * members.
 */
package com.teltelin.swagbucksmobile.model.repository.model;

import com.teltelin.swagbucksmobile.model.common.GeneralResponse;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class LogoutResponse extends GeneralResponse {
    public static final int $stable = 8;

}
