package com.microblink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.microblink.internal.candidate.Candidate;
import com.microblink.internal.candidate.CandidateCalculatorImpl;
import com.microblink.internal.candidate.CandidateResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Merchant names read frame after frame are tallied into candidates. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CandidateCalculatorTest {

    @Test
    public void aNameIsReportedOnceWhenItsReadingsReachTheThreshold() {
        CandidateCalculatorImpl calculator = new CandidateCalculatorImpl(3);
        List<Candidate> reported = new ArrayList<>();
        for (float confidence : new float[] {90f, 90f, 80f, 95f}) {
            calculator.update(new Candidate("target", 1, confidence, 4), reported::add);
        }
        calculator.update(new Candidate("", 1, 99f, 1), reported::add);

        assertEquals(1, reported.size());
        assertEquals(3, reported.get(0).count());
        assertEquals((90f + 90f + 80f) / 3, reported.get(0).confidence(), 0.001f);
        assertEquals(4, reported.get(0).line());
    }

    @Test
    public void resultKeepsConfidentCandidatesAndListsFoodCourts() {
        CandidateCalculatorImpl calculator = new CandidateCalculatorImpl(10);
        calculator.update(new Candidate("mall food court", 1, 90f, 2), c -> { });
        calculator.update(new Candidate("corner shop", 1, 95f, 7), c -> { });
        calculator.update(new Candidate("corner shop", 1, 95f, 7), c -> { });
        calculator.update(new Candidate("blurry", 1, 60f, 1), c -> { });

        CandidateResult result = calculator.result();

        assertEquals(2, result.candidates().size());
        assertEquals(1, result.foodCourts().size());
        assertEquals("mall food court", result.foodCourts().get(0).name());
        assertTrue(result.candidates().stream().noneMatch(c -> c.name().equals("blurry")));
    }
}
