package com.teltelin.swagbucksmobile.view.ui.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.Canvas;
import android.graphics.Paint;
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

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotCount;
    private int selectedDot;

    /** Shows one dot per page of the pager, the current page's dot filled, and follows its swipes. */
    public void attachToPager(ViewPager pager) {
        dotCount = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        selectedDot = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectedDot = position;
                invalidate();
            }
        });
        invalidate();
    }

    public int getDotCount() {
        return dotCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 4f;
        for (int i = 0; i < dotCount; i++) {
            dotPaint.setAlpha(i == selectedDot ? 255 : 90);
            canvas.drawCircle(radius * 2 + i * radius * 4, getHeight() / 2f, radius, dotPaint);
        }
    }
}
