package com.microblink.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Holds the float value and confidence how much we can trust this value.
 * Can be instantiated by the integrator.
 */
@Keep
public final class FloatType implements Parcelable {

    private final float value;
    /**
     * Defaults to 100 so the single-argument constructor yields full confidence.
     */
    private float confidence = 100f;

    public FloatType(float value, float confidence) {
        this.value = value;
        this.confidence = confidence;
    }

    public FloatType(float value) {
        this.value = value;
    }

    public FloatType(@NonNull Parcel in) {
        // Confidence is read before value, matching the order in writeToParcel; swapping either
        // side swaps the two numbers silently.
        this.confidence = in.readFloat();
        this.value = in.readFloat();
    }

    /**
     * Confidence for {@link FloatType#value()} value.
     *
     * @return confidence for the detection, 100 unless given otherwise.
     */
    public float confidence() {
        return confidence;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rounds {@link FloatType#value()} to 2 decimal places.
     *
     * @return Rounded with to 2 decimal places {@link FloatType#value()}
     */
    public double decimal() {
        // For example, a value of 3.14159f gives 3.14.
        return Precision.round(value, 2);
    }

    /**
     * Rounds {@link FloatType#value()} to given number of decimal places.
     *
     * @param numberOfDecimals number of decimal places
     * @return Rounded {@link FloatType#value()} to given number of decimal places
     */
    public double decimal(int numberOfDecimals) {
        return Precision.round(value, numberOfDecimals);
    }

    /**
     * Rounds given {@link FloatType#value()} to given number of decimal places using one of the {@link RoundingMode}
     *
     * @param numberOfDecimals number of decimal places
     * @param roundingMode     rounding mode
     * @return Rounded {@link FloatType#value()} to given number of decimal places
     */
    public double decimal(int numberOfDecimals, @NonNull RoundingMode roundingMode) {
        return Precision.round(value, numberOfDecimals, roundingMode);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FloatType that = (FloatType) o;
        // Float.compare is used instead of == so NaN equals NaN and 0.0f differs from -0.0f,
        // matching Float.equals.
        if (Float.compare(that.confidence, confidence) != 0) {
            return false;
        }
        return Float.compare(that.value, value) == 0;
    }

    @Override
    public int hashCode() {
        // A 0.0f field hashes to 0. A -0.0f field keeps its own bits, since the != test is false
        // only for positive and negative zero alike, so -0.0f also maps to 0 here; equals still
        // tells the two apart.
        int result = confidence != +0.0f ? Float.floatToIntBits(confidence) : 0;
        result = 31 * result + (value != +0.0f ? Float.floatToIntBits(value) : 0);
        return result;
    }

    /**
     * Creates a {@code BigDecimal} from the value.
     *
     * @return {@code BigDecimal} holding the value.
     * @throws NumberFormatException if the value is infinite or {@code NaN}.
     */
    @NonNull
    public BigDecimal toBigDecimal() {
        // BigDecimal.valueOf takes a double, so the float is widened first and may carry its
        // binary rounding error, for example 0.1f becoming 0.10000000149011612.
        return BigDecimal.valueOf(value);
    }

    @Override
    public String toString() {
        return "FloatType{" +
                "confidence=" + confidence +
                ", value=" + value +
                '}';
    }

    /**
     * Gets reference to the primitive (float) holding detected value.
     *
     * @return Detected value of the FloatType detection instance.
     */
    public float value() {
        return value;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeFloat(confidence);
        dest.writeFloat(value);
    }

    public static final Creator<FloatType> CREATOR = new Creator<FloatType>() {
        @Override
        public FloatType createFromParcel(Parcel in) {
            return new FloatType(in);
        }

        @Override
        public FloatType[] newArray(int size) {
            return new FloatType[size];
        }
    };
}
