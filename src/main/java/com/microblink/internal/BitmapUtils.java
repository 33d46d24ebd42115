/*
 * Static bitmap helpers. They cover raw pixel and compressed byte export, copying, scaling to a
 * working width, decoding from a file, checking frame width, rotating by camera orientation, and
 * recycling. Most catch and log exceptions, falling back to the source bitmap or null instead of
 * throwing.
 */
package com.microblink.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import com.microblink.CameraOrientation;
import com.microblink.core.Timberland;
import com.microblink.core.internal.IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;

import androidx.annotation.Nullable;

public final class BitmapUtils {

    public static final int DEFAULT_RESOLUTION = 720;

    @NonNull
    public static byte[] bytes(@NonNull final Bitmap bitmap) {
        // getByteCount bytes holds every pixel in the bitmap's own config, with no compression or
        // header.
        final ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        ((Buffer) buffer).rewind();
        return buffer.array();
    }

    @NonNull
    public static byte[] bytes(@NonNull final Bitmap image, @NonNull final Bitmap.CompressFormat format, final int quality) {
        ByteArrayOutputStream stream = null;
        try {
            stream = new ByteArrayOutputStream();
            // The quality argument's meaning depends on the format, since PNG ignores it.
            image.compress(format, quality, stream);
            return stream.toByteArray();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Throwable t) {
                    Timberland.e(t);
                }
            }
        }
    }

    /**
     * Frames count as high resolution when wider than 720 and up to 1080 wide inclusive; 720 gives
     * false and 721 and 1080 give true.
     */
    private static final int MIN_HIGH_RESOLUTION_WIDTH = 720;
    private static final int MAX_HIGH_RESOLUTION_WIDTH = 1080;

    private BitmapUtils() {
    }

    @NonNull
    public static Bitmap copy(@NonNull final Bitmap source, boolean isMutable) {
        // Keeps the source's pixel config; isMutable decides whether the copy can be drawn on.
        return Objects.requireNonNull(source).copy(source.getConfig(), isMutable);
    }

    @NonNull
    public static Bitmap createScaledBitmap(@NonNull final Bitmap source) {
        final int imageWidth = source.getWidth();
        final int imageHeight = source.getHeight();

        // Widths from 350 to 600 pass through unchanged. Any other width is scaled to exactly 600
        // with the same aspect ratio: 1200x1600 uses ratio 0.5 and becomes 600x800, and 300x400
        // uses ratio 2 and also becomes 600x800.
        if (!(imageWidth <= 600 && imageWidth >= 350)) {
            final float widthRatio = 600f / imageWidth;
            // Filtering is off, so pixels are sampled without smoothing, and the int casts
            // truncate fractional heights.
            return Bitmap.createScaledBitmap(source, (int) (imageWidth * widthRatio), (int) (imageHeight * widthRatio), false);
        }

        return source;
    }

    @Nullable
    public static Bitmap decodeFile(@NonNull final File imageFile) {
        try {
            // A missing file gives null, and so does an image that BitmapFactory cannot decode.
            if (IOUtils.exists(imageFile)) {
                return BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            }
        } catch (Exception e) {
            Timberland.e(e);
        }
        return null;
    }

    public static boolean isHighResFrame(int width) {
        return MIN_HIGH_RESOLUTION_WIDTH < width && width <= MAX_HIGH_RESOLUTION_WIDTH;
    }

    @NonNull
    public static Bitmap orientate(@NonNull final Bitmap source, @NonNull final CameraOrientation orientation, final int rotation) {
        try {
            if (!source.isRecycled()) {
                final Matrix matrix = new Matrix();
                // The caller's rotation is the base angle, and the orientation adds its offset.
                // For example, 90 with landscape right gives 360, and 0 with landscape left gives
                // 90.
                float r = rotation;
                switch (orientation) {
                    case ORIENTATION_PORTRAIT:
                        break;
                    case ORIENTATION_LANDSCAPE_LEFT:
                        r += 90;
                        break;
                    case ORIENTATION_PORTRAIT_UPSIDE_DOWN:
                        r += 180;
                        break;
                    case ORIENTATION_LANDSCAPE_RIGHT:
                        r += 270;
                        break;
                    case ORIENTATION_UNKNOWN: {
                        break;
                    }
                }
                matrix.postRotate(r);
                // Creates a new rotated bitmap and leaves the source intact. A recycled source or
                // any exception returns the source unrotated.
                return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            }
        } catch (Exception e) {
            Timberland.e(e);
        }
        return source;
    }

    /**
     * Null or already recycled bitmaps are skipped, so calling this twice is harmless.
     */
    public static void recycle(@Nullable final Bitmap bitmap) {
        try {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            Timberland.e(e);
        }
    }

    /**
     * Rotates a bitmap by 90 degrees
     *
     * @param source the source bitmap
     * @return the new Bitmap
     */
    @NonNull
    public static Bitmap rotate90(@NonNull final Bitmap source) {
        try {
            final Matrix matrix = new Matrix();
            matrix.postRotate(90);
            // A 90 degree turn swaps the dimensions, so a 400x300 source yields a 300x400 bitmap.
            return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        } catch (Exception e) {
            Timberland.e(e);
            // On failure the original bitmap comes back unrotated, so callers cannot tell from the
            // result whether rotation happened.
            return source;
        }
    }
}
