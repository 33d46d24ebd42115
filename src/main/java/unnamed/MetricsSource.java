/*
 * Exposes elapsed time, a count, extremes and labeled values, plus a reset.
 */
package unnamed;

public interface MetricsSource {
    long getElapsedNanos();

    Object getLabelValue(String label);

    long getCount();

    long getMaxValue();

    long getMinValue();

    void reset();
}
