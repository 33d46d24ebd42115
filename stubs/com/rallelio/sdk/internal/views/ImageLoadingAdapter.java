// Stand-in for com.rallelio.sdk.internal.views.ImageLoadingAdapter of the Button affiliate SDK (not
// served): the pages of a card's image carousel, one image each, loaded through the SDK's loader.
package com.rallelio.sdk.internal.views;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.rallelio.sdk.internal.ImageLoader;
import com.rallelio.sdk.internal.models.Asset;
import com.rallelio.sdk.internal.util.Receiver;

import java.util.List;

public class ImageLoadingAdapter extends PagerAdapter {
    private final ImageLoader imageLoader;
    private final List<Asset> images;
    private final boolean padImages;

    public ImageLoadingAdapter(ImageLoader imageLoader, List<Asset> images, boolean padImages) {
        this.imageLoader = imageLoader;
        this.images = images;
        this.padImages = padImages;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (padImages) {
            int pad = Math.round(16 * container.getResources().getDisplayMetrics().density);
            image.setPadding(pad, pad, pad, pad);
        }
        imageLoader.load(images.get(position).getUrl(), new Receiver<Bitmap>() {
            @Override
            public void receive(Bitmap bitmap) {
                if (bitmap != null) {
                    image.setImageBitmap(bitmap);
                }
            }
        });
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
