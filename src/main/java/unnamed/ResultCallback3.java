package unnamed;

/**
 * @param <T> - succses type
 */
public interface ResultCallback3<T> {
    /**
     * Called with the result when the call succeeds.
     */
    void onSuccess(T response);
    void onError(Exception exception);
}
