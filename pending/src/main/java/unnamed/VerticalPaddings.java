/*
 * Wraps one long that holds two 32-bit ints; the static _impl helpers take the raw long instead of
 * an instance.
 */
package unnamed;

@InlineClass
public final class VerticalPaddings {
    public final long packedValue;

    public VerticalPaddings(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final VerticalPaddings box_impl(long j) {
        return new VerticalPaddings(j);
    }

    public static long constructor_impl(long j) {
        return j;
    }

    // The upper 32 bits hold the bottom padding.
    public static final int getBottom_impl(long j) {
        // The arithmetic shift keeps the sign of the upper half; e.g. (5L << 32) | 3 gives 5 here
        // and 3 from getTop_impl.
        return (int) (j >> 32);
    }

    // The lower 32 bits hold the top padding.
    public static final int getTop_impl(long j) {
        // Masking and then casting to int brings back a negative top, e.g. low bits 0xFFFFFFFF
        // give -1.
        return (int) (4294967295L & j);
    }

    public static int hashCode_impl(long j) {
        return Long.hashCode(j);
    }

    @Override
    public boolean equals(Object obj) {
        return equals_impl(this.packedValue, obj);
    }

    @Override
    public int hashCode() {
        return hashCode_impl(this.packedValue);
    }

    @Override
    public String toString() {
        return toString_impl(this.packedValue);
    }

    /**
     * Equal only to another VerticalPaddings with the same packed long; equals_impl0 compares two
     * raw longs.
     */
    public static boolean equals_impl(long j, Object obj) {
        return (obj instanceof VerticalPaddings) && j == ((VerticalPaddings) obj).getPackedValue();
    }

    public static final boolean equals_impl0(long j, long j2) {
        return j == j2;
    }

    public static String toString_impl(long j) {
        return "VerticalPaddings(packedValue=" + j + ")";
    }

    public final long getPackedValue() {
        return this.packedValue;
    }
}
