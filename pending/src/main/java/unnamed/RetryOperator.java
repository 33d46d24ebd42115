/*
 * Resubscribes to its source after each error for as long as a predicate, given the retry count
 * and the error, accepts it; otherwise the error passes on. Values and completion go straight to
 * the downstream observer. One SwappableDisposable given downstream holds the current attempt's
 * subscription, so disposing it cancels that attempt and stops further retries.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.disposables.Disposable;

public final class RetryOperator<T> extends UpstreamOperator<T, T> {
    public final BiCondition<? super Integer, ? super Throwable> predicate;

    public RetryOperator(ObservableStream<T> source, BiCondition<? super Integer, ? super Throwable> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(StreamObserver<? super T> observer) {
        SwappableDisposable sa = new SwappableDisposable();
        observer.onSubscribe(sa);
        new RetryOperator.RetrySubscriber(observer, this.predicate, sa, this.source).subscribeNext();
    }

    public static final class RetrySubscriber<T> extends AtomicInteger implements StreamObserver<T> {
        private static final long serialVersionUID = -7098360935104053232L;
        final StreamObserver<? super T> actual;
        final SwappableDisposable sa;
        final ObservableSource<? extends T> source;
        final BiCondition<? super Integer, ? super Throwable> predicate;
        int retries;

        public RetrySubscriber(StreamObserver<? super T> actual, BiCondition<? super Integer, ? super Throwable> predicate, SwappableDisposable sa, ObservableSource<? extends T> source) {
            this.actual = actual;
            this.sa = sa;
            this.source = source;
            this.predicate = predicate;
        }

        /**
         * The AtomicInteger counts pending resubscribe requests. Only the call that raises it from
         * 0 runs the loop; a request made during source.subscribe, such as a synchronous error,
         * only raises the count. Trace: the count goes 0 to 1 and the loop subscribes; an error
         * raises it to 2; addAndGet(-1) leaves 1, so the loop subscribes again instead of
         * recursing.
         */
        public void subscribeNext() {
            if (this.getAndIncrement() == 0) {
                int missed = 1;

                while(!this.sa.isDisposed()) {
                    this.source.subscribe(this);
                    missed = this.addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                }
            }

        }

        @Override
        public void onSubscribe(Disposable s) {
            this.sa.replace(s);
        }

        @Override
        public void onNext(T t) {
            this.actual.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            boolean b;
            try {
                // The count is incremented before the test, so the first failure is tested with 1.
                b = this.predicate.test(++this.retries, t);
            } catch (Throwable ex) {
                Exceptions2.throwIfFatal(ex);
                this.actual.onError(new CompositeException(new Throwable[]{t, ex}));
                return;
            }

            if (!b) {
                this.actual.onError(t);
            } else {
                this.subscribeNext();
            }

        }

        @Override
        public void onComplete() {
            this.actual.onComplete();
        }
    }
}
