/*
 * Gson model of one survey question, holding its id, text, type, whether several answers may be
 * picked, the next question index and its nested answers. Fields are set only by deserialization
 * and exposed through getters.
 */
package com.microblink.core.internal.services;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import androidx.annotation.Nullable;

public final class SurveyQuestionResponse {

    @SerializedName("id")
    private int serverId;

    @SerializedName("question_text")
    private String text;

    @SerializedName("question_type")
    private String type;

    @SerializedName("multiple_answers")
    private boolean multipleAnswers;

    /**
     * Unlike the answer's boxed index, this primitive becomes 0 when the key is absent, so a
     * missing value cannot be told apart from index 0.
     */
    @SerializedName("next_question_index")
    private int nextQuestionIndex;

    /**
     * Gson builds each element as a SurveyAnswerResponse from the nested objects; the list is null
     * if the key is missing.
     */
    @SerializedName("survey_answers")
    private List<SurveyAnswerResponse> answers;

    /*
     * GETTERS:
     */

    @Nullable
    public List<SurveyAnswerResponse> answers() {
        return answers;
    }

    public boolean multipleAnswers() {
        return multipleAnswers;
    }

    public int nextQuestionIndex() {
        return nextQuestionIndex;
    }

    public int serverId() {
        return serverId;
    }

    @Nullable
    public String text() {
        return text;
    }

    @Nullable
    public String type() {
        return type;
    }

    /*
     * STANDARD:
     */

    @NonNull
    @Override
    public String toString() {
        return "SurveyQuestionResponse{" +
               "serverId=" + serverId +
               ", text='" + text + '\'' +
               ", type='" + type + '\'' +
               ", multipleAnswers=" + multipleAnswers +
               ", nextQuestionIndex=" + nextQuestionIndex +
               ", answers=" + answers +
               '}';
    }
}
