/*
 * Holds the state of one impression: a random UUID created at construction, which regenerateUUID
 * can replace, and enter and viewed timestamps that stay null until a setter assigns them.
 */
package com.rallelio.sdk.internal.impression;

import java.util.UUID;

import androidx.annotation.Nullable;

public class ImpressionData {

    private UUID impressionId;

    @Nullable
    private Long viewedTime;
    @Nullable
    private Long enterTime;

    public ImpressionData() {
        impressionId = UUID.randomUUID();
    }

    @Nullable
    public Long getEnterTime() {
        return enterTime;
    }

    public UUID getImpressionId() {
        return impressionId;
    }

    @Nullable
    public Long getViewedTime() {
        return viewedTime;
    }

    /**
     * This replaces the identifier in place, so any caller still holding the old UUID has a value
     * that no longer matches.
     */
    public void regenerateUUID() {
        impressionId = UUID.randomUUID();
    }

    public void setEnterTime(@Nullable Long enterTime) {
        this.enterTime = enterTime;
    }

    public void setViewedTime(@Nullable Long viewedTime) {
        this.viewedTime = viewedTime;
    }
}
