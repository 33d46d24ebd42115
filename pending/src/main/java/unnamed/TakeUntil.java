/*
 * Holds back subscribing to source until other signals. subscribeActual subscribes only to other.
 * The first item or completion from other subscribes source through a CompletionObserver that
 * delivers to the downstream observer. An error from other goes straight downstream instead. The
 * done flag makes sure source is subscribed at most once, and it sends any later error to
 * RxJavaPlugins.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscription;

public final class TakeUntil<T, U> extends SingleSource<T> {

	public final ObservableSource2<T> source;

	public final ObservableSource<U> other;

	public TakeUntil(ObservableSource2<T> source, ObservableSource<U> other) {
		this.source = source;
		this.other = other;
	}

	@Override
	public void subscribeActual(SingleObserver<? super T> observer) {
		other.subscribe(new TakeUntilObserver<T, U>(observer, source));
	}

	public static final class TakeUntilObserver<T, U> extends AtomicReference<Disposable>
			implements FlowableSubscriber<U>, Disposable {

		private static final long serialVersionUID = -8565274649390031272L;

		final SingleObserver<? super T> actual;

		final ObservableSource2<T> source;

		Subscription upstream;

		boolean done;

		public TakeUntilObserver(SingleObserver<? super T> actual, ObservableSource2<T> source) {
			this.actual = actual;
			this.source = source;
		}

		@Override
		public void onSubscribe(Subscription s) {
			if (SubscriptionHelper.validate(this.upstream, s)) {
				this.upstream = s;

				actual.onSubscribe(this);

				// Requests without bound so other is never held back; only its first signal
				// matters.
				s.request(Long.MAX_VALUE);
			}
		}

		@Override
		public void onNext(U value) {
			// Other is no longer needed once it emits, so it is cancelled before source is
			// subscribed.
			upstream.cancel();
			onComplete();
		}

		@Override
		public void onError(Throwable e) {
			if (done) {
				RxJavaPlugins.onError(e);
				return;
			}
			done = true;
			actual.onError(e);
		}

		@Override
		public void onComplete() {
			if (done) {
				return;
			}
			done = true;

			source.subscribe(new CompletionObserver<T>(this, actual));
		}

		@Override
		public boolean isDisposed() {
			return DisposableHelper.isDisposed(get());
		}

		@Override
		public void dispose() {
			// Cancels other's subscription, then disposes whatever Disposable this reference
			// holds.
			upstream.cancel();
			DisposableHelper.dispose(this);
		}
	}
}
