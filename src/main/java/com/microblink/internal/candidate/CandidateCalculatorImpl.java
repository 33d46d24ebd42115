/*
 * Collects repeated readings of named candidates and ranks them. update merges each reading into
 * candidateMap by name, keeping a running mean confidence and the line from the first reading, and
 * calls the listener when a name's count reaches the threshold. result keeps only entries at or
 * above the minimum confidence and sorts them with the shared comparator. It also copies names
 * containing the cafeteria or food court words into a second sorted list, and may move one entry
 * to the front.
 */
package com.microblink.internal.candidate;

import androidx.annotation.NonNull;

import com.microblink.OnCompleteListener;
import com.microblink.core.internal.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CandidateCalculatorImpl implements CandidateCalculator {

    /**
     * Compared with ==, so the listener fires at most once per name. A value of 1 or less never
     * fires, because the first reading returns before the check.
     */
    private final int threshHoldCount;
    /**
     * Keyed by candidate name; entries are replaced with new Candidate objects, never changed in
     * place.
     */
    private Map<String, Candidate> candidateMap;
    private Comparator<Candidate> candidateComparator;

    private static final int MINIMUM_CONFIDENCE_THRESHOLD = 85;

    private static final String CAFETERIA = "cafeteria";
    private static final String FOOD_COURT = "food court";

    public CandidateCalculatorImpl(int threshHoldCount) {
        candidateMap = new HashMap<>();
        // Sorts by count descending (most readings first), then by confidence descending, then by
        // line descending.
        candidateComparator = (c1, c2) -> {
            if (c1.count() != c2.count()) {
                return Integer.compare(c2.count(), c1.count());
            } else if (c1.confidence() != c2.confidence()) {
                // Negating Float.compare makes higher confidence sort first.
                return Float.compare(c1.confidence(), c2.confidence()) * -1;
            } else {
                return Integer.compare(c2.line(), c1.line());
            }
        };
        this.threshHoldCount = threshHoldCount;
    }

    @NonNull
    @Override
    public CandidateResult result() {
        final List<Candidate> candidates = new ArrayList<>();
        final List<Candidate> foodCourts = new ArrayList<>();
        for (String name : candidateMap.keySet()) {
            Candidate candidate = candidateMap.get(name);
            // Confidence of exactly 85 passes; entries below it appear in neither list.
            if (candidate != null && candidate.confidence() >= MINIMUM_CONFIDENCE_THRESHOLD) {
                String candidateName = candidate.name();
                candidates.add(candidate);
                // The match is case-sensitive, and food-court entries also stay in the main list.
                if (candidateName.contains(CAFETERIA) || candidateName.contains(FOOD_COURT)) {
                    foodCourts.add(candidate);
                }
            }
        }
        Collections.sort(candidates, candidateComparator);
        Collections.sort(foodCourts, candidateComparator);

        // Stops at the first sorted candidate (the most read) whose line is below
        // Integer.MAX_VALUE. If that is index 0, or nothing matches, the order is left unchanged.
        int indexToMoveTop = 0;
        for (int i = 0; i < candidates.size(); i++) {
            Candidate candidate = candidates.get(i);
            if (candidate != null && candidate.line() < Integer.MAX_VALUE) {
                indexToMoveTop = i;
                break;
            }
        }
        if (indexToMoveTop > 0) {
            Candidate topCandidate = candidates.remove(indexToMoveTop);
            candidates.add(0, topCandidate);
        }
        return new CandidateResult(candidates, foodCourts);
    }

    @Override
    public void update(@NonNull Candidate candidate, @NonNull OnCompleteListener<Candidate> listener) {
        String candidateText = candidate.name();
        if (StringUtils.isNullOrEmpty(candidateText)) {
            return;
        }
        Candidate existCandidate = candidateMap.get(candidateText);
        if (existCandidate == null) {
            // A first reading starts at count 1 and never notifies the listener.
            Candidate addCandidate = new Candidate(candidate.name(), 1, candidate.confidence(), candidate.line());
            candidateMap.put(candidateText, addCandidate);
            return;
        }
        String name = existCandidate.name();
        int count = existCandidate.count() + 1;
        // Later readings never change the line kept from the first reading.
        int line = existCandidate.line();
        // Running mean: a stored 90 at count 2 plus a new 80 gives (180 + 80) / 3 ≈ 86.67.
        float confidence = (existCandidate.confidence() * existCandidate.count() + candidate.confidence()) / count;
        Candidate updateCandidate = new Candidate(name, count, confidence, line);
        candidateMap.put(candidateText, updateCandidate);

        if (count == this.threshHoldCount) {
            listener.onComplete(updateCandidate);
        }
    }
}
