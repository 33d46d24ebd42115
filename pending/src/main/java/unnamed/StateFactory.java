/*
 * Declares one factory for state holders, cache maps and memoized lookups, each built from
 * caller-supplied functions. Lazy-style holders come from a producer, optionally with a filter and
 * a setter callback. Cache maps are created empty, while lookup functions wrap a key-to-value
 * function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public interface StateFactory {

    /**
     * Both the producer and the extra T value must be non-null.
     */
    @NotNull
    <T> NonNullLazy<T> createState(@NotNull Function0<? extends T> producer,
                    @NotNull T securityPin);

    /**
     * Unlike the other function parameters, filter may be null; it maps a Boolean to a T.
     */
    @NotNull
    <T> NonNullLazy<T> createStateWithSetter(@NotNull Function0<? extends T> producer,
                              @Nullable Function1<? super Boolean, ? extends T> filter,
                              @NotNull Function1<? super T, Unit> onSet);

    @NotNull
    <K, V> MemoFunction<K, V> createLookup(@NotNull Function1<? super K, ? extends V> filter);

    @NotNull
    <K, V> CacheMap<K, V> createMap();

    @NotNull
    <T> NonNullLazy<T> createDerivedState(@NotNull Function0<? extends T> producer);

    <T> T evaluate(@NotNull Function0<? extends T> function0);

    /**
     * Only this factory returns NullableLazy; the other holder factories return NonNullLazy.
     */
    @NotNull
    <T> NullableLazy<T> createSnapshotState(@NotNull Function0<? extends T> producer);

    @NotNull
    <K, V> MutableCacheMap<K, V> createMutableMap();

    @NotNull
    <K, V> CachedFunction<K, V> createCachedLookup(@NotNull Function1<? super K, ? extends V> compute);
}
