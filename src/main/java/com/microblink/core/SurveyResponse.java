/*
 * Records a user's reply as a list of chosen answer ids and/or free text. The Builder takes the
 * ids directly or derives them from SurveyAnswer objects. It is not Parcelable, unlike the survey
 * model types.
 */
package com.microblink.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

/**
 * SDK representation of a survey response.
 */
public final class SurveyResponse {

    public static Builder newBuilder() {
        return new Builder();
    }

    @Nullable
    public List<Integer> answersSelected() {
        return answersSelected;
    }

    @Nullable
    public String freeText() {
        return freeText;
    }

    @NonNull
    @Override
    public String toString() {
        return "SurveyResponse{" +
                "answersSelected=" + answersSelected +
                ", freeText='" + freeText + '\'' +
                '}';
    }

    public static class Builder {

        public List<Integer> answersSelected;
        public String freeText;

        /**
         * Stores the caller's list by reference and replaces anything set earlier, including ids
         * from surveyAnswersSelected.
         */
        @NonNull
        public Builder answersSelected(@NonNull List<Integer> ids) {
            answersSelected = ids;
            return this;
        }

        public SurveyResponse build() {
            return new SurveyResponse(this);
        }

        @NonNull
        public Builder freeText(@NonNull String value) {
            freeText = value;
            return this;
        }

        /**
         * Builds a new list of each answer's serverId in iteration order, replacing any earlier
         * selection. For example, answers with ids 4 and 9 give [4, 9], and an empty list gives an
         * empty selection.
         */
        public Builder surveyAnswersSelected(@NonNull List<SurveyAnswer> answers) {
            List<Integer> ids = new ArrayList<>();

            for (SurveyAnswer answer : answers) {
                ids.add(answer.serverId());
            }

            answersSelected = ids;
            return this;
        }

        @NonNull
        @Override
        public String toString() {
            return "Builder{" +
                    "answersSelected=" + answersSelected +
                    ", freeText='" + freeText + '\'' +
                    '}';
        }
    }

    /**
     * Both fields are public final and also exposed through accessors; they are null when the
     * builder never set them.
     */
    public SurveyResponse(@NonNull Builder builder) {
        answersSelected = builder.answersSelected;
        freeText = builder.freeText;
    }

    public final List<Integer> answersSelected;
    public final String freeText;
}
