/*
 * Writes scan bitmaps to files on the IO executor and uploads frame files, saving failed uploads
 * for a later retry. Every write and upload returns a Play Services Task, and most failures inside
 * a task are logged and turn into a null result rather than a failed task. upload() copies each
 * failed frame into the retry directory, naming the copy from its descriptor with the JPEG
 * characteristics. retry() later reads that directory, groups the files by name prefix, lets
 * FileMapper order each group, and uploads them again. A retry file is deleted only once its
 * upload succeeds.
 */
package com.microblink;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.microblink.core.Timberland;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.ExecutorSupplier;
import com.microblink.core.internal.IOUtils;
import com.microblink.core.internal.StringUtils;
import com.microblink.internal.BitmapUtils;
import com.microblink.internal.FrameDescriptor;
import com.microblink.internal.FrameUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import androidx.annotation.Nullable;

final class FrameUploadRepository {

    /**
     * JPEG-only characteristics used to name internal frame files and retry copies, whatever
     * format the scan options ask for.
     */
    private final FrameCharacteristics internalCharacterisitcs = FrameCharacteristics.newBuilder().
            compressFormat(Bitmap.CompressFormat.JPEG).build();

    @NonNull private final Context context;

    public FrameUploadRepository(@NonNull Context context) {
        // Keeps only the application context, so a shorter-lived context passed in is not held by
        // this repository; a null context throws before this.
        this.context = Objects.requireNonNull(context).getApplicationContext();
    }

    @Nullable
    public Task<File> writeToInternal(@NonNull Bitmap bitmap, @NonNull FrameDescriptor descriptor) {
        // The file name comes from the descriptor combined with the fixed JPEG characteristics.
        return writeToInternal(bitmap, descriptor.fileName(internalCharacterisitcs));
    }

    @NonNull
    private Task<File> writeToInternal(@NonNull Bitmap bitmap, @NonNull final String fileName) {
        // Any exception thrown while writing is caught inside the lambda and resolves the task
        // with null, so the failure listener only sees failures that escape it.
        return Tasks.call(ExecutorSupplier.getInstance().io(), () -> {
            try {
                return FrameUtils.internal(context, fileName, bitmap);
            } catch (Exception e) {
                Timberland.e(e);
                return null;
            }
        }).addOnFailureListener(Timberland::e);
    }

    /**
     * Names the file from the timestamp, the "captured" tag, the extension from the options'
     * characteristics, the bitmap's width and height, and the frame index. Catching Error as well
     * as Exception means, for example, an OutOfMemoryError while encoding gives a null result. The
     * outer catch returns null instead of a task if scheduling itself throws.
     */
    @Nullable
    public Task<File> capture(@NonNull ScanOptions options, @NonNull Bitmap bitmap,
                              @NonNull final String timestamp, final int frameIndex) {
        try {
            return Tasks.call(ExecutorSupplier.getInstance().io(), () -> {
                try {
                    FrameCharacteristics characteristics = options.frameCharacteristics();
                    String fileName = FrameUtils.fileName(timestamp, "captured",
                            characteristics.toExtension(), bitmap.getWidth(), bitmap.getHeight(), frameIndex);
                    return FrameUtils.capture(context, fileName, "/microblink/captured", bitmap, characteristics);
                } catch (Exception | Error e) {
                    Timberland.e(e);
                    return null;
                }
            });
        } catch (Exception e) {
            Timberland.e(e);
            return null;
        }
    }

    @NonNull
    public Task<File> direct(@NonNull ScanOptions options, @NonNull Bitmap bitmap,
            @NonNull final FrameDescriptor descriptor) {
        // The bitmap is copied before the task is scheduled so the caller may recycle or reuse its
        // own bitmap while this task still runs.
        final Bitmap copy = BitmapUtils.copy(bitmap, false);
        // Writes the copy, never the caller's bitmap, into the same captured directory, with a
        // name built from the descriptor and the options' characteristics.
        return Tasks.call(ExecutorSupplier.getInstance().io(), () -> {
            try {
                FrameCharacteristics characteristics = options.frameCharacteristics();
                return FrameUtils.capture(context, descriptor.fileName(characteristics),
                        "/microblink/captured", copy, characteristics);
            } catch (Exception e) {
                Timberland.e(e);
                return null;
            }
        }).addOnFailureListener(Timberland::e);
    }

    public void clearInternalImagesForSession(@NonNull String sessionId) {
        FrameUtils.deleteFilesById(context, sessionId);
    }

