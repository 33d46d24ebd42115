/*
 * Defines one event-logging call: the name is required, while the parameter value and bundle may
 * be null.
 */
package com.teltelin.swagbucksmobile.utils.analytics;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import androidx.annotation.Nullable;

public interface AnalyticsHelper {
    void logEvent(@NotNull String eventName, @Nullable String paramValue, @Nullable Bundle bundle);
}
