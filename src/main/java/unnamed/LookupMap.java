package unnamed;

import java.util.HashMap;

/**
 * Map of the receipt SDK (com.microblink) from a lookup key to the state of its lookup.
 */
public class LookupMap<K, V> extends HashMap<K, V> {
}
