/*
 * Gson model of a whole survey: id, slug, reward value, start and end dates, and its questions.
 * Fields come only from deserialization and are read through getters, which return null for absent
 * keys except the primitive id, which defaults to 0.
 */
package com.microblink.core.internal.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import androidx.annotation.Nullable;

public final class SurveyResponse {

    @SerializedName("id")
    private int serverId;

    @SerializedName("slug")
    private String slug;

    @SerializedName("reward_value")
    private String rewardValue;

    /**
     * Dates stay as the raw JSON strings; no parsing happens here.
     */
    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    /**
     * Questions arrive under the "survey_combinations" key, and each element is deserialized as a
     * SurveyQuestionResponse.
     */
    @SerializedName("survey_combinations")
    private List<SurveyQuestionResponse> questions;

    /*
     * GETTERS:
     */

    @Nullable
    public String endDate() {
        return endDate;
    }

    @Nullable
    public List<SurveyQuestionResponse> questions() {
        return questions;
    }

    @Nullable
    public String rewardValue() {
        return rewardValue;
    }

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

    /*
     * STANDARD:
     */

    @Override
    public String toString() {
        return "SurveyResponse{" +
               "serverId=" + serverId +
               ", slug='" + slug + '\'' +
               ", rewardValue='" + rewardValue + '\'' +
               ", startDate=" + startDate +
               ", endDate=" + endDate +
               ", questions=" + questions +
               '}';
    }
}
