/*
 * Holds two floats packed into one long, so a pair can travel as a single primitive and be wrapped
 * only when an object is needed. The static methods take the raw long and do the packing,
 * unpacking, equality, hashing and text, and the instance methods call them with the stored bits.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

@Keep2
public final class FloatPair {
    @ValueBackingField
    public final long bits;

    // Packs the raw bits of two floats into one long, the first in the high half.
    public static long pack(float first, float second) {
        // The mask stops the second float's sign bit from filling the high half when the int
        // widens to long; for example, -1.0f has its top bit set.
        return fromBits(((long)Float.floatToRawIntBits(first) << 32)
                | (Float.floatToRawIntBits(second) & 4294967295L));
    }

    public static long fromBits(long bits) {
        return bits;
    }

    public static boolean bitsEqual(long bits, Object other) {
        // Compares raw bits, so two NaNs with identical bits are equal while 0.0f and -0.0f are
        // not.
        return other instanceof FloatPair && bits == ((FloatPair) other).getBits();
    }

    public static final boolean sameBits(long bits, long otherBits) {
        return bits == otherBits;
    }

    public static final float firstFloat(long bits) {
        // The arithmetic shift fills the top with sign bits, but the cast to int drops them, so
        // the first float comes back intact.
        return Float.intBitsToFloat((int) (bits >> 32));
    }

    public static final float secondFloat(long bits) {
        return Float.intBitsToFloat((int) (bits & 4294967295L));
    }

    public static int hashBits(long bits) {
        return Long.hashCode(bits);
    }

    @NotNull
    public static String toDisplayString(long bits) {
        // A pair packed from 1.0f and 2.0f prints as "(1.0, 2.0)".
        return "(" + firstFloat(bits) + ", " + secondFloat(bits) + ")";
    }

    public static final float highFloat(long bits) {
        return firstFloat(bits);
    }

    public static final float lowFloat(long bits) {
        return secondFloat(bits);
    }

    @Override
    public boolean equals(Object other) {
        return bitsEqual(this.bits, other);
    }

    @Override
    public int hashCode() {
        return hashBits(this.bits);
    }

    @Override
    @NotNull
    public String toString() {
        long value = this.bits;
        return toDisplayString(value);
    }

    public final long getBits() {
        return this.bits;
    }

    public FloatPair(long bits) {
        this.bits = bits;
    }

    public static final FloatPair of(long bits) {
        return new FloatPair(bits);
    }
}
