/*
 * Caches the first value a delegate Provider returns and hands that same object back from every
 * later get(), using double-checked locking on a volatile field; the delegate reference is cleared
 * once a value is stored. The static factories avoid wrapping an instance twice.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.Lazy;

public final class DoubleCheckProvider<T> implements Provider<T>, Lazy<T> {

    /**
     * A sentinel rather than null marks the empty state, so a null result can also be cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider<T> delegate;

    public DoubleCheckProvider(Provider<T> provider) {
        this.delegate = provider;
    }

    public static <P extends Provider<T>, T> Lazy<T> lazy(P p) {
        if (p instanceof Lazy) {
            return (Lazy) p;
        }
        return new DoubleCheckProvider<>(Preconditions.checkNotNull(p));
    }

    public static <P extends Provider<T>, T> Provider<T> wrapProvider(P p) {
        Preconditions.checkNotNull(p);
        return p instanceof DoubleCheckProvider ? p : new DoubleCheckProvider<>(p);
    }

    private static Object checkReentrantResult(Object obj, Object obj2) {
        // If the delegate re-entered get() on the same thread and stored a value, the outer result
        // must be that same object, else a circular dependency is reported.
        if (obj == UNINITIALIZED || obj == obj2) {
            return obj2;
        }
        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj + " & " + obj2 + ". This is likely due to a circular dependency.");
    }

    @Override
    public T get() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            // Double-checked initialization; the delegate is released once the value is cached.
            synchronized (this) {
                obj = this.instance;
                if (obj == obj2) {
                    obj = this.delegate.get();
                    this.instance = checkReentrantResult(this.instance, obj);
                    this.delegate = null;
                }
            }
        }
        return (T) obj;
    }
}
