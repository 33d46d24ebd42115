package com.microblink.internal.candidate;

import androidx.annotation.NonNull;

import com.microblink.OnCompleteListener;

/**
 * Tallies the merchant names read frame after frame.
 */
public interface CandidateCalculator {

    @NonNull
    CandidateResult result();

    /**
     * Counts one more reading; the listener hears of a name when its count reaches the threshold.
     */
    void update(@NonNull Candidate candidate, @NonNull OnCompleteListener<Candidate> listener);
}
