package com.microblink.core;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Utility to ensure precision within given limits. Use for double precision.
 */
public final class Precision {

    /**
     * Positive zero raw bits.
     */
    public static final long POSITIVE_ZERO_BITS = Double.doubleToRawLongBits(+0.0);

    /**
     * Negative zero raw bits.
     */
    public static final long NEGATIVE_ZERO_BITS = Double.doubleToRawLongBits(-0.0);

    /**
     * Positive zero raw bits.
     */
    public static final int POSITIVE_ZERO_FLOAT_BITS = Float.floatToRawIntBits(+0.0f);

    /**
     * Negative zero raw bits.
     */
    public static final int NEGATIVE_ZERO_FLOAT_BITS = Float.floatToRawIntBits(-0.0f);

    /**
     * Representable difference.
     */
    public static final double EPSILON = Double.longBitsToDouble((1023L - 53L) << 52);

    /**
     * Smallest positive normal double.
     */
    public static final double SAFE_MIN = Double.longBitsToDouble(1L << 52);

    /**
     * Computes a number delta (in the sense "difference") that is
     * representable in current floating point system.
     *
     * @param center value around which the delta is computed
     * @param numerator original delta
     * @return representable delta presented as double
     */
    public static double representableDelta(final double center, final double numerator) {
        // Adding then subtracting center drops whatever part of numerator the spacing of doubles
        // near center cannot hold. With center 1.0 and numerator 1e-17 the sum rounds back to 1.0,
        // so the result is 0.0.
        final double delta = numerator + center;
        return delta - center;
    }

    /**
     * Compares two numbers given some <code>tolerance</code> and returns
     * an integer indicating the result of comparison, either -1, 0 or 1.
     *
     * @param left the first operand
     * @param right the second operand
     * @param maxUlps absolute tolerance, see {@link #equals(double, double, double)}
     * @return -1, 0 or 1
     */
    public static int compareTo(final double left, final double right, final double maxUlps) {
        // The third argument is used as an absolute tolerance, not an ulp count. A NaN on either
        // side is never equal and never less, so it compares as 1 in both orders.
        return equals(left, right, maxUlps) ? 0 : left < right ? -1 : 1;
    }

    /**
     * Compares two numbers given some <code>tolerance</code> and returns
     * an integer indicating the result of comparison, either -1, 0 or 1.
     *
     * @param left the first operand
     * @param right the second operand
     * @param epsilon maximum number of ulps between the operands for them to be considered equal
     * @return -1, 0 or 1
     */
    public static int compareTo(final double left, final double right, final int epsilon) {
        // Here the int is used as an ulp count; a NaN operand again gives 1.
        return equals(left, right, epsilon) ? 0 : left < right ? -1 : 1;
    }

    /**
     * Compares <code>left</code> and <code>right</code> values for
     * equality within 1 ulp using {@link Float#floatToRawIntBits(float)}.
     *
     * @param left the first value
     * @param right the second value
     * @return <code>true</code> if they are equal
     */
    public static boolean equals(final float left, final float right) {
        return equals(left, right, 1);
    }

    /**
     * Compares <code>left</code> and <code>right</code> values for
     * equality within {@code maxUlps} ulps using {@link Float#floatToRawIntBits(float)}.
     * 'Units in the last place' (ulp) is a measure of relative error.
     * A given floating point value can be tested for equality within
     * some error range, which is the maximum number of floating point values
     * that are between any two floating point values.
     *
     * @param left the first value
     * @param right the second value
     * @param maxUlps the maximum number of floating point values between
     *                <code>left</code> and <code>right</code>.
     * @return <code>true</code> if they are equal
     */
    public static boolean equals(final float left, final float right, final int maxUlps) {
        // Raw bits of same-sign values are ordered like their magnitudes, so the difference of two
        // bit patterns counts the floats between them.
        final int leftInt = Float.floatToRawIntBits(left);
        final int rightInt = Float.floatToRawIntBits(right);
        // The XOR is non-negative only when both sign bits agree.
        if ((leftInt ^ rightInt) >= 0) {
            // numbers have the same sign, there is no risk of overflow
            if (Math.abs(leftInt - rightInt) > maxUlps) {
                return false;
            }
        } else {
            // numbers have opposite signs, take care of overflow
            final int deltaPlus;
            final int deltaMinus;
            // The operand with the smaller int is the negative one. Each delta is its distance in
            // ulps from the zero of its own sign, so +0.0 and -0.0 count as the same point.
            if (leftInt < rightInt) {
                deltaPlus  = rightInt - POSITIVE_ZERO_FLOAT_BITS;
                deltaMinus = leftInt  - NEGATIVE_ZERO_FLOAT_BITS;
            } else {
                deltaPlus  = leftInt  - POSITIVE_ZERO_FLOAT_BITS;
                deltaMinus = rightInt - NEGATIVE_ZERO_FLOAT_BITS;
            }
            // Testing deltaPlus first and then comparing against maxUlps - deltaPlus avoids adding
            // the deltas, which could overflow. The smallest positive and negative subnormals are
            // 2 ulps apart and fail at maxUlps 1, while +0.0 and -0.0 are 0 apart. A negative
            // maxUlps never matches.
            if (deltaPlus > maxUlps || deltaMinus > (maxUlps - deltaPlus)) {
                return false;
            }
        }
        // NaN is rejected last because a NaN bit pattern can lie within maxUlps of infinity or of
        // another NaN.
        return !(Float.isNaN(left) || Float.isNaN(right));
    }

