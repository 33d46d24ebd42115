package com.ralrelix.sdk.prefs;

/**
 * Base class for a cache where an object is stored for a timeout, and after the timeout, any
 * checks of the cache will actually clear the cached data.
 */
public abstract class ExpiringCache<T> implements Cache<T> {
   public long maxAgeSeconds;
   public Cache<T> store;
   public Cache<Long> timestamps;
   public Class<T> type;

   public ExpiringCache(Class<T> type, long maxAgeSeconds, Cache<T> store,
      Cache<Long> timestamps) {
      this.maxAgeSeconds = maxAgeSeconds;
      this.store = store;
      this.timestamps = timestamps;
      this.type = type;
   }

   @Override
   public final void put(String key, T value) {
      store.put(key, value);
      // The timestamp is written after the value, in milliseconds since the epoch.
      timestamps.put(key, System.currentTimeMillis());
   }

   @Override
   public final void remove(String key) {
      store.remove(key);
      timestamps.remove(key);
   }

   @Override
   public final T get(String key, Class<T> type) {
      Long cachedTimestamp = timestamps.get(key, Long.class);
      if (cachedTimestamp != null) {
         long currentTime = System.currentTimeMillis();
         // A maxAgeSeconds below 1 disables expiry; a timestamp in the future, such as after a
         // clock change, also counts as fresh.
         if (maxAgeSeconds < 1 || currentTime <= cachedTimestamp) {
            return store.get(key, this.type);
         } else {
            // Age is rounded down to whole seconds, so with maxAgeSeconds 60 an entry aged 59.9
            // seconds is still returned.
            long age = (currentTime - cachedTimestamp) / 1000; // in seconds
            if (age < maxAgeSeconds) {
               return store.get(key, this.type);
            }
         }
      }

      // expired or no timestamp: clear the entry
      timestamps.remove(key);
      store.remove(key);

      return null;
   }

}
