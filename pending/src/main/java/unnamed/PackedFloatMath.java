/*
 * Compares two sizes, each packed as a pair of floats in one long, by the per-component scale
 * factor dst over src, and returns the larger or smaller of the two factors.
 */
package unnamed;

// Each long packs two floats: one in the high 32 bits and one in the low 32 bits.
public final class PackedFloatMath {
    public static final float maxRatio(long srcSize, long dstSize) {
        return PackedFloatMath.getMaxComponentRatio(srcSize, dstSize);
    }

    public static final float minRatio(long srcSize, long dstSize) {
        return PackedFloatMath.getMinComponentRatio(srcSize, dstSize);
    }

    public static final float getHighRatio(long srcSize, long dstSize) {
        // Example: a source high float of 2.0 and a destination high float of 6.0 give 3.0, and a
        // zero source component follows float division to infinity or NaN.
        return Float.intBitsToFloat(((int)(dstSize >> 32))) / Float.intBitsToFloat(((int)(srcSize >> 32)));
    }

    public static final float getLowRatio(long srcSize, long dstSize) {
        // As an int literal 0xFFFFFFFF is -1 and widens to all ones, so the cast to int is what
        // keeps the low 32 bits.
        return Float.intBitsToFloat(((int)(dstSize & 0xFFFFFFFF))) / Float.intBitsToFloat(((int)(srcSize & 0xFFFFFFFF)));
    }

    public static final float getMaxComponentRatio(long srcSize, long dstSize) {
        return Math.max(PackedFloatMath.getHighRatio(srcSize, dstSize), PackedFloatMath.getLowRatio(srcSize, dstSize));
    }

    public static final float getMinComponentRatio(long srcSize, long dstSize) {
        return Math.min(PackedFloatMath.getHighRatio(srcSize, dstSize), PackedFloatMath.getLowRatio(srcSize, dstSize));
    }
}
