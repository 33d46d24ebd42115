/*
 * Holds analytics events and identity values in memory behind the EventUploader contract. Events
 * go into a list guarded by one lock; readEvents drains it atomically and wraps the drained list
 * as the only batch, which getEventsString then casts back and serializes. Identity values live in
 * a concurrent map keyed by each key's rawVal.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class InMemoryEventStorage : EventUploader {
    private val pendingEvents = mutableListOf<BaseEvent>()
    private val lock = Any()
    private val identityStore = ConcurrentHashMap<String, String>()

    override suspend fun writeEvent(event: BaseEvent) {
        synchronized(lock) {
            pendingEvents.add(event)
        }
    }

    // the drained events are returned as a single batch entry
    override fun readEvents(): List<Any> {
        // Even when nothing is pending, the result holds one entry, an empty list.
        return listOf(synchronized(lock) {
            val events = pendingEvents.toList()
            pendingEvents.clear()
            events
        })
    }

    /**
     * Nothing is written to disk, so there is nothing to roll over.
     */
    override suspend fun rollover() {
    }

    /**
     * Expects one entry from readEvents; any other content type fails the cast.
     */
    override suspend fun getEventsString(content: Any): String = EventSerializer.serialize(content as List<BaseEvent>)

    override fun getResponseHandler(
        eventPipeline: EventPipeline,
        configuration: Configuration,
        scope: CoroutineScope,
        storageDispatcher: CoroutineDispatcher
    ): ResponseHandler = StorageHandler(eventPipeline, configuration, scope, storageDispatcher)

    override fun read(key: EventUploader.Key): String? =
        identityStore[key.rawVal]

    override suspend fun write(key: EventUploader.Key, value: String) {
        identityStore[key.rawVal] = value
    }

    override suspend fun remove(key: EventUploader.Key) {
        identityStore.remove(key.rawVal)
    }

    fun clearEvents() {
        synchronized(lock) {
            pendingEvents.clear()
        }
    }
}
