/*
 * Key-value cache contract whose lookups may fail with ExecutionException, offering single and
 * bulk lookup, per-key refresh, and a ConcurrentMap view of its entries.
 */
package unnamed;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;

@ClassAnnotation1
@ClassAnnotation2
public interface ValueCache<K, V> extends LoadingCacheBase<K, V>, CacheWithMap<K, V> {
    V get(K key) throws ExecutionException;

    V getUnchecked(K key);

    ImmutableMap<K, V> getAll(Iterable<? extends K> keys) throws ExecutionException;

    @Override
    @Deprecated
    V apply(K key);

    void refresh(K key);

    @Override
    ConcurrentMap<K, V> asMap();
}
