/*
 * Resolves string keys to string values from either a map, whose values are turned into strings
 * with toString, or JVM system properties. The static factories return a new map-backed lookup or
 * one of two shared instances; EMPTY wraps a null map, so it returns null for every key.
 */
package unnamed;

import java.util.Map;

@Deprecated
public abstract class ValueLookup<V> {
    public static <V> ValueLookup<V> fromMap(Map<String, V> dictionary) {
        return new MapValueLookup<>(dictionary);
    }

    public static ValueLookup<?> empty() {
        return EMPTY;
    }

    public static ValueLookup<String> systemProperties() {
        return SYSTEM;
    }

    public abstract String lookup(String key);

    public static class MapValueLookup<V> extends ValueLookup<V> {
        public final Map<String, V> map;

        public MapValueLookup(Map<String, V> map) {
            this.map = map;
        }

        @Override
        public String lookup(String key) {
            V res;
            Map<String, V> map2 = this.map;
            // A null map, a missing key and a key mapped to null all return null; for example, a
            // stored value 42 is returned as "42".
            if (map2 == null || (res = map2.get(key)) == null) {
                return null;
            }
            return res.toString();
        }
    }

    public static class SystemPropertyLookup extends ValueLookup<String> {
        private SystemPropertyLookup() {
        }

        @Override
        public String lookup(String key) {
            // An empty key returns null before System.getProperty is called, since that method
            // rejects an empty key with an exception; a SecurityException likewise yields null.
            if (key.isEmpty()) {
                return null;
            }
            try {
                return System.getProperty(key);
            } catch (SecurityException e) {
                return null;
            }
        }
    }

    public static final ValueLookup<String> EMPTY = new MapValueLookup(null);
    public static final ValueLookup<String> SYSTEM = new SystemPropertyLookup();
}
