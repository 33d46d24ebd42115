/*
 * Single duration constant: 15 × 60 × 1000 = 900,000 ms.
 */
package unnamed;

public final class TimeConstants {

    /**
     * 15 minutes in milliseconds.
     */
    public static final long FIFTEEN_MINUTES_MS = 15L * 60L * 1000L;
}
