/*
 * Carries the tuning values for edge detection: how often frames are checked, the content
 * threshold, frame-count limits and a minimum blur score. Instances are immutable and are made
 * either through Builder, whose field defaults fill in any value not set, or from a parcel. The
 * parcel read and write share one fixed field order.
 */
package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class EdgeDetectionConfiguration implements Parcelable {

    /**
     * Android calls this when unparceling the type; it rebuilds an instance through the parcel
     * constructor.
     */
    public static final Creator<EdgeDetectionConfiguration> CREATOR = new Creator<EdgeDetectionConfiguration>() {
        @Override
        public EdgeDetectionConfiguration createFromParcel(Parcel in) {
            return new EdgeDetectionConfiguration(in);
        }

        @Override
        public EdgeDetectionConfiguration[] newArray(int size) {
            return new EdgeDetectionConfiguration[size];
        }
    };

    private final int frameFrequency;
    private final float edgeContentThreshold;
    private final int framesWithNoEdgesThreshold;
    private final int framesAboveThresholdLimit;
    private final int minimumBlurScore;
    private final boolean beginEdgesImmediately;

    /**
     * Reads values in the same order writeToParcel writes them. The last value is one byte for
     * beginEdgesImmediately, where any non-zero value means true.
     */
    public EdgeDetectionConfiguration(@NonNull Parcel parcel) {
        frameFrequency = parcel.readInt();
        edgeContentThreshold = parcel.readFloat();
        framesWithNoEdgesThreshold = parcel.readInt();
        framesAboveThresholdLimit = parcel.readInt();
        minimumBlurScore = parcel.readInt();
        beginEdgesImmediately = parcel.readByte() != 0;
    }

    /**
     * Copies the builder's current values, so later builder calls do not change an instance that
     * is already built. No value is checked, so negative counts or thresholds pass through
     * unchanged.
     */
    public EdgeDetectionConfiguration(@NonNull Builder builder) {
        frameFrequency = builder.frameFrequency;
        edgeContentThreshold = builder.edgeContentThreshold;
        framesWithNoEdgesThreshold = builder.framesWithNoEdgesThreshold;
        framesAboveThresholdLimit = builder.framesAboveThresholdLimit;
        minimumBlurScore = builder.minimumBlurScore;
        beginEdgesImmediately = builder.beginEdgesImmediately;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean beginEdgesImmediately() {
        return beginEdgesImmediately;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float edgeContentThreshold() {
        return edgeContentThreshold;
    }

    public int frameFrequency() {
        return frameFrequency;
    }

    public int framesAboveThresholdLimit() {
        return framesAboveThresholdLimit;
    }

    /**
     * Returns the value set by Builder.framesWithNoEdgesThreshold; the getter and the setter use
     * different names for the same value.
     */
    public int framesWithNoEdgesLimit() {
        return framesWithNoEdgesThreshold;
    }

    public int minimumBlurScore() {
        return minimumBlurScore;
    }

    @Override
    public String toString() {
        return "EdgeDetectionConfiguration{" +
                "frameFrequency=" + frameFrequency +
                ", edgeContentThreshold=" + edgeContentThreshold +
                ", framesWithNoEdgesThreshold=" + framesWithNoEdgesThreshold +
                ", framesAboveThresholdLimit=" + framesAboveThresholdLimit +
                ", minimumBlurScore=" + minimumBlurScore +
                ", beginEdgesImmediately=" + beginEdgesImmediately +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // The field order here defines the parcel layout, and the Parcel constructor reads it back
        // in this order.
        parcel.writeInt(frameFrequency);
        parcel.writeFloat(edgeContentThreshold);
        parcel.writeInt(framesWithNoEdgesThreshold);
        parcel.writeInt(framesAboveThresholdLimit);
        parcel.writeInt(minimumBlurScore);
        parcel.writeByte((byte) (beginEdgesImmediately ? 1 : 0));
    }

    /**
     * An unchanged builder produces frameFrequency 6, edgeContentThreshold 80,
     * framesWithNoEdgesThreshold 10, framesAboveThresholdLimit 2, minimumBlurScore 40 and
     * beginEdgesImmediately false. Each setter returns the same builder, so calls can be chained
     * before build().
     */
    public final static class Builder {
        private int frameFrequency = 6;
        private float edgeContentThreshold = 80f;
        private int framesWithNoEdgesThreshold = 10;
        private int framesAboveThresholdLimit = 2;
        private int minimumBlurScore = 40;
        private boolean beginEdgesImmediately = false;

        @NonNull
        public Builder beginEdgesImmediately(boolean beginEdgesImmediately) {
            this.beginEdgesImmediately = beginEdgesImmediately;
            return this;
        }

        @NonNull
        public EdgeDetectionConfiguration build() {
            return new EdgeDetectionConfiguration(this);
        }

        @NonNull
        public Builder edgeContentThreshold(float edgeContentThreshold) {
            this.edgeContentThreshold = edgeContentThreshold;
            return this;
        }

        @NonNull
        public Builder frameFrequency(int frameFrequency) {
            this.frameFrequency = frameFrequency;
            return this;
        }

        @NonNull
        public Builder framesAboveThresholdLimit(int framesAboveThresholdLimit) {
            this.framesAboveThresholdLimit = framesAboveThresholdLimit;
            return this;
        }

        @NonNull
        public Builder framesWithNoEdgesThreshold(int framesWithNoEdgesLimit) {
            this.framesWithNoEdgesThreshold = framesWithNoEdgesLimit;
            return this;
        }

        @NonNull
        public Builder minimumBlurScore(int minimumBlurScore) {
            this.minimumBlurScore = minimumBlurScore;
            return this;
        }

        public String toString() {
            return "Builder{" +
                    "frameFrequency=" + frameFrequency +
                    ", edgeContentThreshold=" + edgeContentThreshold +
                    ", framesWithNoEdgesThreshold=" + framesWithNoEdgesThreshold +
                    ", framesAboveThresholdLimit=" + framesAboveThresholdLimit +
                    ", minimumBlurScore=" + minimumBlurScore +
                    ", beginEdgesImmediately=" + beginEdgesImmediately +
                    '}';
        }
    }
}
