/*
 * Shared duration constant: 1,800,000 ms is 30 × 60 × 1000.
 */
package unnamed;

public final class TimeConstants2 {
    public static final long THIRTY_MINUTES_MS = 1800000L;
}
