package com.microblink.internal.candidate;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The merchant candidates in the order they are preferred, and those among them that are food
 * courts.
 */
public final class CandidateResult {

    @NonNull
    private final List<Candidate> candidates;

    @NonNull
    private final List<Candidate> foodCourts;

    public CandidateResult(@NonNull List<Candidate> candidates, @NonNull List<Candidate> foodCourts) {
        this.candidates = candidates;
        this.foodCourts = foodCourts;
    }

    @NonNull
    public List<Candidate> candidates() {
        return candidates;
    }

    @NonNull
    public List<Candidate> foodCourts() {
        return foodCourts;
    }

    @Override
    public String toString() {
        return "CandidateResult{candidates=" + candidates + ", foodCourts=" + foodCourts + '}';
    }
}
