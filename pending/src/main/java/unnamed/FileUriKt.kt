/*
 * Converts between Uri, File and String; toFile accepts only file-scheme Uris with a non-null path
 * and throws otherwise.
 */
package unnamed

import android.net.Uri
import java.io.File

fun Uri.toFile(): File =
    if (this.scheme == "file") {
        File(requireNotNull(this.path) { "Uri path is null: $this" })
    } else {
        throw IllegalArgumentException("Uri lacks 'file' scheme: $this")
    }

fun File.toUri(): Uri = Uri.fromFile(this)

fun String.toUri(): Uri = Uri.parse(this)
