/*
 * Applies a mapper function to each item from an upstream source before it goes downstream.
 * subscribeActual wraps the downstream in a conditional or a plain wrapper, depending on its type.
 * Both wrappers map in onNext and send any thrown exception to fail. In a fusion mode they map
 * lazily inside poll instead.
 */
package unnamed;

public final class FlowableMap<T, U> extends AbstractFlowableWithUpstream<T, U> {
    public final Function<? super T, ? extends U> mapper;

    public FlowableMap(Observable<T> source, Function<? super T, ? extends U> mapper2) {
        super(source);
        this.mapper = mapper2;
    }

    @Override
    public void subscribeActual(Observer2<? super U> s) {
        // A conditional downstream gets the conditional wrapper, so its tryOnNext answer passes
        // back up unchanged.
        if (s instanceof ConditionalSubscriber) {
            this.source.subscribe(new MapConditionalSubscriber((ConditionalSubscriber) s, this.mapper));
        } else {
            this.source.subscribe(new MapSubscriber(s, this.mapper));
        }
    }

    public static final class MapSubscriber<T, U> extends BaseSubscriber<T, U> {
        public final Function<? super T, ? extends U> mapper;

        public MapSubscriber(Observer2<? super U> actual, Function<? super T, ? extends U> mapper2) {
            super(actual);
            this.mapper = mapper2;
        }

        @Override
        public void onNext(T item) {
            // Items arriving after done is set are dropped.
            if (!this.done) {
                // In a fusion mode the downstream pulls values through poll, so onNext only
                // signals with null, and the mapping happens in poll.
                if (this.fusionMode != 0) {
                    this.downstream.onNext(null);
                    return;
                }
                U value;
                try {
                    // The mapper call and the null check share one try, so a failure in either
                    // ends the stream through fail and never reaches the downstream.
                    value = Objects2.requireNonNull(this.mapper.apply(item), "The mapper function returned a null value.");
                } catch (Throwable ex) {
                    fail(ex);
                    return;
                }
                this.downstream.onNext(value);
            }
        }

        @Override
        @NullableValue
        public U poll() throws Exception {
            // An empty queue gives null, which the caller reads as no item. Mapper exceptions
            // propagate, since poll declares throws Exception.
            T t = this.queue.poll();
            if (t != null) {
                return Objects2.requireNonNull(this.mapper.apply(t), "The mapper function returned a null value.");
            }
            return null;
        }

        @Override
        public int requestFusion(int mode) {
            // The mapper adds no restriction of its own, so negotiation is left wholly to the base
            // helper.
            return fuse(mode);
        }
    }

    public static final class MapConditionalSubscriber<T, U> extends BaseConditionalSubscriber<T, U> {
        public final Function<? super T, ? extends U> mapper;

        public MapConditionalSubscriber(ConditionalSubscriber<? super U> actual, Function<? super T, ? extends U> mapper2) {
            super(actual);
            this.mapper = mapper2;
        }

        @Override
        public boolean tryOnNext(T item) {
            // Answers false after termination, so the item counts as not consumed.
            if (this.done) {
                return false;
            }
            U value;
            try {
                value = Objects2.requireNonNull(this.mapper.apply(item), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                fail(ex);
                // Answers true even though the item was lost, because the stream has already ended
                // through fail.
                return true;
            }
            // The downstream's accept-or-reject answer is returned as is.
            return this.downstream.tryOnNext(value);
        }

        @Override
        public void onNext(T item) {
            // Same logic as MapSubscriber.onNext, for upstreams that emit through the plain path.
            if (!this.done) {
                if (this.fusionMode != 0) {
                    this.downstream.onNext(null);
                    return;
                }
                U value;
                try {
                    value = Objects2.requireNonNull(this.mapper.apply(item), "The mapper function returned a null value.");
                } catch (Throwable ex) {
                    fail(ex);
                    return;
                }
                this.downstream.onNext(value);
            }
        }

        @Override
        @NullableValue
        public U poll() throws Exception {
            T t = this.queue.poll();
            if (t != null) {
                return Objects2.requireNonNull(this.mapper.apply(t), "The mapper function returned a null value.");
            }
            return null;
        }

        @Override
        public int requestFusion(int mode) {
            return fuse(mode);
        }
    }
}
