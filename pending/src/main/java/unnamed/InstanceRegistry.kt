/*
 * Keeps one InstanceRegistry per name, created lazily under a shared lock, each with its own
 * MemoryBackend.
 */
package unnamed

class InstanceRegistry {
    val backend: Backend = MemoryBackend()

    companion object {
        private val lock = Any()
        private val instances = mutableMapOf<String, InstanceRegistry>()

        @JvmStatic
        fun getOrCreate(instanceName: String) = synchronized(lock) {
            // Repeated names return the first registry created.
            instances.getOrElse(instanceName) {
                InstanceRegistry().also {
                    instances[instanceName] = it
                }
            }
        }
    }
}
