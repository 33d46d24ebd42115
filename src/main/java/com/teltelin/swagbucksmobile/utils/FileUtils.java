package com.teltelin.swagbucksmobile.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers of the share flow (ImageHelper.get): the fetched preview image is written to the
 * app's cache so it can be handed on through the FileProvider.
 */
public class FileUtils {

    /** Writes the bitmap as a PNG to cache/images/share_image.png; null when it cannot be written. */
    public static File saveBitmap(Context context, Bitmap bitmap) {
        File dir = new File(context.getCacheDir(), "images");
        dir.mkdirs();
        File file = new File(dir, "share_image.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
