/*
 * Supplies a long taken from ThreadSafePublication with a fixed argument.
 */
package unnamed;

public final class LongConstants {
    public static final long getASmallLong() {
        return ThreadSafePublication.getASmallValue(1308617531);
    }
}
