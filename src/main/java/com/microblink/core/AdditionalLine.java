/*
 * Parcelable record of a type and a text, both StringType, with a line number, so it can be passed
 * between Android components. writeToParcel and the Parcel constructor must handle the fields in
 * the same order: type, text, then lineNumber.
 */
package com.microblink.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

@Keep
public final class AdditionalLine implements Parcelable {
    /**
     * Required by the Parcelable contract; createFromParcel delegates to the Parcel constructor,
     * and newArray returns an array of nulls for the framework to fill.
     */
    public static final Parcelable.Creator<AdditionalLine> CREATOR = new Parcelable.Creator<AdditionalLine>() {
        @Override
        public AdditionalLine createFromParcel(Parcel parcel) {
            return new AdditionalLine(parcel);
        }

        @Override
        public AdditionalLine[] newArray(int size) {
            return new AdditionalLine[size];
        }
    };

    private StringType type;

    private StringType text;

    private int lineNumber;

    public AdditionalLine(@NonNull StringType type, @NonNull StringType text, int lineNumber) {
        this.type = type;
        this.text = text;
        this.lineNumber = lineNumber;
    }

    public AdditionalLine(@NonNull Parcel source) {
        // StringType's class loader is passed so the nested parcelables can be recreated;
        // readParcelable returns null when null was written, which the getters' Nullable marks
        // allow.
        this.type = source.readParcelable(StringType.class.getClassLoader());
        this.text = source.readParcelable(StringType.class.getClassLoader());
        this.lineNumber = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int lineNumber() {
        return lineNumber;
    }

    @Nullable
    public StringType text() {
        return text;
    }

    @Override
    @NonNull
    public String toString() {
        return "AdditionalLine{type=" + this.type + ", text=" + this.text + ", lineNumber=" + this.lineNumber + "}";
    }

    @Nullable
    public StringType type() {
        return type;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeParcelable(this.type, flags);
        dest.writeParcelable(this.text, flags);
        dest.writeInt(this.lineNumber);
    }
}