    /**
     * Returns true if the two floats are equal within 1 ulp or their
     * difference is less than or equal to the given tolerance.
     *
     * @param left left operand
     * @param right right operand
     * @param epsilon custom tolerance
     * @return {@code true} if operands are considered equal
     */
    public static boolean equals(final float left, final float right, final float epsilon) {
        // The ulp test lets equal infinities match, since their difference is NaN. A NaN operand
        // never matches.
        return equals(left, right, 1) || Math.abs(right - left) <= epsilon;
    }

    /**
     * Compares two floats for equality within 1 ulp. If both input values are NaN, they are
     * considered equal.
     *
     * @param a the first value to compare
     * @param b the second value to compare
     * @return {@code true} if the values are equal with respect to the comparison method
     */
    public static boolean equalsIncludingNaN(final float a, final float b) {
        return equalsIncludingNaN(a, b, 1);
    }

    /**
     * Compares two floats for equality within {@code maxUlps} ulps. If both input values
     * are NaN, they are considered equal; if only one is NaN, they are not.
     *
     * @param a the first value to compare
     * @param b the second value to compare
     * @param maxUlps the maximum number of floating point values between {@code a} and {@code b}.
     * @return {@code true} if the values are equal with respect to the comparison method
     */
    public static boolean equalsIncludingNaN(final float a, final float b, final int maxUlps) {
        final boolean aRealDouble = !Float.isNaN(a);
        final boolean bRealDouble = !Float.isNaN(b);
        if (aRealDouble && bRealDouble) {
            return equals(a, b, maxUlps);
        }
        // Reached only when at least one side is NaN: true if both are, false if just one is.
        return !(aRealDouble ^ bRealDouble);
    }

    /**
     * Returns true if the two floats are equal within 1 ulp (two NaNs being equal)
     * or their difference is less than or equal to the given tolerance.
     *
     * @param left left operand
     * @param right right operand
     * @param eps custom tolerance
     * @return {@code true} if operands are considered equal
     */
    public static boolean equalsIncludingNaN(final float left, final float right, final float eps) {
        return equalsIncludingNaN(left, right, 1) || Math.abs(right - left) <= eps;
    }

    /**
     * Compares <code>left</code> and <code>right</code> values for
     * equality within {@code maxUlps} ulps using {@link Double#doubleToRawLongBits(double)}.
     * Returns {@code false} if either operand is NaN.
     *
     * @param left left operand
     * @param right right operand
     * @param maxUlps the maximum number of floating point values between
     *                <code>left</code> and <code>right</code>.
     * @return {@code true} if operands are considered equal within specified precision.
     */
    public static boolean equals(final double left, final double right, final int maxUlps) {
        final long leftLong = Double.doubleToRawLongBits(left);
        final long rightLong = Double.doubleToRawLongBits(right);

        // Same ulp rules as the float version, applied to long bit patterns.
        if ((leftLong ^ rightLong) >= 0) {
            // numbers have the same sign, there is no risk of overflow
            if (Math.abs(leftLong - rightLong) > maxUlps) {
                return false;
            }
        } else {
            // numbers have opposite signs, take care of overflow
            final long deltaPlus;
            final long deltaMinus;
            if (leftLong < rightLong) {
                deltaPlus  = rightLong - POSITIVE_ZERO_BITS;
                deltaMinus = leftLong  - NEGATIVE_ZERO_BITS;
            } else {
                deltaPlus  = leftLong  - POSITIVE_ZERO_BITS;
                deltaMinus = rightLong - NEGATIVE_ZERO_BITS;
            }
            if (deltaPlus > maxUlps || deltaMinus > (maxUlps - deltaPlus)) {
                return false;
            }
        }
        return !(Double.isNaN(left) || Double.isNaN(right));
    }

