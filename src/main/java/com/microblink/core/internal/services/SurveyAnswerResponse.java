/*
 * Gson model of one survey answer, filled by reflection from the JSON keys on its fields and read
 * through getters only. The answer's server id, its text and an optional index of the next
 * question to show are its only data.
 */
package com.microblink.core.internal.services;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

public final class SurveyAnswerResponse {

    @SerializedName("id")
    private int serverId;

    @SerializedName("answer_text")
    private String text;

    /**
     * Boxed so a missing or null key stays null instead of becoming 0; serverId, a primitive,
     * becomes 0 when absent.
     */
    @SerializedName("next_question_index")
    private Integer nextQuestionIndex;

    /*
     * GETTER:
     */

    @Nullable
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

    /*
     * STANDARD:
     */

    @NonNull
    @Override
    public String toString() {
        return "SurveyAnswerResponse{" +
               "serverId=" + serverId +
               ", text='" + text + '\'' +
               ", nextQuestionIndex=" + nextQuestionIndex +
               '}';
    }
}
