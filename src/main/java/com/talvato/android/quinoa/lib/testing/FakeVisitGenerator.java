package com.talvato.android.quinoa.lib.testing;

import com.talvato.android.quinoa.lib.visit.DetectType;
import com.talvato.android.quinoa.lib.visit.Visit;

import java.util.UUID;

/**
 * Makes a fake departure for the data collection verification: a visit of FAKE_DWELL_MS that
 * ends at the given time, at no real place.
 */
public class FakeVisitGenerator {

    static final long FAKE_DWELL_MS = 30L * 60L * 1000L;

    public Visit generate(long currentTimeMs) {
        String correlationId = UUID.randomUUID().toString();
        Visit visit = new Visit(-1L, null, null, null,
                currentTimeMs - FAKE_DWELL_MS, currentTimeMs, currentTimeMs,
                correlationId, correlationId, DetectType.VERIFICATION, false);
        visit.setVisitType(com.talvato.android.quinoa.lib.visit.VisitType.FAKE);
        return visit;
    }
}
