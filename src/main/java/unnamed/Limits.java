/*
 * Holds one shared constant, a default capacity of 16.
 */
package unnamed;

public final class Limits {
    public static final int defaultCapacity = 16;
}
