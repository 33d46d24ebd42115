/*
 * Declares a coroutine context element that handles exceptions, found in a context through the
 * singleton Key. DefaultImpls provides static forms of fold, get, minusKey and plus for callers
 * that cannot use interface default methods. Each one forwards to the standard Element
 * implementation, passing the element as $this.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public interface ElementDefaults extends CoroutineContext.Element {
    @NotNull
    public static final Key KEY = Key.INSTANCE;

    /**
     * There is a single key instance, so a context lookup with KEY returns the installed element
     * of this type.
     */
    public static final class Key implements CoroutineContext.Key<ElementDefaults> {
        public static final Key INSTANCE = new Key();
    }

    /**
     * Implementations receive the throwable together with the coroutine context the caller passes.
     */
    void handleException(@NotNull CoroutineContext coroutineContext, @NotNull Throwable throwable);

    public static final class DefaultImpls {
        public static <R> R fold(
                @NotNull ElementDefaults $this,
                R initial,
                @NotNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2
        ) {
            return CoroutineContext.Element.DefaultImpls.fold($this, initial, function2);
        }

        @Nullable
        public static <E extends CoroutineContext.Element> E get(@NotNull ElementDefaults $this, @NotNull CoroutineContext.Key<E> key) {
            return CoroutineContext.Element.DefaultImpls.get($this, key);
        }

        @NotNull
        public static CoroutineContext minusKey(@NotNull ElementDefaults $this, @NotNull CoroutineContext.Key<?> key) {
            return CoroutineContext.Element.DefaultImpls.minusKey($this, key);
        }

        @NotNull
        public static CoroutineContext plus(@NotNull ElementDefaults $this, @NotNull CoroutineContext context) {
            return CoroutineContext.Element.DefaultImpls.plus($this, context);
        }
    }
}
