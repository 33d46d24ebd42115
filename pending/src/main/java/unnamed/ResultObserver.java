/*
 * Callback contract for a stream of items: subscription start, each item, errors tied to their
 * subscription, and completion.
 */
package unnamed;

public interface ResultObserver<T> {
    void onSubscribe(Subscription<T> subscription);

    void onNext(Subscription<T> subscription, T item);

    void onError(Subscription<T> subscription, Throwable error);

    void onCompleted();
}
