/*
 * Holds one survey's identity, reward text, date strings and question list as an immutable value
 * that Android can pass between components as a Parcel. An instance is made either by the Builder,
 * whose public fields are copied once in the private constructor, or by the Parcel constructor
 * reached through CREATOR. writeToParcel and the Parcel constructor must keep the same field
 * order. Nested questions are flattened through SurveyQuestion's own writeToParcel and CREATOR.
 * The question list is kept by reference, so later changes to the list given to the builder show
 * through questions().
 */
package com.microblink.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import androidx.annotation.Nullable;

/**
 * SDK representation of a survey and its questions.
 */
@Keep
public final class Survey implements Parcelable {

    public static Builder newBuilder() {
        return new Builder();
    }

    @Nullable
    public String clientUserId() {
        return clientUserId;
    }

    @Override
    public int describeContents() {
        // Zero tells the Parcelable framework that no field carries a file descriptor.
        return 0;
    }

    @Nullable
    public String endDate() {
        return endDate;
    }

    @Nullable
    public List<SurveyQuestion> questions() {
        // Returns the list held since construction, which is null when the builder never set one.
        return questions;
    }

    @Nullable
    public String rewardValue() {
        return rewardValue;
    }

    /**
     * Primitive, so a survey built without serverId(...) reports 0 rather than null.
     */
    public int serverId() {
        return serverId;
    }

    @Nullable
    public String slug() {
        return slug;
    }

    @Nullable
    public String startDate() {
        return startDate;
    }

    @Override
    public String toString() {
        return "Survey{" +
                "clientUserId='" + clientUserId + '\'' +
                ", serverId=" + serverId +
                ", slug='" + slug + '\'' +
                ", rewardValue='" + rewardValue + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", questions=" + questions +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: clientUserId, serverId, slug, rewardValue, startDate,
        // endDate, then questions. The Parcel constructor reads in exactly this order, so changing
        // one side alone shifts every later read onto the wrong field.
        dest.writeString(clientUserId);
        dest.writeInt(serverId);
        dest.writeString(slug);
        dest.writeString(rewardValue);
        dest.writeString(startDate);
        dest.writeString(endDate);
        // writeTypedList writes a count and then each question through its own writeToParcel,
        // which is the layout createTypedArrayList with SurveyQuestion.CREATOR expects.
        dest.writeTypedList(questions);
    }

    /**
     * A mutable staging object whose setters return this for chaining; each build() call makes a
     * new Survey from the fields as they stand at that moment.
     */
    public static class Builder {

        public String clientUserId;
        public int serverId;
        public String slug;
        public String rewardValue;
        public String startDate;
        public String endDate;
        public List<SurveyQuestion> questions;

        @NonNull
        public Survey build() {
            return new Survey(this);
        }

        @NonNull
        public Builder clientUserId(@Nullable String value) {
            clientUserId = value;
            return this;
        }

        @NonNull
        public Builder endDate(@Nullable String value) {
            endDate = value;
            return this;
        }

        @NonNull
        public Builder questions(@Nullable List<SurveyQuestion> value) {
            questions = value;
            return this;
        }

        @NonNull
        public Builder rewardValue(@Nullable String value) {
            rewardValue = value;
            return this;
        }

        @NonNull
        public Builder serverId(int value) {
            serverId = value;
            return this;
        }

        @NonNull
        public Builder slug(@Nullable String value) {
            slug = value;
            return this;
        }

        @NonNull
        public Builder startDate(@Nullable String value) {
            startDate = value;
            return this;
        }

        @Override
        public String toString() {
            return "Builder{" +
                    "clientUserId='" + clientUserId + '\'' +
                    ", serverId=" + serverId +
                    ", slug='" + slug + '\'' +
                    ", rewardValue='" + rewardValue + '\'' +
                    ", startDate='" + startDate + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", questions=" + questions +
                    '}';
        }
    }

    /**
     * Private, so outside code gets a Survey only through the Builder or a Parcel. Values are
     * copied now, so later builder changes don't reach this Survey, except through the shared
     * list.
     */
    private Survey(@NonNull Builder builder) {
        clientUserId = builder.clientUserId;
        serverId = builder.serverId;
        slug = builder.slug;
        rewardValue = builder.rewardValue;
        startDate = builder.startDate;
        endDate = builder.endDate;
        questions = builder.questions;
    }

    /**
     * Reads must mirror writeToParcel one for one: six scalar fields, then the typed question
     * list.
     */
    public Survey(@NonNull Parcel in) {
        clientUserId = in.readString();
        serverId = in.readInt();
        slug = in.readString();
        rewardValue = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        questions = in.createTypedArrayList(SurveyQuestion.CREATOR);
    }

    /**
     * The Parcelable framework finds this public static field named CREATOR to rebuild Survey
     * objects and arrays from a Parcel.
     */
    public static final Creator<Survey> CREATOR = new Creator<Survey>() {
        @Override
        public Survey createFromParcel(Parcel in) {
            return new Survey(in);
        }

        @Override
        public Survey[] newArray(int size) {
            return new Survey[size];
        }
    };

    private final String clientUserId;
    private final int serverId;
    private final String slug;
    private final String rewardValue;
    private final String startDate;
    private final String endDate;
    private final List<SurveyQuestion> questions;
}
