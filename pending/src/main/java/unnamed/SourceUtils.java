/*
 * Returns the file as is, or wraps its source in a DecompressingSource when decompression is
 * requested and the gzip magic matches.
 */
package unnamed;

import okio.BufferedSource;
import okio.Okio;

import org.jetbrains.annotations.NotNull;

public final class SourceUtils {

    @NotNull
    public static final FileResource maybeGunzip(@NotNull FileResource file, boolean decompress) {
        // Short-circuits, so when decompress is false the source is never probed.
        if (!decompress || !MagicMatcher.matches(MagicNumbers.GZIP_MAGIC, file.source())) {
            return file;
        } else {
            // The new buffered source keeps the original file system.
            BufferedSource buffer = Okio.buffer(new DecompressingSource(file.source()));
            return FileSystemHandle.create$default(buffer, file.getFileSystem(), null, 4, null);
        }
    }
}
