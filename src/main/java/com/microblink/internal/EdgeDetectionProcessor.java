package com.microblink.internal;

import androidx.annotation.NonNull;

import com.microblink.EdgeDetection;
import com.microblink.EdgeDetectionConfiguration;
import com.microblink.EdgeDetectionResult;
import com.microblink.EdgeDetectionState;

/**
 * Decides which frames get edge detection and turns each detection into a state: whether the
 * receipt fills more of the frame than the configured content threshold, and whether that held
 * (or failed) for the configured number of frames in a row.
 */
public final class EdgeDetectionProcessor {

    @NonNull
    private final EdgeDetectionConfiguration configuration;

    private int frameCount;

    private int aboveThresholdCount;

    private int belowThresholdCount;

    public EdgeDetectionProcessor(@NonNull EdgeDetectionConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * Frames at or below this blur score are not counted and get no detection.
     */
    public int minimumEdgeBlurScore() {
        return configuration.minimumBlurScore();
    }

    public void incrementFrameCount() {
        frameCount++;
    }

    /**
     * Every frameFrequency-th counted frame; with beginEdgesImmediately also the first one.
     */
    public boolean isNthFrame() {
        if (configuration.beginEdgesImmediately() && frameCount <= 1) {
            return true;
        }
        final int frequency = Math.max(1, configuration.frameFrequency());
        return frameCount > 0 && frameCount % frequency == 0;
    }

    /**
     * True once the content threshold was passed in as many frames in a row as the limit says;
     * no more detection is needed then.
     */
    public boolean aboveThresholdCountAtLimit() {
        return aboveThresholdCount >= configuration.framesAboveThresholdLimit();
    }

    public boolean shouldRunEdgeDetection() {
        return !aboveThresholdCountAtLimit() && isNthFrame();
    }

    @NonNull
    public EdgeDetectionResult process(@NonNull EdgeDetection edges, int width, int height) {
        final int state;
        if (!edges.noEdgesFound && edges.contentPercent >= configuration.edgeContentThreshold()) {
            aboveThresholdCount++;
            belowThresholdCount = 0;
            state = aboveThresholdCountAtLimit()
                    ? EdgeDetectionState.CONSECUTIVE_ABOVE_THRESHOLD_LIMIT_REACHED
                    : EdgeDetectionState.ABOVE_THRESHOLD;
        } else {
            belowThresholdCount++;
            aboveThresholdCount = 0;
            state = belowThresholdCount >= configuration.framesWithNoEdgesLimit()
                    ? EdgeDetectionState.CONSECUTIVE_BELOW_THRESHOLD_LIMIT_REACHED
                    : EdgeDetectionState.BELOW_THRESHOLD;
        }
        return new EdgeDetectionResult(
                new EdgeDetectionState(state),
                edges.rectangle(),
                edges.rectangleAsPercentange(width, height),
                edges.contentPercent,
                edges.foundTopEdge,
                edges.foundBottomEdge);
    }

    @Override
    public String toString() {
        return "EdgeDetectionProcessor{frameCount=" + frameCount + ", aboveThresholdCount="
                + aboveThresholdCount + ", belowThresholdCount=" + belowThresholdCount + '}';
    }
}
