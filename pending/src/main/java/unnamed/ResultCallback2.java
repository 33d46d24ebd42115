/*
 * A set of callbacks for an operation's messages, errors, cancellation, completion and result.
 */
package unnamed;

public interface ResultCallback2 {
  void onMessage(String message);
  void onError(Exception exception);
  void onCancel();
  void onComplete();
  void onResult(CallbackResult o);
}