    /**
     * Compares <code>left</code> and <code>right</code> values for
     * equality within 1 ulp using {@link Double#doubleToRawLongBits(double)}.
     *
     * @param left the first value
     * @param right the second value
     * @return <code>true</code> if they are equal
     */
    public static boolean equals(final double left, final double right) {
        return equals(left, right, 1);
    }

    /**
     * Rounds the given value to the specified number of decimal places.
     * The value is rounded using the {@link RoundingMode#HALF_UP} rounding method.
     * @param value the value to round
     * @param places the number of places to round the value to
     * @return the rounded value
     */
    public static double round(final double value, final int places) {
        return round(value, places, RoundingMode.HALF_UP);
    }

    /**
     * Rounds the given value to the specified number of decimal places.
     * The value is rounded using the given rounding method.
     * @param value the value to round
     * @param places the number of places to round the value to
     * @param roundingMethod the rounding method to use
     * @return the rounded value
     */
    public static double round(final double value, final int places, @NonNull final RoundingMode roundingMethod) {
        double result;
        try {
            // Going through Double.toString rounds the shortest decimal form rather than the exact
            // binary expansion, so round(1.005, 2) gives 1.01. A negative places rounds left of
            // the point: round(15, -1) gives 20.0.
            BigDecimal bdValue = new BigDecimal(Double.toString(value));
            bdValue = bdValue.setScale(places, roundingMethod);
            result = bdValue.doubleValue();
            // BigDecimal has no negative zero, and multiplying the +0.0 by value restores the
            // sign, so round(-0.001, 2) gives -0.0.
            if (result == 0) {
                // if result is zero then make sure we keep the sign of the original value
                result *= value;
            }
        } catch (NumberFormatException nfe) {
            Timberland.e(nfe);
            // Number is +infinity, -infinity or NaN!
            result = value; // defer error detection to the method that called us
        }
        return result;
    }

    /**
     * Compares two doubles for equality within 1 ulp. If both input values are NaN, they are
     * considered equal.
     *
     * @param a the first value to compare
     * @param b the second value to compare
     * @return {@code true} if the values are equal with respect to the comparison method
     */
    public static boolean equalsIncludingNaN(final double a, final double b) {
        return equalsIncludingNaN(a, b, 1);
    }

    /**
     * Returns {@code true} if the two doubles are equal within {@code maxUlps} ulps.
     * If both arguments are NaN, they are considered equal; if only one is NaN,
     * {@code false} is returned.
     *
     * @param a first value
     * @param b second value
     * @param maxUlps the maximum number of floating point values between {@code a} and {@code b}.
     * @return {@code true} if the values are considered equal
     */
    public static boolean equalsIncludingNaN(final double a, final double b, final int maxUlps) {
        final boolean aRealDouble = !Double.isNaN(a);
        final boolean bRealDouble = !Double.isNaN(b);
        if (aRealDouble && bRealDouble) {
            return equals(a, b, maxUlps);
        }
        return !(aRealDouble ^ bRealDouble);
    }

    /**
     * Returns true if there is no double value strictly between the first two arguments
     * or the difference between the two numbers is less or equal than the third
     * argument, a custom tolerance.
     *
     * @param left left operand
     * @param right right operand
     * @param epsilon custom tolerance
     * @return {@code true} if operands are considered equal
     */
    public static boolean equals(final double left, final double right, final double epsilon) {
        return equals(left, right, 1) || Math.abs(right - left) <= epsilon;
    }

    /**
     * Returns true if there is no double value strictly between the first two arguments
     * or the difference between the two numbers is less, or equal to the third parameter, a tolerance
     * parameter. Two NaNs are considered to be equal.
     * @param left left operand
     * @param right right operand
     * @param eps custom tolerance
     * @return {@code true} if operands are considered equal
     */
    public static boolean equalsIncludingNaN(final double left, final double right, final double eps) {
        // Two NaNs match through the first test; a single NaN fails both.
        return equalsIncludingNaN(left, right) || Math.abs(right - left) <= eps;
    }

    /**
     * Computes relative difference and compares it against tolerance.
     * @param left left operand
     * @param right right operand
     * @param epsilon tolerance.
     * @return {@code true} if operands are considered within given tolerance.
     */
    public static boolean equalsWithRelativeTolerance(final double left, final double right, final double epsilon) {
        // The ulp test runs first so two zeros, which would give 0/0, and equal infinities still
        // match. For example, 100 and 99 differ by 1/100, which passes with epsilon 0.01. Zero
        // against any nonzero value has a relative difference of 1.
        return equals(left, right, 1) || Math.abs((left - right) / Math.max(Math.abs(left), Math.abs(right))) <= epsilon;
    }
}
