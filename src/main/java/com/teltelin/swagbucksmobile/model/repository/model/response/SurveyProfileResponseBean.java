/*
 * Carries one step of a survey profile exchange as Gson reads it. It holds progress counters
 * toward an award, the award amount, a status and a response code, an optional message, flags for
 * disabled surveys and a granted award, and a nested Question with its list of Answer entries.
 * Question and Answer are static nested classes, so Gson builds them without an outer instance.
 * Numbers use long and flags use a nullable Boolean, so an absent flag reads as null rather than
 * false.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class SurveyProfileResponseBean {
    public static final int $stable = 8;

    /**
     * Counters are long, so values beyond the int range still parse; each reads 0 when its key is
     * absent.
     */
    @SerializedName("answers_for_award")
    private long answersForAward;

    @SerializedName("answers_progress")
    private long answersProgress;

    @SerializedName("award_amount")
    private long awardAmount;

    @Nullable
    private String message;

    @Nullable
    private Question question;

    @SerializedName("response_code")
    private long responseCode;
    private long status;

    /**
     * The Boolean wrapper keeps three states: true, false, or null when the key is missing.
     * Unboxing it straight into a boolean throws on null.
     */
    @Nullable
    @SerializedName("surveys_disabled")
    private Boolean surveysDisabled;

    @Nullable
    @SerializedName("was_awarded")
    private Boolean wasAwarded;

    @StabilityInferred(parameters = 0)
    public static final class Question {
        public static final int $stable = 8;

        /**
         * The element type comes from the generic signature, so Gson builds Answer objects. An
         * absent answers key leaves the list null, not empty.
         */
        @Nullable
        private List<Answer> answers;

        @SerializedName("question_id")
        private long questionId;

        @Nullable
        @SerializedName("question_text")
        private String questionText;

        /**
         * A numeric type code kept as a long; this class does not interpret it.
         */
        @SerializedName("question_type")
        private long questionType;

        @StabilityInferred(parameters = 0)
        public static final class Answer {
            public static final int $stable = 8;

            @SerializedName("answer_id")
            private long answerId;

            @Nullable
            @SerializedName("answer_text")
            private String answerText;

            /**
             * A nullable Boolean matched by its own name; it is null when the JSON omits
             * exclusive.
             */
            @Nullable
            private Boolean exclusive;

            public final long getAnswerId() {
                return this.answerId;
            }

            @Nullable
            public final String getAnswerText() {
                return this.answerText;
            }

            @Nullable
            public final Boolean getExclusive() {
                return this.exclusive;
            }

            public final void setAnswerId(long answerId) {
                this.answerId = answerId;
            }

            public final void setAnswerText(@Nullable String answerText) {
                this.answerText = answerText;
            }

            public final void setExclusive(@Nullable Boolean exclusive) {
                this.exclusive = exclusive;
            }
        }

        /**
         * Returns the list Gson built, not a copy, so changes made through it show up in this
         * object.
         */
        @Nullable
        public final List<Answer> getAnswers() {
            return this.answers;
        }

        public final long getQuestionId() {
            return this.questionId;
        }

        @Nullable
        public final String getQuestionText() {
            return this.questionText;
        }

        public final long getQuestionType() {
            return this.questionType;
        }

        public final void setAnswers(@Nullable List<Answer> answers) {
            this.answers = answers;
        }

        public final void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public final void setQuestionText(@Nullable String questionText) {
            this.questionText = questionText;
        }

        public final void setQuestionType(long questionType) {
            this.questionType = questionType;
        }
    }

    public final long getAnswersForAward() {
        return this.answersForAward;
    }

    public final long getAnswersProgress() {
        return this.answersProgress;
    }

    public final long getAwardAmount() {
        return this.awardAmount;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    @Nullable
    public final Question getQuestion() {
        return this.question;
    }

    public final long getResponseCode() {
        return this.responseCode;
    }

    public final long getStatus() {
        return this.status;
    }

    @Nullable
    public final Boolean getSurveysDisabled() {
        return this.surveysDisabled;
    }

    @Nullable
    public final Boolean getWasAwarded() {
        return this.wasAwarded;
    }

    public final void setAnswersForAward(long answersForAward) {
        this.answersForAward = answersForAward;
    }

    public final void setAnswersProgress(long answersProgress) {
        this.answersProgress = answersProgress;
    }

    public final void setAwardAmount(long awardAmount) {
        this.awardAmount = awardAmount;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    public final void setQuestion(@Nullable Question question) {
        this.question = question;
    }

    public final void setResponseCode(long responseCode) {
        this.responseCode = responseCode;
    }

    public final void setStatus(long status) {
        this.status = status;
    }

    public final void setSurveysDisabled(@Nullable Boolean surveysDisabled) {
        this.surveysDisabled = surveysDisabled;
    }

    public final void setWasAwarded(@Nullable Boolean wasAwarded) {
        this.wasAwarded = wasAwarded;
    }
}
