/*
 * Turns every event from the source into a Signal item: values become next signals, and completion
 * or an error each become one last signal followed by a plain downstream onComplete, so this
 * subscriber never calls downstream onError. MaterializeSubscriber passes itself downstream as the
 * disposable and forwards dispose and isDisposed to the upstream stored in onSubscribe.
 */
package unnamed;

public final class MaterializeOperator<T> extends UpstreamOperator<T, Signal<T>>
{
    public MaterializeOperator(final Source<T> source)
    {
        super(source);
    }

    @Override
    public void subscribeActual(final EventObserver<? super Signal<T>> downstream)
    {
        this.source.subscribe(new MaterializeSubscriber<>(downstream));
    }

    public static final class MaterializeSubscriber<T> implements EventObserver<T>, DisposableResource
    {
        public final EventObserver<? super Signal<T>> downstream;

        public DisposableResource upstream;

        public MaterializeSubscriber(final EventObserver<? super Signal<T>> downstream)
        {
            this.downstream = downstream;
        }

        @Override
        public void dispose()
        {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed()
        {
            return this.upstream.isDisposed();
        }

        @Override
        public void onComplete()
        {
            final Signal<T> completion = Signal.complete();

            this.downstream.onNext(completion);
            this.downstream.onComplete();
        }

        @Override
        public void onError(final Throwable throwable)
        {
            final Signal<T> completion = Signal.error(throwable);

            this.downstream.onNext(completion);
            this.downstream.onComplete();
        }

        @Override
        public void onNext(final T value)
        {
            this.downstream.onNext(Signal.next(value));
        }

        @Override
        public void onSubscribe(final DisposableResource upstream)
        {
            // Takes the upstream only when DisposableChecks.validate accepts it against the
            // current field, which is null before the first call; otherwise downstream onSubscribe
            // is skipped.
            if (DisposableChecks.validate(this.upstream, upstream))
            {
                this.upstream = upstream;

                this.downstream.onSubscribe(this);
            }
        }
    }
}