    /**
     * Returns null when the network is offline, when the retry directory yields no groups, or on
     * an unexpected exception. Otherwise it returns a list, which may be empty if no file parses.
     */
    @Nullable
    public List<Task<FrameUploadStatus>> retry() {
        if (BlinkReceiptSdk.networkOffline()) {
            Timberland.w("Network is offline!");
            return null;
        }

        try {
            final Map<String, List<File>> map = filesToRetry();
            if (CollectionUtils.isNullOrEmpty(map)) return null;

            final Executor executor = ExecutorSupplier.getInstance().io();
            final List<Task<FrameUploadStatus>> tasks = new ArrayList<>();
            for (Map.Entry<String, List<File>> entry : map.entrySet()) {
                final List<File> value = entry.getValue();
                if (CollectionUtils.isNullOrEmpty(value)) continue;
                // The group's key goes to FileMapper, which returns the files in the order they
                // are uploaded; an empty result skips the group.
                final List<File> ordered = new FileMapper(entry.getKey()).transform(value.toArray(new File[value.size()]));
                if (CollectionUtils.isNullOrEmpty(ordered)) continue;

                for (final File file : ordered) {
                    try {
                        final FrameDescriptor decriptor = FrameDescriptor.parse(file);
                        // Files that do not parse or whose index is -1 are skipped and stay in the
                        // retry directory.
                        if (decriptor == null || decriptor.index() == -1) continue;

                        // If the upload task fails, getResult() throws in the continuation; the
                        // exception is logged and the task resolves with null.
                        final Task<FrameUploadStatus> task = Tasks.call(executor, new FrameUploadCallable(new FrameUpload(file, decriptor)))
                                .addOnFailureListener(Timberland::e)
                                .continueWith(uploadTask -> {
                                    try {
                                        FrameUploadStatus result = uploadTask.getResult();
                                        if (result != null) {
                                            File sourceFile = result.data().file();
                                            // Only a successful upload removes the retry file; a
                                            // failed one stays for the next retry() call.
                                            if (result.successful()) sourceFile.delete();
                                        }
                                        return result;
                                    } catch (Exception e) {
                                        Timberland.e(e);
                                        return null;
                                    }
                                });
                        tasks.add(task);
                    } catch (Exception e) {
                        Timberland.e(e);
                    }
                }
            }
            return tasks;
        } catch (Exception e) {
            Timberland.e(e);
            return null;
        }
    }

    /**
     * Returns null when offline or when the list is null or empty. If an exception escapes the
     * loop, it returns the tasks built so far.
     */
    @Nullable
    public List<Task<FrameUploadStatus>> upload(@NonNull List<File> files) {
        if (BlinkReceiptSdk.networkOffline()) {
            Timberland.w("Network is offline!");
            return null;
        }

        List<Task<FrameUploadStatus>> tasks = null;
        try {
            if (CollectionUtils.isNullOrEmpty(files)) return null;

            tasks = new ArrayList<>();
            final Executor executor = ExecutorSupplier.getInstance().io();
            for (int index = 0; index < files.size(); index++) {
                try {
                    final File file = files.get(index);
                    final FrameDescriptor descriptor = FrameDescriptor.parse(file);
                    if (descriptor == null) {
                        // A file whose descriptor cannot be parsed is deleted rather than
                        // uploaded.
                        file.delete();
                        continue;
                    }

                    // Overwrites the parsed index with the file's position in the list, so the
                    // third file gets index 2. The retry copy's name is later built from this same
                    // descriptor.
                    descriptor.index(index);

                    final Task<FrameUploadStatus> task = Tasks.call(executor, new FrameUploadCallable(new FrameUpload(file, descriptor)))
                            .addOnFailureListener(Timberland::e)
                            .continueWith(uploadTask -> {
                                try {
                                    FrameUploadStatus result = uploadTask.getResult();
                                    if (result != null) {
                                        File sourceFile = result.data().file();
                                        // Failed frames are copied into the retry directory.
                                        // mkdirs() does nothing when the directory already exists.
                                        if (!result.successful()) {
                                            // keep a copy of the failed frame so it can be retried later
                                            final File directory = FrameUtils.retryDirectory(context);
                                            directory.mkdirs();
                                            IOUtils.copy(sourceFile, new File(directory.getAbsolutePath(), descriptor.fileName(internalCharacterisitcs)));
                                        }
                                        // The source file is deleted whether the upload succeeded
                                        // or failed. If the copy above throws, this line is
                                        // skipped, the source is kept, and the task resolves with
                                        // null.
                                        sourceFile.delete();
                                    }
                                    return result;
                                } catch (Exception e) {
                                    Timberland.e(e);
                                    return null;
                                }
                            });
                    tasks.add(task);
                } catch (Exception e) {
                    Timberland.e(e);
                }
            }
        } catch (Exception e) {
            Timberland.e(e);
        }
        return tasks;
    }

    /**
     * Groups the retry directory's files by the part of the name before the first underscore:
     * "abc_1_x.jpg" goes under "abc". A name with no underscore is its own key, and a name that
     * starts with an underscore has an empty key and is skipped. A missing or empty directory
     * gives an empty map.
     */
    private Map<String, List<File>> filesToRetry() {
        final Map<String, List<File>> result = new HashMap<>();

        File directory = FrameUtils.retryDirectory(context);
        File[] files = directory.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                // files are grouped by the part of the name before the first underscore
                final String[] parts = file.getName().split("_");
                final String key = parts[0];
                if (StringUtils.isNullOrEmpty(key)) continue;

                if (result.containsKey(key)) {
                    List<File> list = result.get(key);
                    if (list != null) list.add(file);
                } else {
                    result.put(key, CollectionUtils.newArrayList(file));
                }
            }
        }
        return result;
    }

}
