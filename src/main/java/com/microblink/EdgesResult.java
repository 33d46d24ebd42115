/*
 * Pairs a frame bitmap with the EdgeDetection found in it and its stats, as one recognizer result.
 * The three values are fixed at construction. equals and hashCode combine all three, so two
 * results match only when each component's equals does.
 */
package com.microblink;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public final class EdgesResult implements RecognizerResult {

    private final Bitmap bitmap;

    private final EdgeDetection detection;

    private final StatsResults statsResults;

    public EdgesResult(@NonNull Bitmap bitmap, @NonNull EdgeDetection edgeDetection, @NonNull StatsResults statsResults) {
        this.bitmap = bitmap;
        this.detection = edgeDetection;
        this.statsResults = statsResults;
    }

    @NonNull
    public Bitmap bitmap() {
        return bitmap;
    }

    @NonNull
    public EdgeDetection detection() {
        return detection;
    }

    /**
     * EdgeDetection does not override equals, so the detection part compares by identity: two
     * results match only if they share the same EdgeDetection object.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EdgesResult that = (EdgesResult) o;

        if (bitmap != null ? !bitmap.equals(that.bitmap) : that.bitmap != null) {
            return false;
        }
        if (detection != null ? !detection.equals(that.detection) : that.detection != null) {
            return false;
        }
        return statsResults != null ? statsResults.equals(that.statsResults) : that.statsResults == null;
    }

    @Override
    public int hashCode() {
        // Combines the component hashes with the usual multiply-by-31 scheme, using 0 for a null
        // field, which keeps it consistent with equals.
        int result = bitmap != null ? bitmap.hashCode() : 0;
        result = 31 * result + (detection != null ? detection.hashCode() : 0);
        result = 31 * result + (statsResults != null ? statsResults.hashCode() : 0);
        return result;
    }

    @NonNull
    public StatsResults stats() {
        return statsResults;
    }

    @Override
    public String toString() {
        return "EdgeResult{" +
                "resultBitmap=" + bitmap +
                ", edgeDetection=" + detection +
                ", statsResults=" + statsResults +
                '}';
    }
}
