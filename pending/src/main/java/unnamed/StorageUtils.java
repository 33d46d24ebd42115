/*
 * Reports the total byte capacity of the file system that holds a given path.
 */
package unnamed;

import android.os.StatFs;

import java.io.File;

import okio.FileSystem;
import okio.Path;

import org.jetbrains.annotations.NotNull;

public final class StorageUtils {

  public static final long getTotalStorageBytes(@NotNull FileSystem fileSystem, @NotNull Path path) {
    File buildFile = path.toFile();
    // Creating the directory first gives StatFs an existing path. The result is ignored, so a
    // directory that is already there is fine.
    buildFile.mkdir();
    String absolutePath = buildFile.getAbsolutePath();
    StatFs statFs = new StatFs(absolutePath);
    // Multiplies block count by block size: for example, 1,000 blocks of 4,096 bytes give
    // 4,096,000 bytes.
    return (statFs.getBlockCountLong() * statFs.getBlockSizeLong());
  }

}
