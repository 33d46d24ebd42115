package unnamed

import java.nio.file.FileSystemException
import java.nio.file.Path

/**
 * Counts every recorded exception and keeps the first few, wrapping each in a [FileSystemException]
 * that names the current path when one is known.
 *
 * @param maxExceptions the maximum number of exceptions to keep
 */
internal class PathErrorCollector(private val maxExceptions: Int = 64) {
    val exceptions = mutableListOf<Exception>()
    var errorCount = 0
        private set

    var currentPath: Path? = null

    fun recordException(exception: Exception) {
        // Counted before the cap check, so errorCount can exceed exceptions.size once
        // maxExceptions is reached.
        errorCount++
        if (exceptions.size < maxExceptions) {
            exceptions.add(
                currentPath?.let { path ->
                    FileSystemException(path.toString()).initCause(exception) as FileSystemException
                } ?: exception
            )
        }
    }

    fun enterDirectory(name: Path) {
        // A null path stays null here, so currentPath must be set before nesting is tracked.
        currentPath = currentPath?.resolve(name)
    }

    fun exitDirectory(name: Path) {
        // Throws unless exits mirror enters in order.
        require(name == currentPath?.fileName)
        currentPath = currentPath?.parent
    }
}
