/*
 * Mutable pair of a count and a millisecond time, with plain getters.
 */
package unnamed;

public final class TimeSample
{
    public int count;
    public long timeMillis;

    public final int getCount() {
        return this.count;
    }

    public final long getTimeMillis() {
        return this.timeMillis;
    }
}
