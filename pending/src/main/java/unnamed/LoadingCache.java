/*
 * Cache contract that loads values by key, singly or as an immutable map for many keys, adds a
 * concurrent map view and per-key refresh, and keeps apply only as a deprecated Function entry.
 */
package unnamed;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;

@GwtCompatibleAnnotation
public interface LoadingCache<K, V> extends Cache<K, V>, Function<K, V> {
     V get(K key) throws ExecutionException;

     V getUnchecked(K key);

     ImmutableMap<K, V> getAll(Iterable<? extends K> keys)
            throws ExecutionException;

    @Deprecated
    @Override
     V apply(K key);

    @Override
     ConcurrentMap<K, V> asMap();

     void refresh(K key);
}
