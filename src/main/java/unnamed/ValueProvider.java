package unnamed;

/**
 * Supplies a value.
 *
 * @param <T> The value's type.
 */
public interface ValueProvider<T> {
    /**
     * Retrieves the value for this provider.
     *
     * @return The value.
     */
    T get();
}
