package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * The unit of the Playtime SDK's schedule intervals.
 */
public final class Timing {
    public static final TimeUnit INTERVAL_UNIT = TimeUnit.MILLISECONDS;

    private Timing() {
    }
}
