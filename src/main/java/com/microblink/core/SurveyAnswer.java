/*
 * Describes one answer option: a server id, display text and an optional index of the question to
 * show next. It is built through the Builder or restored from a Parcel. The next-question index is
 * a boxed Integer, so "not set" (null) stays distinct from 0; that is why it is parcelled as a
 * value and not as an int.
 */
package com.microblink.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

/**
 * SDK representation of a survey answer.
 */
public final class SurveyAnswer implements Parcelable {

    public static Builder newBuilder() {
        return new Builder();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null when the builder never called nextQuestionIndex(...); callers must unbox with care.
     */
    public Integer nextQuestionIndex() {
        return nextQuestionIndex;
    }

    public int serverId() {
        return serverId;
    }

    @Nullable
    public String text() {
        return text;
    }

    @Override
    public String toString() {
        return "SurveyAnswer{" +
                "id=" + serverId +
                ", text='" + text + '\'' +
                ", nextQuestionIndex=" + nextQuestionIndex +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wire order is serverId, text, nextQuestionIndex, and the Parcel constructor must read
        // the fields in the same sequence.
        dest.writeInt(serverId);
        dest.writeString(text);
        // Written as a value, so a null Integer is carried as null.
        dest.writeValue(nextQuestionIndex);
    }

    /**
     * Setters return this for chaining. Unset fields stay at 0 or null.
     */
    public static class Builder {

        public int serverId;
        public String text;
        public Integer nextQuestionIndex;

        public SurveyAnswer build() {
            return new SurveyAnswer(this);
        }

        /**
         * Named id but fills serverId; both toString methods also print it as id.
         */
        @NonNull
        public Builder id(int value) {
            serverId = value;
            return this;
        }

        @NonNull
        public Builder nextQuestionIndex(@Nullable Integer value) {
            nextQuestionIndex = value;
            return this;
        }

        @NonNull
        public Builder text(@Nullable String value) {
            text = value;
            return this;
        }

        @Override
        public String toString() {
            return "Builder{" +
                    "id=" + serverId +
                    ", text='" + text + '\'' +
                    ", nextQuestionIndex=" + nextQuestionIndex +
                    '}';
        }
    }

    /**
     * Copies the three builder fields at call time; the public constructor lets a Builder be
     * passed in directly as well as through build().
     */
    public SurveyAnswer(@NonNull Builder builder) {
        serverId = builder.serverId;
        text = builder.text;
        nextQuestionIndex = builder.nextQuestionIndex;
    }

    /**
     * Reads in the same order writeToParcel wrote; the boxed value may be null.
     */
    public SurveyAnswer(@NonNull Parcel in) {
        serverId = in.readInt();
        text = in.readString();
        nextQuestionIndex = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<SurveyAnswer> CREATOR = new Creator<SurveyAnswer>() {
        @Override
        public SurveyAnswer createFromParcel(Parcel in) {
            return new SurveyAnswer(in);
        }

        @Override
        public SurveyAnswer[] newArray(int size) {
            return new SurveyAnswer[size];
        }
    };

    @Nullable public final int serverId;
    @Nullable public final String text;
    @Nullable public final Integer nextQuestionIndex;
}
