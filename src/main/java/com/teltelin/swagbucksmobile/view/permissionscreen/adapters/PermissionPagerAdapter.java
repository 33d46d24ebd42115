/*
 * Pages through permission explanation screens in a ViewPager, each page showing an image, a title
 * and an HTML description from three parallel resource arrays built once in the constructor. On
 * Android Q or later there are three pages (location, background location, camera); otherwise two
 * (location, camera). instantiateItem inflates a page and bindItem sizes the image and sets the
 * text. loadGifCheck then shows either a static image or an animated GIF. destroyItem and
 * isViewFromObject use each page's root view as its key.
 */
package com.teltelin.swagbucksmobile.view.permissionscreen.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.ItemPermissionBinding;
import com.teltelin.swagbucksmobile.model.constants.Permissions;

public class PermissionPagerAdapter extends PagerAdapter {
    /**
     * Used to inflate pages, resolve strings and start Glide loads.
     */
    public Context context;
    public float density;
    public int screenHeight;
    /**
     * Indexed by page position together with titleResIds and descResIds; getCount reads only this
     * array, so all three must keep the same length.
     */
    public int[] imageResIds;
    public int[] titleResIds;
    public int[] descResIds;

    public PermissionPagerAdapter(Context context) {
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // Android Q and later get an extra page for background location
        imageResIds = (Permissions.INSTANCE.getQ_OR_ABOVE() || Permissions.INSTANCE.getR_OR_ABOVE()) ?
                new int[]{R.drawable.ic_permission_location, R.drawable.bg_location_permission, R.drawable.ic_permission_camera} :
                new int[]{R.drawable.ic_permission_location, R.drawable.ic_permission_camera};

        // Same condition as imageResIds, which keeps the three arrays equal in length: 3 entries
        // on Q or later, 2 otherwise.
        titleResIds = (Permissions.INSTANCE.getQ_OR_ABOVE() || Permissions.INSTANCE.getR_OR_ABOVE()) ?
                new int[]{R.string.location_permission_screen_title, R.string.bg_location_title, R.string.camera_permission_screen_title} :
                new int[]{R.string.location_permission_screen_title, R.string.camera_permission_screen_title};
        descResIds = (Permissions.INSTANCE.getQ_OR_ABOVE() || Permissions.INSTANCE.getR_OR_ABOVE()) ?
                new int[]{R.string.location_permission_screen_description, R.string.bg_location_text, R.string.camera_permission_screen_description} :
                new int[]{R.string.location_permission_screen_description, R.string.camera_permission_screen_description};

    }

    private void bindItem(ItemPermissionBinding itemView, int itemPos) {
        LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) itemView.idIv.getLayoutParams());
        // Taller share than the single-screen fragment: a 1920 px screen gives 1920 / 2.6 =
        // 738.46, truncated to 738 px.
        layoutParams.height = (int) (screenHeight / 2.6);
        itemView.idIv.setLayoutParams(layoutParams);
        itemView.idTvTitle.setText(titleResIds[itemPos]);
        // Html.fromHtml renders any markup in the description resource.
        itemView.idTvDesc.setText(Html.fromHtml(context.getString(descResIds[itemPos])));
        loadGifCheck(itemPos, itemView);
    }

    private void loadGifCheck(int position, ItemPermissionBinding itemView) {
        // On Q and later, only index 1 takes the static branch; every other page is a GIF.
        if (position == 1 && (Permissions.INSTANCE.getQ_OR_ABOVE() || Permissions.INSTANCE.getR_OR_ABOVE())) {
            // bg_location_permission is set as a plain drawable without Glide.
            itemView.idIv.setImageResource(imageResIds[position]);
        } else {
            Glide.with(context)
                    .asGif()
                    .load(imageResIds[position])
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            // Returning false lets Glide handle the failure on the target as
                            // usual.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                @Override
                                public void onAnimationEnd(Drawable drawable) {
                                }
                            });
                            // Returning false lets Glide still place the GIF into the ImageView.
                            return false;
                        }
                    })
                    .into(itemView.idIv);
        }
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        // Removes the root view that instantiateItem added, which is also the key object.
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        // Page count: 3 on Q or later, 2 before.
        return imageResIds.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false because the root is added to the container explicitly
        // below; attaching here as well would add it twice.
        ItemPermissionBinding itemPermissionBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_permission,
                container, false);
        bindItem(itemPermissionBinding, position);
        container.addView(itemPermissionBinding.getRoot());
        // Returning the root view as the page key is what makes the identity check in
        // isViewFromObject match.
        return itemPermissionBinding.getRoot();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page matches its key only when both are the same view instance.
        return view == object;
    }
}
