package unnamed;

import android.content.Context;

import io.privonor.sdk.internal.f0;
import io.privonor.sdk.internal.z;

import java.lang.ref.WeakReference;
import java.util.Collections;

import kotlin.Unit;

/**
 * The EventStore object saves events to local storage.
 */
public final class EventStore {

    public static EventStore instance;
    public static WeakReference<Context> contextRef;

    /**
     * Writes the static reference, replacing whatever any earlier instance stored.
     */
    public EventStore(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Returns the instance of EventStore class after instantiating it, if needed.
     *
     * @param context context
     * @return instance of EventStore
     */
    public static EventStore getInstance(Context context) {
        if (instance == null) {
            // Only the first call creates the instance, and it uses the application context.
            instance = new EventStore(context.getApplicationContext());
        }
        // Later calls may install the caller's own context here, which need not be the application
        // context.
        if (contextRef == null || contextRef.get() == null || contextRef.isEnqueued()) {
            contextRef = new WeakReference<>(context);// Replace a missing, cleared or enqueued reference.
        }
        return instance;
    }

    /**
     * Saves an event record in the background.
     *
     * @param eventRecord record to store
     * @param eventName event name for which the record is stored
     */
    public final void saveEventAsync(String eventRecord, String eventName) {
        // The context is read on the calling thread. If it has been cleared, the event is dropped
        // without notice.
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }
        Executors.runInBackground(() -> saveEventRecord(context, eventName, eventRecord));
    }

    public static Unit saveEventRecord(Context context, String eventName, String eventRecord) {
        StoredEvent storedEvent = f0.b.a(context).s(eventName);
        if (storedEvent == null) {
            // When nothing is returned, a new record is created with the name. In both cases the
            // timestamp and record are then overwritten.
            storedEvent = new StoredEvent();
            storedEvent.setEventName(eventName);
        }
        // Value is not used
        int sdkConstant = z.c;
        storedEvent.setTimestamp(System.currentTimeMillis());
        storedEvent.setEventRecord(eventRecord);
        f0.b.a(context).p(Collections.singleton(storedEvent));
        // The declared type is Unit, but the value returned is always null.
        return null;
    }
}
