/*
 * Holds a value computed by the given function through Kotlin's lazy, so the function runs on the
 * first read and later reads return the stored result. read ignores its scope argument. adapt
 * never yields a provider: it reports a Compose runtime error, and the throw after that call ends
 * the method if the call returns.
 */
package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.LazyKt;
import androidx.compose.runtime.ComposerKt;

@StabilityInferred(parameters = 0)
public final class LazyValueProvider<T> implements ValueAdapter<T> {
    @NotNull
    public final LazyValue lazy;

    public LazyValueProvider(@NotNull Function0<? extends T> value) {
        lazy = LazyKt.lazy(value);
    }

    @Override
    @NotNull
    public ValueProvider<T> adapt(@NotNull ValueKey<T> value) {
        ComposerKt.composeRuntimeError("Cannot produce a provider from a lazy value holder");
        throw new KotlinNothingValueException();
    }

    @Override
    public T read(@NotNull ValueScope value) {
        return getValue();
    }

    public final T getValue() {
        return (T) lazy.getValue();
    }
}
