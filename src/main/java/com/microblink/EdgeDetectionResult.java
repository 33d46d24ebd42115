/*
 * Bundles the outcome of processing one edge detection: a detection state, the content percentage,
 * the top and bottom edge flags, and the edge box in frame coordinates. It can also hold the same
 * box as fractions of the frame size. All fields are final and set once by the constructor, which
 * takes foundTopEdge before foundBottomEdge.
 */
package com.microblink;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

public final class EdgeDetectionResult implements RecognizerResult {

    @NonNull
    private final EdgeDetectionState state;
    private final float contentPercent;
    private final boolean foundBottomEdge;
    private final boolean foundTopEdge;
    @NonNull
    private final RectF edges;
    @Nullable
    private final RectF edgesToPercentage;

    public EdgeDetectionResult(@NonNull EdgeDetectionState state, @NonNull RectF edges, @Nullable RectF edgesToPercentage, float contentPercent, boolean foundTopEdge, boolean foundBottomEdge) {
        this.state = state;
        this.contentPercent = contentPercent;
        this.foundBottomEdge = foundBottomEdge;
        this.foundTopEdge = foundTopEdge;
        this.edges = edges;
        this.edgesToPercentage = edgesToPercentage;
    }

    public float contentPercent() {
        return contentPercent;
    }

    @NonNull
    public RectF edges() {
        return edges;
    }

    /**
     * Null when the caller supplied no fractional box, so callers must check it before use.
     */
    @Nullable
    public RectF edgesToPercentage() {
        return edgesToPercentage;
    }

    public boolean foundBottomEdge() {
        return foundBottomEdge;
    }

    public boolean foundTopEdge() {
        return foundTopEdge;
    }

    @NonNull
    public EdgeDetectionState state() {
        return state;
    }

    @Override
    public String toString() {
        return "EdgeDetectionResult{" +
                "state=" + state +
                ", contentPercent=" + contentPercent +
                ", foundBottomEdge=" + foundBottomEdge +
                ", foundTopEdge=" + foundTopEdge +
                ", edges=" + edges +
                ", edgesToPercentage=" + edgesToPercentage +
                '}';
    }
}
