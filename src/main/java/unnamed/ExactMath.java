package unnamed;

/**
 * A class for performing mathematical operations which throw an {@link ArithmeticException}
 * when the result overflows its type.
 *
 */
public class ExactMath {
    /**
     * Returns the sum of its arguments,
     * throwing an exception if the result overflows an {@code int}.
     *
     * @param x the first value
     * @param y the second value
     * @return the result
     * @throws ArithmeticException if the result overflows an int
     * @see Math#addExact(int, int)
     */
    public static int addIntExact(final int x, final int y) {
        final int r = x + y;

        // Addition overflows only when both operands have the same sign and the result's sign
        // differs from them. That is exactly when both XORs are negative. Example: MAX_VALUE + 1
        // wraps to MIN_VALUE, and both x^r and y^r then have the sign bit set.
        if (((x ^ r) & (y ^ r)) < 0) {
            throw new ArithmeticException("integer overflow");
        }

        return r;
    }

    /**
     * Returns the sum of its arguments,
     * throwing an exception if the result overflows a {@code long}.
     *
     * @param x the first value
     * @param y the second value
     * @return the result
     * @throws ArithmeticException if the result overflows a long
     * @see Math#addExact(long, long)
     */
    public static long addLongExact(final long x, final long y) {
        final long r = x + y;

        // This is the same sign test as the int version, applied to 64-bit values.
        if (((x ^ r) & (y ^ r)) < 0) {
            throw new ArithmeticException("integer overflow");
        }

        return r;
    }

    /**
     * Returns the double argument when it lies inside the
     * range defined by {@code minJust and maxJust;
     * Otherwise, returns the range limit that is
     * closest to the argument value.
     *
     * @param value  the double value
     * @param minJust the range lower bound
     * @param maxJust the range upper bound
     * @return the bounded value
     */
    public static double clampDouble(
            final double value,
            final double minJust,
            final double maxJust) {
        // NaN fails both comparisons, so it is returned unchanged. If minJust > maxJust, a value
        // below minJust returns minJust because that check runs first.
        if (value < minJust) {
            return minJust;
        }
        if (value > maxJust) {
            return maxJust;
        }
        return value;
    }

    /**
     * Returns the float argument when it lies inside the
     * range defined by {@code minJust and maxJust;
     * Otherwise, returns the range limit that is
     * closest to the argument value.
     *
     * @param value  the float value
     * @param minJust the range lower bound
     * @param maxJust the range upper bound
     * @return the bounded value
     */
    public static float clampFloat(
            final float value,
            final float minJust,
            final float maxJust) {
        // NaN is returned unchanged. A value below minJust wins over maxJust, even when the bounds
        // are inverted.
        if (value < minJust) {
            return minJust;
        }
        if (value > maxJust) {
            return maxJust;
        }
        return value;
    }

    /**
     * Returns the int argument when it lies inside the
     * range defined by {@code minJust and maxJust;
     * Otherwise, returns the range limit that is
     * closest to the argument value.
     *
     * @param value  the int value
     * @param minJust the range lower bound
     * @param maxJust the range upper bound
     * @return the bounded value
     */
    public static int clampInt(
            final int value,
            final int minJust,
            final int maxJust) {
        // The lower bound is checked first, so with inverted bounds a value below minJust returns
        // minJust.
        if (value < minJust) {
            return minJust;
        }
        if (value > maxJust) {
            return maxJust;
        }
        return value;
    }

    /**
     * Returns the long argument when it lies inside the
     * range defined by {@code minJust and maxJust;
     * Otherwise, returns the range limit that is
     * closest to the argument value.
     *
     * @param value  the long value
     * @param minJust the range lower bound
     * @param maxJust the range upper bound
     * @return the bounded value
     */
    public static long clampLong(
            final long value,
            final long minJust,
            final long maxJust) {
        if (value < minJust) {
            return minJust;
        }
        if (value > maxJust) {
            return maxJust;
        }
        return value;
    }

    /**
     * Decrements the argument,
     * throwing an exception if the result overflows an {@code int}.
     *
     * @param arg the value
     * @return the result
     * @throws ArithmeticException if the result overflows an int
     * @see Math#decrementExact(int)
     */
    public static int decrementIntExact(final int arg) {
        // MIN_VALUE is the only int whose decrement wraps around to MAX_VALUE.
        if (arg == Integer.MIN_VALUE) {
            throw new ArithmeticException("integer overflow");
        }

        return arg - 1;
    }

    /**
     * Decrements the argument,
     * throwing an exception if the result overflows a {@code long}.
     *
     * @param arg the value
     * @return the result
     * @throws ArithmeticException if the result overflows a long
     * @see Math#decrementExact(long)
     */
    public static long decrementLongExact(final long arg) {
        if (arg == Long.MIN_VALUE) {
            throw new ArithmeticException("integer overflow");
        }

        return arg - 1;
    }

