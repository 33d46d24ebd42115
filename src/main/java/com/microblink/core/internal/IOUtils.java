/*
 * Static file helpers for naming, atomic writes, copying, recursive deletion, existence filtering
 * and UTF-8 reads. Most methods catch their own exceptions, log them through Timberland and return
 * a sentinel such as false, -1, null or an empty list instead of throwing; atomicWrite rethrows as
 * an IOException, and the two read methods catch only IOException. exists counts only regular
 * files, and contains and filterFilesThatDontExist build on it.
 */
package com.microblink.core.internal;

import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

import com.microblink.core.Timberland;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.regex.Pattern;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import androidx.core.util.AtomicFile;
import androidx.annotation.Nullable;

public final class IOUtils {
    @NonNull
    public static final String FILE_NAME_DELIMETER = "_";
    @NonNull
    public static final Pattern fileExtensionPattern = Pattern.compile("(?<=.)\\.[^.]+$");

    public IOUtils() {
        throw new InstantiationError("IOUtils constructor can't be called!");
    }

    @NonNull
    public static String appendIndexToFileName(@NonNull File file, int index) {
        String fileName = fileNameWithoutExtension(file);
        String fileExtension =
                MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());
        // For "scan.jpg" and index 2 this gives "scan_2.jpg".
        return fileName + FILE_NAME_DELIMETER + index + "." + fileExtension;
    }

    public static void atomicWrite(@NonNull File file, @NonNull byte[] data) throws IOException {
        AtomicFile atomicWriter = new AtomicFile(file);
        FileOutputStream stream = null;

        try {
            // AtomicFile writes to a separate file and replaces the target only in finishWrite;
            // failWrite discards that partial write, so the old content stays as it was.
            stream = atomicWriter.startWrite();
            stream.write(data, 0, data.length);
            atomicWriter.finishWrite(stream);
        } catch (Exception e) {
            if (stream != null) {
                atomicWriter.failWrite(stream);
            }
            Timberland.e(e);
            // Wrapping gives callers one checked exception type, whatever actually failed.
            throw new IOException(e);
        }
    }

    public static boolean contains(@NonNull File file, @NonNull String path) {
        // Only a substring test on the absolute path, and only for an existing regular file; a
        // directory always gives false.
        return exists(file) && file.getAbsolutePath().contains(path);
    }

    public static long copy(@NonNull File src, @NonNull File dst) {
        try {
            try (Source source = Okio.source(src);
                 BufferedSink sink = Okio.buffer(Okio.sink(dst))) {
                // Returns the number of bytes copied; -1 means the copy failed.
                return sink.writeAll(source);
            }
        } catch (Exception e) {
            Timberland.e(e);
            return -1;
        }
    }

    public static boolean deleteContents(@NonNull File directory) {
        try {
            boolean deleted = true;
            // listFiles returns null when the path is not a directory or cannot be read, and that
            // case counts as success.
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        // The &= lets the loop continue after a failure, so as many entries as
                        // possible are removed while false is still reported at the end.
                        deleted &= deleteContents(file);
                    }
                    if (!file.delete()) {
                        deleted = false;
                    }
                }
            }
            return deleted;
        } catch (Exception e) {
            Timberland.e(e);
            return false;
        }
    }

    public static boolean deleteContentsWithDirectory(@NonNull File path) {
        try {
            // The directory itself is deleted only after every entry inside it was removed, thanks
            // to the short-circuit &&.
            return deleteContents(path) && path.delete();
        } catch (Exception e) {
            Timberland.e(e);
            return false;
        }
    }

    public static boolean exists(@NonNull File file) {
        try {
            // isFile is already false for directories and missing paths.
            return file.isFile() && file.exists();
        } catch (Exception e) {
            Timberland.e(e);
            return false;
        }
    }

    @NonNull
    public static String fileNameWithoutExtension(@NonNull File file) {
        return fileExtensionPattern.matcher(file.getName()).replaceAll("");
    }

    @NonNull
    public static List<File> filterFilesThatDontExist(@NonNull List<File> files) {
        try {
            // Keeps only the files that exist as regular files, in a new list; null or empty input
            // gives a fresh empty list.
            if (!CollectionUtils.isNullOrEmpty(files)) {
                List<File> filteredFiles = CollectionUtils.newArrayList(new File[0]);
                for (File file : files) {
                    if (exists(file)) {
                        filteredFiles.add(file);
                    }
                }
                return filteredFiles;
            }
        } catch (Exception e) {
            Timberland.e(e);
        }
        return CollectionUtils.newArrayList(new File[0]);
    }

    @Nullable
    public static String tryReadFile(@NonNull File file) {
        try (@NonNull BufferedSource source = Okio.buffer(Okio.source(file))) {
            return source.readUtf8();
        } catch (IOException e) {
            // A missing or unreadable file is logged at debug level only and gives null.
            Timberland.d(e);
        }
        return null;
    }

    @Nullable
    public static String tryReadStream(@NonNull InputStream stream) {
        // Closing the Okio source also closes the caller's stream.
        try (@NonNull BufferedSource source = Okio.buffer(Okio.source(stream))) {
            return source.readUtf8();
        } catch (IOException e) {
            Timberland.e(e);
        }
        return null;
    }
}
