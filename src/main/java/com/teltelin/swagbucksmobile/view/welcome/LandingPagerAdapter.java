/*
 * Supplies the five onboarding pages to a ViewPager, inflating one data-bound page per position on
 * demand. The constructor captures screen metrics and builds four parallel arrays: image, title,
 * description and background colour. They must keep the same length, because getCount uses the
 * image array's length and bindItem indexes all four by position. instantiateItem returns the root
 * view it attached as the page key. That is why isViewFromObject compares identity and destroyItem
 * removes the key as a View.
 */
package com.teltelin.swagbucksmobile.view.welcome;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.ItemLandingScreensBinding;

public class LandingPagerAdapter extends PagerAdapter {

    public int[] imageResIds;
    public int[] titleResIds;
    public int[] descriptionResIds;
    public int[] backgroundColors;
    public Activity activity;
    public int screenHeight;
    public float density;

    public LandingPagerAdapter(Activity mContext) {
        activity = mContext;
        density = mContext.getResources().getDisplayMetrics().density;
        screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;

        imageResIds = new int[]{
                R.drawable.onboarding_img1,
                R.drawable.onboarding_img2,
                R.drawable.onboarding_img3,
                R.drawable.onboarding_img4,
                R.drawable.onboarding_img5};

        titleResIds = new int[]{
                R.string.onboarding_title1,
                R.string.onboarding_title2,
                R.string.onboarding_title3,
                R.string.onboarding_title4,
                R.string.onboarding_title5};

        descriptionResIds = new int[]{
                R.string.onboarding_text1,
                R.string.onboarding_text2,
                R.string.onboarding_text3,
                R.string.onboarding_text4,
                R.string.onboarding_text5};

        backgroundColors = new int[]{mContext.getResources().getColor(R.color.color_ob_green),
                mContext.getResources().getColor(R.color.color_ob_orange),
                mContext.getResources().getColor(R.color.color_ob_cyan),
                mContext.getResources().getColor(R.color.color_ob_purple),
                mContext.getResources().getColor(R.color.base_blue)};
    }

    private void bindItem(ItemLandingScreensBinding binding, int itemPos) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.idIv.getLayoutParams();
        // Sets the image to a third of the screen height in pixels, for example 640 px on a 1920
        // px screen. The cast requires the image's parent to be a LinearLayout.
        params.height = screenHeight / 3;
        binding.idIv.setLayoutParams(params);

        binding.idRLRoot.setBackgroundColor(backgroundColors[itemPos]);
        binding.idTvTitle.setText(titleResIds[itemPos]);
        // Description strings are parsed as HTML, so markup inside them renders as styled text.
        binding.idTvDesc.setText(Html.fromHtml(activity.getString(descriptionResIds[itemPos])));

        // Glide loads the drawable into the image asynchronously, bound to the page view's
        // context.
        Glide.with(binding.getRoot().getContext()).setDefaultRequestOptions(new RequestOptions()).load(imageResIds[itemPos]).into(binding.idIv);
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return imageResIds.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, so the explicit addView below is the only place the page
        // joins the container.
        ItemLandingScreensBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.item_landing_screens, container, false);

        bindItem(binding, position);

        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
