package com.microblink.internal;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.microblink.FrameCharacteristics;
import com.microblink.core.internal.IOUtils;

import java.io.File;
import java.io.IOException;

/**
 * Where the SDK keeps the frames of a scan, and how it writes them: the frames the app asked to
 * keep go to "microblink/captured" (in the app's files, or its external files when the frame
 * characteristics say so); the SDK's own copies, which are sent for remote recognition, go to
 * "microblink/internal"; copies whose upload failed wait in "microblink/retry".
 */
public final class FrameUtils {

    private static final String CAPTURED = "microblink/captured";
    private static final String INTERNAL = "microblink/internal";
    private static final String RETRY = "microblink/retry";

    private FrameUtils() {
    }

    @NonNull
    public static File internalCaptureDirectory(@NonNull Context context) {
        return new File(context.getFilesDir(), CAPTURED);
    }

    @NonNull
    public static File externalCaptureDirectory(@NonNull Context context) {
        final File base = context.getExternalFilesDir(null);
        return new File(base != null ? base : context.getFilesDir(), CAPTURED);
    }

    @NonNull
    public static File internalRemoteCaptureDirectory(@NonNull Context context) {
        return new File(context.getFilesDir(), INTERNAL);
    }

    @NonNull
    public static File retryDirectory(@NonNull Context context) {
        return new File(context.getFilesDir(), RETRY);
    }

    /**
     * The name of a kept frame: when it was taken, what it is, its size and its index in the scan.
     */
    @NonNull
    public static String fileName(@NonNull String timestamp, @NonNull String type, @NonNull String extension,
                                  int width, int height, int frameIndex) {
        return timestamp + "_" + type + "_" + width + "x" + height + "_" + frameIndex + extension;
    }

    /**
     * Writes an SDK copy of a frame (JPEG) for remote recognition; returns the file.
     */
    @WorkerThread
    @NonNull
    public static File internal(@NonNull Context context, @NonNull String fileName, @NonNull Bitmap bitmap) throws IOException {
        final File file = new File(internalRemoteCaptureDirectory(context), fileName);
        write(file, BitmapUtils.bytes(bitmap, Bitmap.CompressFormat.JPEG, 100));
        return file;
    }

    /**
     * Writes a frame the app asked to keep, in the format and quality of its characteristics, under
     * the given directory of the app's (external) files; returns the file.
     */
    @WorkerThread
    @NonNull
    public static File capture(@NonNull Context context, @NonNull String fileName, @NonNull String directory,
                               @NonNull Bitmap bitmap, @NonNull FrameCharacteristics characteristics) throws IOException {
        File base = characteristics.externalStorage() ? context.getExternalFilesDir(null) : null;
        if (base == null) {
            base = context.getFilesDir();
        }
        final File file = new File(new File(base, directory), fileName);
        write(file, BitmapUtils.bytes(bitmap, characteristics.compressFormat(), characteristics.compressionQuality()));
        return file;
    }

    /**
     * Deletes the SDK copies of the frames of one receipt; returns how many were deleted.
     */
    public static int deleteFilesById(@NonNull Context context, @Nullable String id) {
        if (id == null || id.isEmpty()) {
            return 0;
        }
        int deleted = 0;
        final File[] files = internalRemoteCaptureDirectory(context).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().contains(id) && file.delete()) {
                    deleted++;
                }
            }
        }
        return deleted;
    }

    private static void write(@NonNull File file, @Nullable byte[] data) throws IOException {
        if (data == null) {
            throw new IOException("Unable to compress frame " + file.getName());
        }
        final File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.exists()) {
            throw new IOException("Unable to create " + parent);
        }
        IOUtils.atomicWrite(file, data);
    }
}
