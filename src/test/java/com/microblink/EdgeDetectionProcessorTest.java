package com.microblink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.microblink.internal.EdgeDetectionProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Which frames get edge detection, and what state each detection puts the scan in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EdgeDetectionProcessorTest {

    private static EdgeDetection edges(float contentPercent) {
        EdgeDetection edges = new EdgeDetection();
        edges.x = 10;
        edges.y = 20;
        edges.width = 100;
        edges.height = 200;
        edges.contentPercent = contentPercent;
        edges.foundTopEdge = true;
        return edges;
    }

    @Test
    public void everyNthFrameIsDetectedUntilTheReceiptFillsTheFrameOftenEnough() {
        EdgeDetectionProcessor processor = new EdgeDetectionProcessor(
                EdgeDetectionConfiguration.newBuilder().build());
        int detected = 0;
        for (int frame = 1; frame <= 12; frame++) {
            processor.incrementFrameCount();
            if (processor.shouldRunEdgeDetection()) {
                detected++;
            }
        }
        assertEquals(2, detected); // frames 6 and 12, with the default frequency of 6

        EdgeDetectionResult first = processor.process(edges(85f), 400, 400);
        assertEquals(EdgeDetectionState.ABOVE_THRESHOLD, first.state().state());
        assertTrue(first.foundTopEdge());
        assertEquals(85f, first.contentPercent(), 0f);
        EdgeDetectionResult second = processor.process(edges(90f), 400, 400);
        assertEquals(EdgeDetectionState.CONSECUTIVE_ABOVE_THRESHOLD_LIMIT_REACHED, second.state().state());
        assertTrue(processor.aboveThresholdCountAtLimit());
        for (int frame = 13; frame <= 18; frame++) {
            processor.incrementFrameCount();
        }
        assertFalse(processor.shouldRunEdgeDetection());
    }

    @Test
    public void framesBelowTheThresholdInARowReachTheirLimitAndOneAboveResetsThem() {
        EdgeDetectionProcessor processor = new EdgeDetectionProcessor(EdgeDetectionConfiguration.newBuilder()
                .framesWithNoEdgesThreshold(2).beginEdgesImmediately(true).build());
        processor.incrementFrameCount();
        assertTrue(processor.shouldRunEdgeDetection());

        assertEquals(EdgeDetectionState.BELOW_THRESHOLD, processor.process(edges(50f), 400, 400).state().state());
        assertEquals(EdgeDetectionState.CONSECUTIVE_BELOW_THRESHOLD_LIMIT_REACHED,
                processor.process(edges(79.9f), 400, 400).state().state());
        assertEquals(EdgeDetectionState.ABOVE_THRESHOLD, processor.process(edges(80f), 400, 400).state().state());
        assertEquals(EdgeDetectionState.BELOW_THRESHOLD, processor.process(edges(10f), 400, 400).state().state());
    }
}
