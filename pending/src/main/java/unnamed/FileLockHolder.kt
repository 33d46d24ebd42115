/*
 * Guards a path with an exclusive lock on a sibling file ending in .lck; lock opens and locks it
 * once, and unlock closes the channel, which releases the lock.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream
import java.nio.channels.FileChannel

internal class FileLockHolder(filename: String) {

    private val lockPath = filename + ".lck"

    private var channel: FileChannel? = null

    fun lock() {
        // A repeat call while the channel is held does nothing, so calls do not nest.
        if (channel == null) {
            try {
                val file = File(lockPath)
                file.parentFile?.mkdirs()
                channel = FileOutputStream(file).channel
                channel?.lock()
            } catch (t: Throwable) {
                // Closing here stops a half-opened channel from leaking before the error is
                // rethrown.
                channel?.close()
                channel = null
                throw IllegalStateException("Unable to lock file: '$lockPath'.", t)
            }
        }
    }

    fun unlock() {
        val currentChannel = channel ?: return
        try {
            currentChannel.close()
        } finally {
            // Cleared even if close throws, so a later lock can try again.
            channel = null
        }
    }
}
