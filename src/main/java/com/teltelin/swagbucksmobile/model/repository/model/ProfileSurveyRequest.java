/*
 * Carries one profile survey submission: a questionid, its answers as a single String, and a sig
 * value. All three are null until set, and none is checked.
 */
package com.teltelin.swagbucksmobile.model.repository.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ProfileSurveyRequest {
    public static final int $stable = 8;

    @Nullable
    @SerializedName("answers")
    private String answers;

    @Nullable
    @SerializedName("questionid")
    private String questionid;

    @Nullable
    @SerializedName("sig")
    private String sig;

    @Nullable
    public final String getAnswers() {
        return this.answers;
    }

    @Nullable
    public final String getQuestionid() {
        return this.questionid;
    }

    @Nullable
    public final String getSig() {
        return this.sig;
    }

    public final void setAnswers(@Nullable String answers) {
        this.answers = answers;
    }

    public final void setQuestionid(@Nullable String questionid) {
        this.questionid = questionid;
    }

    public final void setSig(@Nullable String sig) {
        this.sig = sig;
    }
}
