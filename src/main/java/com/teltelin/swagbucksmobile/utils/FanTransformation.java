/*
 * Page transform for a ViewPager that holds pages in place and swings each one about its inner
 * edge as it scrolls.
 */
package com.teltelin.swagbucksmobile.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FanTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        // Cancels the normal horizontal slide, so only the turn shows the page moving.
        view.setTranslationX(-position * view.getWidth());

        if (position < -1) {
            view.setAlpha(0);
        } else if (position <= 0) {
            view.setAlpha(1);
            view.setPivotX(0);
            // At position -0.5 the page turns 45 degrees about its left edge; at 0.5 the next
            // branch turns it -45 degrees about its right edge.
            view.setRotationY(90 * Math.abs(position));
        } else if (position <= 1) {
            view.setAlpha(1);
            view.setPivotX(view.getWidth());
            view.setRotationY(90 * Math.abs(position) * -1);
        } else {
            view.setAlpha(0);
        }
    }
}
