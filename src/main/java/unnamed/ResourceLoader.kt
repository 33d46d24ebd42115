package unnamed

import java.io.InputStream

class ResourceLoader {
    fun openResource(path: String): InputStream? {
        // A null class loader means the bootstrap loader, so the system loader is used instead.
        val classLoader = ResourceLoader::class.java.classLoader
            ?: return ClassLoader.getSystemResourceAsStream(path)
        // Returns null when the resource is not found.
        return classLoader.getResource(path)?.let { url ->
            // Opened without connection caching so the current resource content is read
            val connection = url.openConnection()
            connection.useCaches = false
            connection.inputStream
        }
    }
}
