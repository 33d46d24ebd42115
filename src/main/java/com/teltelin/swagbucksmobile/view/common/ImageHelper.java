/*
 * Wraps Glide around a stored context. get downloads an image as a bitmap, saves it to a file and
 * reports the file path, content Uri and bitmap to a listener. The load overloads put a remote
 * image straight into an ImageView, optionally with a placeholder. The circle-crop branches are
 * reachable only through the private overloads, and the public overloads always pass false.
 */
package com.teltelin.swagbucksmobile.view.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.teltelin.swagbucksmobile.utils.FileUtils;

import java.io.File;

public class ImageHelper {
    public final Context context;

    public ImageHelper(Context context) {
        this.context = context;
    }

    public void get(String imageUrl, OnImageFetchListener fetchListener) {
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>(200, 200) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (fetchListener != null) {
                            // On failure the listener receives an empty path, a null Uri, a null
                            // bitmap and false, so callers should check success rather than the
                            // path.
                            fetchListener.onLocalImagePathFetched("", null, null, false);
                        }
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The bitmap is saved before the listener check, so the file is written
                        // even when no listener was passed.
                        File file = FileUtils.saveBitmap(context, resource);
                        if (fetchListener != null) {
                            // The authority string must match a FileProvider declared for the app,
                            // and the file must lie in a path that provider shares; otherwise
                            // getUriForFile throws IllegalArgumentException.
                            Uri photoURI = FileProvider.getUriForFile(context,
                                    "com.teltelin.swagbucksmobile.provider",
                                    file);

                            fetchListener.onLocalImagePathFetched(file.getAbsolutePath(), photoURI, resource, true);
                        }
                    }
                });
    }

    public void load(ImageView imageView, String url, @DrawableRes int resPlaceHolder) {
        load(imageView, url, false, resPlaceHolder);
    }

    public void load(ImageView imageView, String url) {
        load(imageView, url, false);
    }

    /**
     * Shows the placeholder drawable while the image loads and when the load fails.
     */
    private void load(ImageView imageView, String url, boolean circleCrop, @DrawableRes int resPlaceHolder) {
        if (circleCrop) {
            Glide
                    .with(context)
                    .load(url)
                    .apply(RequestOptions.circleCropTransform().placeholder(resPlaceHolder).error(resPlaceHolder))
                    .into(imageView);
        } else {
            Glide
                    .with(context)
                    .load(url)
                    .apply(RequestOptions.placeholderOf(resPlaceHolder).error(resPlaceHolder))
                    .into(imageView);
        }
    }

    private void load(ImageView imageView, String url, boolean circleCrop) {
        if (circleCrop) {
            Glide
                    .with(context)
                    .load(url)
                    .apply(RequestOptions.circleCropTransform())
                    .into(imageView);
        } else {
            Glide
                    .with(context)
                    .load(url)
                    .into(imageView);
        }
    }

    public interface OnImageFetchListener {
        /**
         * success is true only when called from onResourceReady; a call with false carries no
         * usable path, Uri or bitmap.
         */
        void onLocalImagePathFetched(String imagePath, Uri photoUri, Bitmap bitmap, boolean success);
    }
}
