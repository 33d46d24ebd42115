/*
 * Lists the question kinds, each paired with the string that names it. parseFromValue maps any
 * string other than the multiple-choice one to OPEN_ENDED. Constants cross a Parcel as their
 * ordinal.
 */
package com.microblink.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public enum SurveyQuestionType implements Parcelable {

    MULTIPLE_CHOICE("multiple_choice"),
    OPEN_ENDED("");

    public static SurveyQuestionType parseFromValue(@Nullable String value) {
        // Calling equalsIgnoreCase on the constant's string means a null argument yields false
        // rather than an exception. For example, "MULTIPLE_CHOICE" matches, while null or "rating"
        // fall through to OPEN_ENDED.
        if (MULTIPLE_CHOICE.value.equalsIgnoreCase(value)) {
            return MULTIPLE_CHOICE;
        } else {
            return OPEN_ENDED;
        }
    }

    public final String value;

    SurveyQuestionType(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Depends on declaration order: MULTIPLE_CHOICE is 0 and OPEN_ENDED is 1, so reordering
        // the constants changes how stored ordinals decode.
        dest.writeInt(ordinal());
    }

    public static final Creator<SurveyQuestionType> CREATOR = new Creator<SurveyQuestionType>() {
        @Override
        public SurveyQuestionType createFromParcel(Parcel in) {
            // An int outside 0..1 makes values() indexing throw ArrayIndexOutOfBoundsException.
            return values()[in.readInt()];
        }

        @Override
        public SurveyQuestionType[] newArray(int size) {
            return new SurveyQuestionType[size];
        }
    };
}
