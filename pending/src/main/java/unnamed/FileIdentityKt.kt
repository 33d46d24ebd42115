/*
 * Detects whether a path node names the same file as any node on its parent chain, using file keys
 * read from basic attributes. getFileKey exposes that read, and isSameFile runs the ancestor
 * check.
 */
package unnamed

import java.io.IOException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.nio.file.attribute.BasicFileAttributes

internal fun getFileKey(path: Path, linkOptions: Array<out LinkOption>): Any? = path.readFileKey(*linkOptions)

private fun PathNode.hasSameFileAncestor(): Boolean {
    var ancestor: PathNode? = parent
    // Walks up to the root and stops at the first match.
    while (ancestor != null) {
        // Compare file keys when both are known, otherwise fall back to Files#isSameFile
        if (ancestor.fileKey != null && fileKey != null) {
            if (ancestor.fileKey == fileKey) {
                return true
            }
        } else {
            // Errors are swallowed so one unreadable ancestor does not end the walk.
            try {
                if (Files.isSameFile(ancestor.path, path)) {
                    return true
                }
            } catch (e: IOException) {
                // ignore
            } catch (e: SecurityException) {
                // ignore
            }
        }
        ancestor = ancestor.parent
    }
    return false
}

internal fun PathNode.isSameFile(): Boolean = hasSameFileAncestor()

private fun Path.readFileKey(vararg linkOptions: LinkOption): Any? {
    // Any Throwable yields null, which later routes comparisons to the isSameFile fallback.
    try {
        val attrs = Files.readAttributes(this, BasicFileAttributes::class.java, *linkOptions)
        return attrs.fileKey()
    } catch (e: Throwable) {
        return null
    }
}
