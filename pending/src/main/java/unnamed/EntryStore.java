/*
 * Declares a keyed store of entries with a timestamp per key, bulk put, get and remove, key
 * listing and size; it is marked for worker threads and is Closeable, so holders release it with
 * close().
 */
package unnamed;

import java.io.Closeable;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

@WorkerThread
public interface EntryStore extends Closeable {

   boolean contains(StoreKey key);

   long getTimestamp(StoreKey key);

   void putAll(Iterable<StoredEntry> entries);

   Iterable<StoredEntry> getAll(StoreKey key);

   void removeAll(Iterable<StoredEntry> entries);

   Iterable<StoreKey> keys();

   /**
    * Returns null when no entry matches.
    */
   @Nullable
   StoredEntry lookup(StoreKey key, EntryPayload payload);

   int size();

   void setTimestamp(StoreKey key, long timestamp);
}
