package unnamed

/**
 * If the value in the thread is null then set the computed value to that thread local
 */
inline fun <T : Any> ThreadLocal<T>.getOrSet(default: () -> T): T =
    get() ?: default().also { set(it) }

/**
 * Creates the thread with some defaults that make it easier to initialize
 */
fun newThread(
    start: Boolean = true,
    isDaemon: Boolean = false,
    contextClassLoader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    block: () -> Unit
): Thread {
    val thread = object : Thread() {
        override fun run() {
            block()
        }
    }
    if (isDaemon)
        thread.isDaemon = true
    // The default of -1, or any value of zero or less, keeps the inherited priority. Values above
    // 10 make setPriority throw.
    if (priority > 0)
        thread.priority = priority
    if (name != null)
        thread.name = name
    if (contextClassLoader != null)
        thread.contextClassLoader = contextClassLoader
    // The thread starts last because setDaemon throws once the thread is running.
    if (start)
        thread.start()
    return thread
}
