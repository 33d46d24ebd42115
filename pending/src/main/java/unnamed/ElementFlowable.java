/*
 * Emits, as a Single, the element at a zero-based index of a Flowable. If the source completes
 * first, it emits the default value, or a NoSuchElementException when there is no default. Each
 * subscription wraps the observer in an ElementSubscriber, which requests everything, counts items
 * and cancels upstream once it reaches the index. fuseToFlowable lets RxJava turn this Single back
 * into a Flowable operator with the same arguments.
 */
package unnamed;

import java.util.NoSuchElementException;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.internal.operators.flowable.FlowableElementAt;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

public final class ElementFlowable<T> extends Single<T> implements FuseToFlowable<T>
{
    public final Flowable<T> source;
    public final long index;
    public final T defaultValue;

    public ElementFlowable(final Flowable<T> source, final long index, final T defaultValue) {
        this.source = source;
        this.index = index;
        this.defaultValue = defaultValue;
    }

    @Override
    public void subscribeActual(final SingleObserver<? super T> observer) {
        this.source.subscribe(new ElementSubscriber<>(observer, this.index, this.defaultValue));
    }

    @Override
    public Flowable<T> fuseToFlowable() {
        // The true flag makes the Flowable form signal an error, not an empty completion, when the
        // source is too short and there is no default, matching onComplete below.
        return RxJavaPlugins.onAssembly(new FlowableElementAt<>(this.source, this.index, this.defaultValue, true));
    }

    public static final class ElementSubscriber<T> implements FlowableSubscriber<T>, Disposable
    {
        public Subscription upstream;
        /**
         * Number of items seen before the current one; starts at zero.
         */
        public long count;
        /**
         * Set once a terminal signal has gone downstream; after that, later items are dropped and
         * later errors go to RxJavaPlugins.
         */
        public boolean done;
        public final SingleObserver<? super T> downstream;
        public final long targetIndex;
        public final T defaultValue;

        public ElementSubscriber(final SingleObserver<? super T> downstream, final long targetIndex, final T defaultValue) {
            this.downstream = downstream;
            this.targetIndex = targetIndex;
            this.defaultValue = defaultValue;
        }

        @Override
        public void dispose() {
            this.upstream.cancel();
            this.upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onComplete() {
            this.upstream = SubscriptionHelper.CANCELLED;
            if (!this.done) {
                this.done = true;
                final T defaultValue = this.defaultValue;
                if (defaultValue != null) {
                    this.downstream.onSuccess(defaultValue);
                }
                else {
                    this.downstream.onError(new NoSuchElementException());
                }
            }
        }

        @Override
        public void onError(final Throwable t) {
            if (this.done) {
                RxJavaPlugins.onError(t);
                return;
            }
            this.done = true;
            this.upstream = SubscriptionHelper.CANCELLED;
            this.downstream.onError(t);
        }

        @Override
        public void onNext(final T t) {
            if (this.done) {
                return;
            }
            // The count is compared before it is advanced. With targetIndex 2 and items a, b, c,
            // item a raises count to 1 and b raises it to 2, so c is emitted.
            final long count = this.count;
            if (count == this.targetIndex) {
                this.done = true;
                this.upstream.cancel();
                this.upstream = SubscriptionHelper.CANCELLED;
                this.downstream.onSuccess(t);
                return;
            }
            this.count = count + 1L;
        }

        @Override
        public void onSubscribe(final Subscription upstream) {
            if (SubscriptionHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;
                this.downstream.onSubscribe(this);
                // Demand is unbounded because every item up to the index has to be received in
                // order to be counted.
                upstream.request(Long.MAX_VALUE);
            }
        }
    }
}
