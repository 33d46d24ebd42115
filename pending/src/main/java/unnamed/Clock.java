/*
 * Supplies the current time in milliseconds behind a replaceable interface.
 */
package unnamed;

public interface Clock {
    long currentTimeMillis();
}
