package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.Executor;
import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import org.jetbrains.annotations.TestOnly;

/** Topic queue store backed by {@link SharedPreferences}. */
public final class TopicsStore {

  public static final String DELIMITER = ",";
  @TestOnly
  public static final String PREFS_NAME = "com.google.android.gms.appid";
  @TestOnly
  public static final String QUEUE_KEY = "topic_operation_queue";
  public final Executor executor;
  @GuardedBy("TopicsStore.class")
  public static WeakReference<TopicsStore> instance;
  public final SharedPreferences sharedPreferences;
  public SharedPreferencesQueue operationQueue;

  /** Clears the cached instance of {@link TopicsStore}. */
  @TestOnly
  public static synchronized void resetInstance() {
    Reference<TopicsStore> ref = instance;
    if (ref != null) {
      ref.clear();
    }
  }

  /** Gets the instance of {@link TopicsStore}. */
  @WorkerThread
  public static synchronized TopicsStore getInstance(Context context, Executor executor) {
    Reference<TopicsStore> ref = instance;
    // The referent may be gone after collection or resetInstance, so null also triggers a rebuild.
    TopicsStore store = ref != null ? ref.get() : null;
    if (store == null) {
      SharedPreferences prefs =
          context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
      store = new TopicsStore(prefs, executor);
      // The queue must load before the store is published, since other methods use operationQueue
      // without null checks.
      store.loadQueue();
      instance = new WeakReference<>(store);
    }
    return store;
  }

  /**
   * Add an {@link TopicOperation} to the queue.
   *
   * @param operation the operation to be added to the queue.
   */
  public synchronized boolean addOperation(TopicOperation operation) {
    return operationQueue.add(operation.serialize());
  }

  /** Clears the operation queue. */
  public synchronized void flush() {
    operationQueue.clear();
  }

  @NonNull
  public synchronized List<TopicOperation> getAllOperations() {
    List<String> unparsedQueue = operationQueue.toList();
    List<TopicOperation> operations = new ArrayList<>(unparsedQueue.size());
    for (String item : unparsedQueue) {
      operations.add(TopicOperation.fromString(item));
    }
    return operations;
  }

  /** Gets the first {@link TopicOperation} from the queue without modifying the underlying queue. */
  @Nullable
  public synchronized TopicOperation peekFirst() {
    return TopicOperation.fromString(operationQueue.peekFirst());
  }

  /** Loads the queue from shared preferences. */
  @WorkerThread
  public final synchronized void loadQueue() {
    // Replaces operationQueue entirely. References to the previous queue object are not updated.
    operationQueue = SharedPreferencesQueue.create(sharedPreferences, QUEUE_KEY, DELIMITER, executor);
  }

  /** Takes the first {@link TopicOperation} from the queue and removes it. */
  @Nullable
  public synchronized TopicOperation takeFirst() {
    try {
      // Returns null when polling an empty queue raises NoSuchElementException.
      return TopicOperation.fromString(operationQueue.pollFirst());
    } catch (NoSuchElementException e) {
      return null;
    }
  }

  /** Remove an operation from the queue. */
  public synchronized boolean removeOperation(TopicOperation operation) {
    // Matching works on serialized strings, so equal operations must serialize identically.
    return operationQueue.removeItem(operation.serialize());
  }

  /**
   * Does not load the queue; loadQueue must run before use, as getInstance does.
   */
  public TopicsStore(SharedPreferences sharedPreferences, Executor executor) {
    this.executor = executor;
    this.sharedPreferences = sharedPreferences;
  }

}
