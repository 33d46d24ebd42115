package com.teltelin.swagbucksmobile.view.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a header view above a list's first row (the older discover page's message). The first
 * {@code columns} rows are pushed down by the header's height; the header scrolls with the first
 * row, moved by {@code parallax} of its offset. {@code shadowSize} is the pixel gap kept under it.
 */
public class HeaderDecoration extends RecyclerView.ItemDecoration {
    private final View mView;
    private final boolean mHorizontal;
    private final float mParallax;
    private final float mShadowSize;
    private final int mColumns;

    public HeaderDecoration(View view, boolean horizontal, float parallax, float shadowSize, int columns) {
        mView = view;
        mHorizontal = horizontal;
        mParallax = parallax;
        mShadowSize = shadowSize;
        mColumns = columns;
    }

    private void measure(RecyclerView parent) {
        if (mView.getMeasuredWidth() != parent.getWidth() || mView.getWidth() == 0) {
            int width = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mView.measure(width, height);
            mView.layout(0, 0, mView.getMeasuredWidth(), mView.getMeasuredHeight());
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) < mColumns) {
            measure(parent);
            int size = (mHorizontal ? mView.getMeasuredWidth() : mView.getMeasuredHeight()) + (int) mShadowSize;
            if (mHorizontal) outRect.left = size;
            else outRect.top = size;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == 0) {
                measure(parent);
                c.save();
                if (mHorizontal) {
                    c.translate((child.getLeft() - mView.getWidth() - mShadowSize) * mParallax, 0);
                } else {
                    c.translate(0, (child.getTop() - mView.getHeight() - mShadowSize) * mParallax);
                }
                mView.draw(c);
                c.restore();
                break;
            }
        }
    }
}
