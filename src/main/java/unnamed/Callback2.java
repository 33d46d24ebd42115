package unnamed;

/**
 * Callback for the result of a request.
 *
 * @param <T> The type of return value
 */
public interface Callback2<T> {

  /**
   * Called on success
   *
   * @param value The result for this request
   */
  void onSuccess(T value);

  /**
   * Called on error
   *
   * @param e Exception from this request
   */
  void onError(Exception e);
}
