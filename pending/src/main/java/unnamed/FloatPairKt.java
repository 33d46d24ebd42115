/*
 * Static helpers for a long that packs two floats, the first in the high 32 bits and the second in
 * the low 32. packFloats builds such a long from raw float bits and wraps it through
 * OffsetValue.constructorImpl. lerpPacked splits two packed values, interpolates each half with
 * MathUtils.lerp and repacks the results. isSpecified and isUnspecified mask the value and compare
 * it with one fixed pattern, and orElseIfUnspecified calls the supplier only on a match.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class FloatPairKt {

    public static final boolean isUnspecified(long j) {
        return (j & 9223372034707292159L) == 9205357640488583168L;
    }

    public static final boolean isSpecified(long j) {
        return (j & 9223372034707292159L) != 9205357640488583168L;
    }

    public static final long orElseIfUnspecified(long j, @NotNull Function0<OffsetValue> o) {
        return (9223372034707292159L & j) == 9205357640488583168L ? o.invoke().getPackedValue() : j;
    }

    @Annotation2
    public static final long packFloats(float f, float f2) {
        // The low float's bits are masked to 32 bits before the OR; without the mask a negative
        // int would sign-extend and overwrite the high half.
        return OffsetValue.constructorImpl((((long) Float.floatToRawIntBits(f)) << 32) | (Float.floatToRawIntBits(f2) & 4294967295L));
    }

    @Annotation2
    public static final long lerpPacked(long j, long j2, float f) {
        // The shift by 32 followed by the int cast yields the high half, and masking with
        // 4294967295L before the cast yields the low half.
        float r = MathUtils.lerp(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j2 >> 32)), f);
        return OffsetValue.constructorImpl((((long) Float.floatToRawIntBits(r)) << 32) | (Float.floatToRawIntBits(MathUtils.lerp(Float.intBitsToFloat((int) (j & 4294967295L)), Float.intBitsToFloat((int) (j2 & 4294967295L)), f)) & 4294967295L));
    }

    // True when neither packed half has an all-ones exponent (no infinity or NaN)
    public static final boolean isFinite(long j) {
        return (((j & 9187343241974906880L) ^ 9187343241974906880L) - 4294967297L & -9223372034707292160L) == 0;
    }

    @Annotation2
    public static void checkPacked(long j) {
    }

    @Annotation2
    public static void checkSpecified(long j) {
    }

    @Annotation2
    public static void checkFinite(long j) {
    }
}
