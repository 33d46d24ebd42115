/*
 * Holds one decoded promotions response: qualified and unqualified promotion lists, an error list,
 * a message and survey results, all read by Gson from their JSON keys. Alongside these it carries
 * request metadata (status code, duration, promotion id, a field map and the raw body), which the
 * caller attaches after parsing with the chained setters. Reading happens through the matching
 * no-argument accessors.
 */
package com.microblink.core.internal.services;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import androidx.annotation.Nullable;

public final class Promotions {

    /**
     * Gson does not create empty lists, so each list field stays null when its key is missing from
     * the JSON, and every list accessor below may return null.
     */
    @SerializedName("qualified")
    private List<QualifyingPromotion> qualified;

    @SerializedName("unqualified")
    private List<QualifyingPromotion> unqualified;

    @SerializedName("errors")
    private List<PromotionException> errors;

    @SerializedName("message")
    private String messageText;

    @SerializedName("survey_qualified")
    private List<SurveyResponse> surveyQualified;

    /**
     * The transient fields are skipped by Gson in both directions, so after parsing they hold 0, 0
     * and null until set through code(int), duration(long), id, fields and raw.
     */
    public transient int statusCode;
    public transient long durationMs;
    @Nullable
    public transient String promotionId;
    @Nullable
    public transient Map<String, String> fieldMap;
    @Nullable
    public transient String rawBody;

    public Promotions() { }

    public int code() {
        return statusCode;
    }

    public long duration() {
        return durationMs;
    }

    @Nullable
    public Map<String, String> fields() {
        return fieldMap;
    }

    @Nullable
    public String id() {
        return promotionId;
    }

    @Nullable
    public String message() {
        return messageText;
    }

    @Nullable
    public String raw() {
        return rawBody;
    }

    /**
     * Each setter returns this so calls can be chained, for example new
     * Promotions().code(200).duration(35) leaves code() at 200 and duration() at 35.
     */
    @NonNull
    public Promotions code(int statusCode) {
        this.statusCode = statusCode;
        return this;
    }

    @NonNull
    public Promotions duration(long durationMs) {
        this.durationMs = durationMs;
        return this;
    }

    @NonNull
    public Promotions fields(@NonNull Map<String, String> fieldMap) {
       this.fieldMap = fieldMap;
       return this;
    }

    @NonNull
    public Promotions id(@NonNull String promotionId) {
       this.promotionId = promotionId;
       return this;
    }

    /**
     * This setter overwrites the text Gson read from "message", and passing null clears it, so
     * call it only when the parsed message should be replaced.
     */
    @NonNull
    public Promotions message(@Nullable String messageText) {
        this.messageText = messageText;
        return this;
    }

    @NonNull
    public Promotions raw(@Nullable String rawBody) {
       this.rawBody = rawBody;
       return this;
    }

    @Nullable
    public List<PromotionException> errors() {
        return errors;
    }

    @Nullable
    public List<QualifyingPromotion> qualified() {
        return qualified;
    }

    @Nullable
    public List<SurveyResponse> surveys() {
        return surveyQualified;
    }

    /**
     * Transient metadata is printed next to the parsed fields, and nested lists print through
     * their own toString.
     */
    @Override
    public String toString() {
        return "Promotions{" +
                "message='" + messageText + '\'' +
                ", qualified=" + qualified +
                ", unqualified=" + unqualified +
                ", errors=" + errors +
                ", surveys=" + surveyQualified +
                ", code=" + statusCode +
                ", duration=" + durationMs +
                ", id='" + promotionId + '\'' +
                ", fields=" + fieldMap +
                '}';
    }

    @Nullable
    public List<QualifyingPromotion> unqualified() {
        return unqualified;
    }
}