    /**
     * Increments the argument,
     * throwing an exception if the result overflows an {@code int}.
     *
     * @param arg the value
     * @return the result
     * @throws ArithmeticException if the result overflows an int
     * @see Math#incrementExact(int)
     */
    public static int incrementIntExact(final int arg) {
        // MAX_VALUE is the only int whose increment wraps around to MIN_VALUE.
        if (arg == Integer.MAX_VALUE) {
            throw new ArithmeticException("integer overflow");
        }

        return arg + 1;
    }

    /**
     * Increments the argument,
     * throwing an exception if the result overflows a {@code long}.
     *
     * @param arg the value
     * @return the result
     * @throws ArithmeticException if the result overflows a long
     * @see Math#incrementExact(long)
     */
    public static long incrementLongExact(final long arg) {
        if (arg == Long.MAX_VALUE) {
            throw new ArithmeticException("integer overflow");
        }

        return arg + 1;
    }

    /**
     * Returns the product of its arguments,
     * throwing an exception if the result overflows an {@code int}.
     *
     * @param x the first value
     * @param y the second value
     * @return the result
     * @throws ArithmeticException if the result overflows an int
     * @see Math#multiplyExact(int, int)
     */
    public static int multiplyIntExact(final int x, final int y) {
        final int r = x * y;

        // Zero operands are skipped so the checks cannot divide by zero. Both divisions are
        // needed. For MIN_VALUE * -1 the product wraps to MIN_VALUE, and r / x gives 1, not -1.
        // For -1 * MIN_VALUE, r / x equals y, and only r / y (1, not -1) catches it.
        if (x != 0 && y != 0 && (r / x != y || r / y != x)) {
            throw new ArithmeticException("integer overflow");
        }

        return r;
    }

    /**
     * Returns the product of its arguments,
     * throwing an exception if the result overflows a {@code long}.
     *
     * @param x the first value
     * @param y the second value
     * @return the result
     * @throws ArithmeticException if the result overflows a long
     * @see Math#multiplyExact(long, long)
     */
    public static long multiplyLongExact(final long x, final long y) {
        final long r = x * y;

        // This uses the same two division checks as the int version. MIN_VALUE * -1 is caught by
        // the same pairing.
        if (x != 0 && y != 0 && (r / x != y || r / y != x)) {
            throw new ArithmeticException("integer overflow");
        }

        return r;
    }

    /**
     * Negate the argument,
     * throwing an exception if the result overflows an {@code int}.
     *
     * @param arg the value to negate
     * @return the result of the negation
     * @throws ArithmeticException if the result overflows an int
     * @see Math#negateExact(int)
     */
    public static int negateIntExact(final int arg) {
        // In two's complement, -MIN_VALUE is MIN_VALUE again, so this is the only value that
        // cannot be negated.
        if (arg == Integer.MIN_VALUE) {
            throw new ArithmeticException("integer overflow");
        }

        return -arg;
    }

    /**
     * Negate the argument,
     * throwing an exception if the result overflows a {@code long}.
     *
     * @param arg the value to negate
     * @return the result of the negation
     * @throws ArithmeticException if the result overflows a long
     * @see Math#negateExact(long)
     */
    public static long negateLongExact(final long arg) {
        if (arg == Long.MIN_VALUE) {
            throw new ArithmeticException("integer overflow");
        }

        return -arg;
    }

    /**
     * Returns the difference of the arguments,
     * throwing an exception if the result overflows an {@code int}.
     *
     * @param x the first value
     * @param y the second value to subtract from the first
     * @return the result
     * @throws ArithmeticException if the result overflows an int
     * @see Math#subtractExact(int, int)
     */
    public static int subtractIntExact(final int x, final int y) {
        final int r = x - y;

        // Subtraction overflows only when the operands differ in sign and the result's sign
        // differs from x. Example: MIN_VALUE - 1 wraps to MAX_VALUE.
        if (((x ^ y) & (x ^ r)) < 0) {
            throw new ArithmeticException("integer overflow");
        }

        return r;
    }

    /**
     * Returns the difference of the arguments,
     * throwing an exception if the result overflows a {@code long}.
     *
     * @param x the first value
     * @param y the second value to subtract from the first
     * @return the result
     * @throws ArithmeticException if the result overflows a long
     * @see Math#subtractExact(long, long)
     */
    public static long subtractLongExact(final long x, final long y) {
        final long r = x - y;

        if (((x ^ y) & (x ^ r)) < 0) {
            throw new ArithmeticException("integer overflow");
        }

        return r;
    }

    /**
     * Returns the value of the {@code long} argument;
     * throwing an exception if the value overflows an {@code int}.
     *
     * @param value the long value
     * @return the argument as an int
     * @throws ArithmeticException if the {@code argument} overflows an int
     * @see Math#toIntExact(long)
     */
    public static int toIntExact(final long value) {
        // The cast keeps the low 32 bits, and comparing it back to the long detects any loss.
        // Example: 2^31 casts to MIN_VALUE, which is not equal to the original.
        if ((int) value != value) {
            throw new ArithmeticException("integer overflow");
        }
        return (int) value;
    }
}
