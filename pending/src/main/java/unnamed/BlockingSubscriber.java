/*
 * Keeps the most recent onNext value for a blocking wait. An error drops that value, stores the
 * exception and releases the waiter.
 */
package unnamed;

import io.reactivex.internal.subscribers.BlockingBaseSubscriber;

public final class BlockingSubscriber<T> extends BlockingBaseSubscriber<T> {
    @Override
    public void onNext(T value) {
        this.value = value;
    }

    @Override
    public void onError(Throwable e) {
        value = null;
        this.error = e;
        countDown();
    }
}
