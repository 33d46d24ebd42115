/*
 * Gathers Closeable resources and closes them in reverse order of registration, so that one
 * failure is reported and any others are attached to it or logged. Callers register resources as
 * they open them. If an exception is caught, they pass it to one of the rethrow methods, which
 * records it in thrown. They then call close, typically from a finally block. close reads thrown.
 * When it is set, every close failure goes to the suppressor and close throws nothing. When it is
 * null, the first close failure becomes the one reported and any later failures go to the
 * suppressor.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.logging.Level;

@GwtIncompatibleAnnotation
@MarkerAnnotation2
public final class Closer implements Closeable {
    // Attaches suppressed exceptions via addSuppressed when available, otherwise logs them.
    public static final Suppressor DEFAULT_SUPPRESSOR = ReflectiveSuppressor.isAddSuppressedAvailable() ? ReflectiveSuppressor.INSTANCE : LoggingSuppressor.INSTANCE;
    /**
     * Used as a stack: addFirst and removeFirst give last-registered, first-closed order.
     */
    public final Deque<Closeable> stack = new ArrayDeque<>(4);
    @MarkerAnnotation
    public final Suppressor suppressor;
    /**
     * Stays null until a rethrow method records the caller's exception.
     */
    @NullableDecl
    public Throwable thrown;

    @MarkerAnnotation
    public static final class LoggingSuppressor implements Suppressor {
        public static final LoggingSuppressor INSTANCE = new LoggingSuppressor();

        @Override
        public void suppress(Closeable closeable, Throwable thrown, Throwable suppressed) {
            CloseableLogging.logger.log(Level.WARNING, "Suppressing exception thrown when closing " + closeable, suppressed);
        }
    }

    @MarkerAnnotation
    public interface Suppressor {
        void suppress(Closeable closeable, Throwable thrown, Throwable suppressed);
    }

    @MarkerAnnotation
    public static final class ReflectiveSuppressor implements Suppressor {
        public static final Method ADD_SUPPRESSED_METHOD = getAddSuppressedMethod();
        public static final ReflectiveSuppressor INSTANCE = new ReflectiveSuppressor();

        public static Method getAddSuppressedMethod() {
            try {
                Class[] parameterTypes = {Throwable.class};
                return Throwable.class.getMethod("addSuppressed", parameterTypes);
            } catch (Throwable lookupFailure) {
                // A null here makes isAddSuppressedAvailable false, so DEFAULT_SUPPRESSOR falls
                // back to logging.
                return null;
            }
        }

        public static boolean isAddSuppressedAvailable() {
            return ADD_SUPPRESSED_METHOD != null;
        }

        @Override
        public void suppress(Closeable closeable, Throwable thrown, Throwable suppressed) {
            // Throwable.addSuppressed rejects an exception suppressing itself, so that case is
            // skipped.
            if (thrown != suppressed) {
                try {
                    ADD_SUPPRESSED_METHOD.invoke(thrown, new Object[]{suppressed});
                } catch (Throwable invokeFailure) {
                    // If the reflective call fails, the suppressed exception is logged instead of
                    // being lost.
                    LoggingSuppressor.INSTANCE.suppress(closeable, thrown, suppressed);
                }
            }
        }
    }

    @MarkerAnnotation
    public Closer(Suppressor suppressor) {
        this.suppressor = NullChecks.checkNotNull(suppressor);
    }

    public static Closer create() {
        return new Closer(DEFAULT_SUPPRESSOR);
    }

    @CanIgnoreReturnValueAnnotation
    public <C extends Closeable> C register(@NullableAnnotation C c) {
        // A null is not stacked but is still returned, so the call can wrap a constructor result
        // directly.
        if (c != null) {
            this.stack.addFirst(c);
        }
        return c;
    }

    /**
     * Always ends by throwing. The return type lets callers write "throw closer.rethrow(e)" so the
     * compiler sees the branch ends.
     */
    public RuntimeException rethrow(Throwable thrown) throws IOException {
        NullChecks.checkNotNull(thrown);
        this.thrown = thrown;
        ThrowablePropagation.propagateIfInstanceOf(thrown, IOException.class);
        throw new RuntimeException(thrown);
    }

    @Override
    public void close() throws IOException {
        Throwable throwable = this.thrown;
        while (!this.stack.isEmpty()) {
            Closeable closeable = this.stack.removeFirst();
            try {
                closeable.close();
            } catch (Throwable closeFailure) {
                // Example: A, B and C are registered and nothing is recorded. C closes first and
                // fails, so its failure becomes primary. If A then fails, A's failure goes to the
                // suppressor with C's as the main throwable.
                if (throwable == null) {
                    throwable = closeFailure;
                } else {
                    this.suppressor.suppress(closeable, throwable, closeFailure);
                }
            }
        }
        // When thrown is set, the caller's rethrow already surfaced it, so close does not throw.
        // An IOException is meant to propagate as is, and anything else reaching the next line is
        // wrapped in an AssertionError.
        if (this.thrown == null && throwable != null) {
            ThrowablePropagation.propagateIfInstanceOf(throwable, IOException.class);
            throw new AssertionError(throwable);
        }
    }

    public <X extends Exception> RuntimeException rethrowAs(Throwable thrown, Class<X> declaredType) throws IOException, X {
        NullChecks.checkNotNull(thrown);
        this.thrown = thrown;
        ThrowablePropagation.propagateIfInstanceOf(thrown, IOException.class);
        ThrowablePropagation.propagateIfInstanceOf(thrown, declaredType);
        throw new RuntimeException(thrown);
    }

    public <X1 extends Exception, X2 extends Exception> RuntimeException rethrowAsTwo(Throwable thrown, Class<X1> declaredType1, Class<X2> declaredType2) throws IOException, X1, X2 {
        NullChecks.checkNotNull(thrown);
        this.thrown = thrown;
        ThrowablePropagation.propagateIfInstanceOf(thrown, IOException.class);
        ThrowablePropagation.propagateIfInstanceOfEither(thrown, declaredType1, declaredType2);
        throw new RuntimeException(thrown);
    }
}
