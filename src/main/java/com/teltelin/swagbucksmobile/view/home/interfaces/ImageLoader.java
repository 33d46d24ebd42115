/*
 * Loads an image from a URL into an ImageView, given a placeholder resource id.
 */
package com.teltelin.swagbucksmobile.view.home.interfaces;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, int imagePlaceHolder, String url);
}
