/*
 * Contract that gives an int weight to each key-value pair.
 */
package unnamed;

@GwtCompatibleType
@NonNullElements
public interface Weigher<K, V> {
     int weigh(K key, V value);
}
