package unnamed;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EndConsumerHelper;

/**
 * An abstract {@link StreamObserver} that keeps its upstream {@link Disposable3}
 * and can dispose it.
 *
 * <p>Use {@link #onStart()} to perform initialization.
 */
public abstract class DisposableObserverBase<T> implements Observer<T> {

    public Disposable upstream;

    @Override
    public final void onSubscribe(@NonNull Disposable d) {
        // onStart runs only when validate returns true; otherwise upstream keeps its earlier value
        // and d is not stored.
        if (EndConsumerHelper.validate(upstream, d, getClass())) {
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
        Disposable d = upstream;
        // Upstream is swapped to DISPOSED before dispose is called, so any later read sees
        // DISPOSED.
        upstream = DisposableHelper.DISPOSED;
        d.dispose();
    }
}
