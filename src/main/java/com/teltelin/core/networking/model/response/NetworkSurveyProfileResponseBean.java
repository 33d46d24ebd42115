/*
 * Models a survey-profile response that Gson reads into nested mutable beans: top-level counters,
 * flags and a message, one optional question, and that question's list of answers. SerializedName
 * binds snake_case JSON keys to camelCase fields, while message, status, question, answers and
 * exclusive use their field names as keys. Numeric fields are primitive longs that read as 0 when
 * absent, whereas the Boolean flags are boxed so a missing key stays null and is distinct from
 * false.
 */
package com.teltelin.core.networking.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import androidx.annotation.Nullable;

public final class NetworkSurveyProfileResponseBean {
    /**
     * The three counters are stored as sent; nothing here checks that progress stays within
     * answers_for_award or ties award_amount to them.
     */
    @SerializedName("answers_for_award")
    private long answersForAward;
    @SerializedName("answers_progress")
    private long answersProgress;
    @SerializedName("award_amount")
    private long awardAmount;

    @Nullable
    private String message;

    /**
     * Null when the response carries no question object.
     */
    @Nullable
    private Question question;
    /**
     * Both response_code and status default to 0 if missing, so a 0 cannot be told apart from an
     * absent key.
     */
    @SerializedName("response_code")
    private long responseCode;

    private long status;
    /**
     * Unboxing a null value throws NullPointerException, while Boolean.TRUE.equals(flag) treats
     * null as false.
     */
    @SerializedName("surveys_disabled")
    @Nullable
    private Boolean surveysDisabled;
    @SerializedName("was_awarded")
    @Nullable
    private Boolean wasAwarded;

    /**
     * A single question with its own id, text, numeric type and answers; question_type is kept as
     * a raw number with no mapping in this class.
     */
    public static final class Question {

        @Nullable
        private List<Answer> answers;
        @SerializedName("question_id")
        private long questionId;
        @SerializedName("question_text")
        @Nullable
        private String questionText;
        @SerializedName("question_type")
        private long questionType;

        /**
         * One selectable answer; exclusive is boxed, so null means the key was absent rather than
         * false.
         */
        public static final class Answer {
            @SerializedName("answer_id")
            private long answerId;
            @SerializedName("answer_text")
            @Nullable
            private String answerText;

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
         * Null when answers is absent and empty for an empty array; order follows the JSON array.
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

        /**
         * Stores the given list itself, not a copy.
         */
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
