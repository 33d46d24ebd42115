package com.teltelin.swagbucksmobile.view.ui.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The page dots under the coupons pager. The binding only holds it.
 */
public class ScrollingPagerIndicator extends View {

    public ScrollingPagerIndicator(Context context) {
        super(context);
    }

    public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
