/*
 * Turns a Source into a blocking Iterable. Each iterator subscribes to the materialized stream, so
 * values, the error and completion all arrive as Notification objects. The observer keeps only the
 * newest unread notification and releases a permit when its slot goes from empty to filled.
 * hasNext waits on that permit and moves the notification into current, and next hands out its
 * value. A notification that arrives before the consumer reads replaces the unread one, so
 * intermediate values can be skipped.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Notification;
import io.reactivex.observers.DisposableObserver;

public final class BlockingIterable<T> implements Iterable<T> {
    public final Source<T> source;

    public BlockingIterable(Source<T> source) {
        this.source = source;
    }

    @Override
    public Iterator<T> iterator() {
        BlockingIterator<T> it = new BlockingIterator<T>();
        // Every call to iterator creates its own subscription.
        Stream.wrap(source).materialize().subscribe(it);
        return it;
    }

    // keeps only the latest signal; hasNext blocks until one arrives
    public static final class BlockingIterator<T> extends DisposableObserver<Notification<T>> implements Iterator<T> {
        public final Semaphore available = new Semaphore(0);
        public final AtomicReference<Notification<T>> value = new AtomicReference<Notification<T>>();

        public Notification<T> current;

        @Override
        public void onNext(Notification<T> t) {
            // A permit is released only when the slot goes from empty to filled, so an overwritten
            // notification adds no extra permit.
            if (value.getAndSet(t) == null) {
                available.release();
            }
        }

        @Override
        public void onError(Throwable e) {
            ErrorHooks.onError(e);
        }

        @Override
        public void onComplete() {
            // ignored
        }

        @Override
        public boolean hasNext() {
            // An error stays in current, so every later call rethrows it.
            if (current != null && current.isOnError()) {
                throw ExceptionUtil.wrap(current.getError());
            }
            if (current == null) {
                try {
                    BlockingCheck.verifyNonBlocking();
                    available.acquire();
                    Notification<T> n = value.getAndSet(null);
                    current = n;
                    if (n.isOnError()) {
                        throw ExceptionUtil.wrap(n.getError());
                    }
                } catch (InterruptedException ex) {
                    // On interruption the subscription is disposed and the interrupt is stored as
                    // an error, so later calls rethrow it.
                    dispose();
                    current = Notification.createOnError(ex);
                    throw ExceptionUtil.wrap(ex);
                }
            }
            // A completion notification stays in current, so later calls keep returning false
            // without blocking.
            return current.isOnNext();
        }

        @Override
        public T next() {
            if (hasNext()) {
                T v = current.getValue();
                // Clearing current makes the next hasNext wait for a fresh notification.
                current = null;
                return v;
            }
            throw new NoSuchElementException();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Read-only iterator.");
        }
    }
}
