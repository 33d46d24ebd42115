package com.microblink.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.math.BigDecimal;

/**
 * Holds the integer value and confidence how much we can trust in its value.
 * Can be instantiated by the integrator.
 */
@Keep
public final class IntType implements Parcelable {

    private final int value;
    /**
     * Defaults to 100 when the constructor gets no confidence.
     */
    private float confidence = 100f;

    /**
     * Constructor that instantiates {@link IntType}
     *
     * @param value      Value of {@link IntType}
     * @param confidence Confidence that matches the given value.
     */
    public IntType(int value, float confidence) {
        this.value = value;
        this.confidence = confidence;
    }

    /**
     * Constructor that instantiates {@link IntType} with a confidence of 100.
     *
     * @param value Value of {@link IntType}
     */
    public IntType(int value) {
        this.value = value;
    }

    public IntType(Parcel in) {
        // Confidence comes before value, matching writeToParcel; the order on both sides must stay
        // the same.
        confidence = in.readFloat();
        value = in.readInt();
    }

    /**
     * Confidence for {@link #value()} value.
     *
     * @return confidence in IntType's value, 100 unless given otherwise.
     */
    public float confidence() {
        return confidence;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IntType intType = (IntType) o;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f.
        if (Float.compare(intType.confidence, confidence) != 0) {
            return false;
        }
        return value == intType.value;
    }

    @Override
    public int hashCode() {
        int result = confidence != +0.0f ? Float.floatToIntBits(confidence) : 0;
        // The int value is added directly, so hashCode agrees with equals, which compares both
        // fields.
        result = 31 * result + value;
        return result;
    }

    /**
     * Creates a {@link BigDecimal} from the value.
     *
     * @return {@code BigDecimal} holding the value.
     */
    @NonNull
    public BigDecimal toBigDecimal() {
        // An int converts to BigDecimal exactly, unlike FloatType, where the value is widened from
        // float.
        return BigDecimal.valueOf(value);
    }

    @Override
    public String toString() {
        return "IntType{" +
                "confidence=" + confidence +
                ", value=" + value +
                '}';
    }

    /**
     * Value of detected object.
     *
     * @return {@code int} value of {@code IntType} instance
     */
    public int value() {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(confidence);
        dest.writeInt(value);
    }

    public static final Creator<IntType> CREATOR = new Creator<IntType>() {
        @Override
        public IntType createFromParcel(Parcel in) {
            return new IntType(in);
        }

        @Override
        public IntType[] newArray(int size) {
            return new IntType[size];
        }
    };
}
