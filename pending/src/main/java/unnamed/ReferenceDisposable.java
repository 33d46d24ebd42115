package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;

/**
 * A Disposable container that manages a resource referenced by
 * an AtomicReference, and calls an abstract Consumer of that resource
 * when it is disposed.
 *
 * @param <T> the contained resource type
 */
public abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {

	private static final long serialVersionUID = 6537757548749041217L;

	public ReferenceDisposable(T value) {
		// Null is rejected because a null reference is what marks this object as disposed.
		super(ObjectHelper.requireNonNull(value, "value is null"));
	}

	@Override
	public final void dispose() {
		// The plain read skips the write once already disposed. getAndSet lets only one caller
		// take the value, so disposeValue runs at most once.
		if (get() != null) {
			T value = getAndSet(null);
			if (value != null) {
				disposeValue(value);
			}
		}
	}

	@Override
	public final boolean isDisposed() {
		return get() == null;
	}

	/**
	 * Called with the non-null resource.
	 *
	 * @param value the resource
	 */
	public abstract void disposeValue(@NonNull T value);
}
