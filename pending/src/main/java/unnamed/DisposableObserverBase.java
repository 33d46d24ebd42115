package unnamed;

/**
 * An abstract {@link StreamObserver} that keeps its upstream {@link Disposable3}
 * and can dispose it.
 *
 * <p>Use {@link #onStart()} to perform initialization.
 */
public abstract class DisposableObserverBase<T> implements StreamObserver<T> {

    public Disposable3 upstream;

    @Override
    public final void onSubscribe(@NonNullMarker Disposable3 d) {
        // onStart runs only when validate returns true; otherwise upstream keeps its earlier value
        // and d is not stored.
        if (SubscriptionValidator.validate(upstream, d, getClass())) {
            upstream = d;

            onStart();
        }
    }

    /**
     * Called once the single upstream {@link Disposable3} is set via {@code onSubscribe}.
     */
    public void onStart() {
    }

    /**
     * Cancels the upstream's disposable.
     */
    public final void disposeUpstream() {
        Disposable3 d = upstream;
        // Upstream is swapped to DISPOSED before dispose is called, so any later read sees
        // DISPOSED.
        upstream = DisposalState.DISPOSED;
        d.dispose();
    }
}
