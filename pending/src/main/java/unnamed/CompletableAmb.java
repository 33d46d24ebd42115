/*
 * Signals the downstream observer with the first terminal event among several Completable sources,
 * taken from an array or, when that is null, an iterable. All sources share one AmbObserver, whose
 * AtomicBoolean lets only the first onComplete or onError through; the winner disposes the
 * CompositeDisposable holding every source's subscription. Errors arriving after a winner go to
 * RxJavaPlugins.onError.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class CompletableAmb extends Completable {

    private final Dispatcher[] sources;

    public final Iterable<? extends Dispatcher> sourceIterable;

    public CompletableAmb(Dispatcher[] dispatcherArr, Iterable<? extends Dispatcher> iterable) {
        this.sources = dispatcherArr;
        this.sourceIterable = iterable;
    }

    @Override
    public void subscribeActual(CompletableObserver completableObserver) {
        int i;
        Dispatcher[] dispatcherArr = this.sources;
        if (dispatcherArr == null) {
            // Iterable sources are copied into an array that starts at 8 slots and grows by a
            // quarter when full: 8 → 10 → 12 → 15.
            dispatcherArr = new Dispatcher[8];
            try {
                i = 0;
                for (Dispatcher dispatcher : this.sourceIterable) {
                    // A null element or a throwing iterator ends the call with an error before any
                    // source is subscribed.
                    if (dispatcher == null) {
                        CompletableUtils.error(new NullPointerException("One of the sources is null"), completableObserver);
                        return;
                    }
                    if (i == dispatcherArr.length) {
                        Dispatcher[] grown = new Dispatcher[((i >> 2) + i)];
                        System.arraycopy(dispatcherArr, 0, grown, 0, i);
                        dispatcherArr = grown;
                    }
                    dispatcherArr[i] = dispatcher;
                    i++;
                }
            } catch (Throwable th) {
                Exceptions2.throwIfFatal(th);
                CompletableUtils.error(th, completableObserver);
                return;
            }
        } else {
            i = dispatcherArr.length;
        }
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        // Downstream gets the disposable before any source is subscribed, so the isDisposed check
        // below stops subscribing once a source has already won or downstream has disposed.
        completableObserver.onSubscribe(compositeDisposable);
        AtomicBoolean atomicBoolean = new AtomicBoolean();
        AmbObserver ambObserver = new AmbObserver(atomicBoolean, compositeDisposable, completableObserver);
        for (int i2 = 0; i2 < i; i2++) {
            Dispatcher dispatcher2 = dispatcherArr[i2];
            if (compositeDisposable.isDisposed()) {
                return;
            }
            if (dispatcher2 == null) {
                NullPointerException nullPointerException = new NullPointerException("One of the sources is null");
                // A null array entry fails downstream only if no source has finished yet;
                // otherwise the error goes to the global handler.
                if (!atomicBoolean.compareAndSet(false, true)) {
                    RxJavaPlugins.onError(nullPointerException);
                    return;
                } else {
                    compositeDisposable.dispose();
                    completableObserver.onError(nullPointerException);
                    return;
                }
            }
            dispatcher2.dispatch(ambObserver);
        }
        // With no sources nothing could ever fire, so complete at once.
        if (i == 0) {
            completableObserver.onComplete();
        }
    }

    /**
     * One instance is passed to every source, so done and disposables are shared by all of them.
     */
    public static final class AmbObserver implements CompletableObserver {

        public final AtomicBoolean done;

        public final CompositeDisposable disposables;

        public final CompletableObserver downstream;

        public AmbObserver(AtomicBoolean atomicBoolean, CompositeDisposable compositeDisposable,
                           CompletableObserver completableObserver) {
            this.done = atomicBoolean;
            this.disposables = compositeDisposable;
            this.downstream = completableObserver;
        }

        @Override
        public void onComplete() {
            // Completions after a winner are dropped silently.
            if (this.done.compareAndSet(false, true)) {
                this.disposables.dispose();
                this.downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable th) {
            if (this.done.compareAndSet(false, true)) {
                this.disposables.dispose();
                this.downstream.onError(th);
                return;
            }
            RxJavaPlugins.onError(th);
        }

        @Override
        public void onSubscribe(Disposable disposable3) {
            // Collected so the winning event cancels the other sources.
            this.disposables.add(disposable3);
        }
    }
}
