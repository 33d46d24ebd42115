package com.microblink.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.annotation.Nullable;

/**
 * Represents a string with confidence.
 */
@Keep
public final class StringType  implements Parcelable {

    /**
     * Confidence used when none is given, as with the one-argument constructor.
     */
    public static final float DEFAULT_CONFIDENCE = 100;

    /**
     * Empty string.
     */
    public static final StringType EMPTY = new StringType(null, DEFAULT_CONFIDENCE );

    /**
     * Parcel utility.
     */
    public static final Creator<StringType> CREATOR = new Creator<StringType>() {
        @Override
        public StringType createFromParcel(Parcel in) {
            return new StringType(in);
        }

        @Override
        public StringType[] newArray(int size) {
            return new StringType[size];
        }
    };

    /** Confidence of given string value.  */
    private float confidence = DEFAULT_CONFIDENCE;

    /** String value  */
    private final String value;

    /**
     * Creates new instance of stringType.
     * @param val string value.
     */
    public StringType(@Nullable String val) {
        // confidence keeps DEFAULT_CONFIDENCE from its initializer.
        value = val;
    }

    /**
     * Constructor used in Parcel creator.
     * @param in parcel.
     */
    public StringType(@NonNull Parcel in) {
        // Field order must match writeToParcel: confidence, then value.
        confidence = in.readFloat();
        value = in.readString();
    }

    /**
     * Creates new instance of string type.
     * @param confVal confidence.
     * @param val string value.
     */
    public StringType(@Nullable String val, float confVal) {
        confidence = confVal;
        value = val;
    }

    /**
     * Whether this instance has a non-empty value.
     * @return true if the value is non-empty, false otherwise.
     */
    public boolean has() {
        // Returns false for both null and the empty string, so EMPTY reports false.
        return value != null && !value.isEmpty();
    }

    /**
     * Getter for confidence.
     * @return confidence.
     */
    public float confidence() {
        return confidence;
    }

    /**
     * Getter for a value.
     * @return value.
     */
    @Nullable
    public String value() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeFloat(confidence);
        dest.writeString(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StringType that = (StringType) o;
        // Confidence is ignored. Equal values with different confidences are equal, and EMPTY
        // equals any instance with a null value.
        return Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        // Hashes only value, to stay consistent with equals.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "StringType{" +
                "confidence=" + confidence +
                ", value='" + value + '\'' +
                '}';
    }
}
