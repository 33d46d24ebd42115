/*
 * Collects scan timing. It keeps an overall StatsResults timer driven by start and stop, a frame
 * counter, and a running total and count of OCR timings; each startOcrTimer is meant to be paired
 * with an endOcrTimer. reset, which the constructor calls, zeroes the counters and replaces the
 * overall timer, so duration always has a timer to read.
 */
package com.microblink.internal.services.summary;

import com.microblink.StatsResults;

import androidx.annotation.Nullable;

public final class SummaryStats implements StatsTimer {

    private int frameCount;
    private StatsResults stats;
    private long totalOcrTimings;
    private int ocrTimingCount;
    @Nullable
    private StatsResults ocrTimer;

    public SummaryStats() {
        reset();
    }

    /**
     * Integer division of the summed OCR durations by the number of starts, or 0 when none were
     * started. For example, durations of 100 and 151 give 251 / 2 = 125.
     */
    public long averageOcrTime() {
        return ocrTimingCount != 0 ? (totalOcrTimings / ocrTimingCount) : 0;
    }

    @Override
    public long duration() {
        return stats.duration();
    }

    public void endOcrTimer() {
        if (ocrTimer != null) {
            ocrTimer.end();
            totalOcrTimings = totalOcrTimings + ocrTimer.duration();
        }
        ocrTimer = null;
    }

    public int frameCount() {
        return frameCount;
    }

    public void incrementFrameCount() {
        frameCount++;
    }

    public void reset() {
        frameCount = 0;
        stats = StatsResults.create();
        ocrTimingCount = 0;
        totalOcrTimings = 0;
    }

    @Override
    public void start() {
        stats.start();
    }

    public void startOcrTimer() {
        if (ocrTimer == null) {
            ocrTimer = new StatsResults();
        }
        ocrTimingCount++;
        ocrTimer.start();
    }

    @Override
    public void stop() {
        stats.end();
    }

    @Override
    public String toString() {
        return "SummaryStats{" +
                "frameCount=" + frameCount +
                ", stats=" + stats +
                ", totalOcrTimings=" + totalOcrTimings +
                ", ocrTimingCount=" + ocrTimingCount +
                '}';
    }
}
