package com.teltelin.swagbucksmobile.view.ui.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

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

    private ViewPager pager;

    /** Follows the given pager: one dot per page of its adapter. */
    public void attachToPager(ViewPager pager) {
        this.pager = pager;
        invalidate();
    }

    /** The number of dots shown: the page count of the attached pager's adapter. */
    public int getDotCount() {
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }
}
