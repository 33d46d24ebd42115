package com.teltelin.swagbucksmobile.view.ui;

import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

/**
 * A popup placed relative to an anchor view: vertically centred on it (0), above it (1) or below
 * it (2), and horizontally centred on it (0), to its left (1) or to its right (2), then moved by
 * x and y. With fitInScreen the window is kept inside the screen.
 */
public class RelativePopupWindow extends PopupWindow {

    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos, boolean fitInScreen) {
        showOnAnchor(anchor, vertPos, horizPos, 0, 0, fitInScreen);
    }

    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        setClippingEnabled(fitInScreen);
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        // showAsDropDown places the window's top-left at the anchor's bottom-left.
        int yOff;
        switch (vertPos) {
            case 1:
                yOff = -anchor.getHeight() - height;
                break;
            case 2:
                yOff = 0;
                break;
            default:
                yOff = -(anchor.getHeight() + height) / 2;
        }
        int xOff;
        switch (horizPos) {
            case 1:
                xOff = -width;
                break;
            case 2:
                xOff = anchor.getWidth();
                break;
            default:
                xOff = (anchor.getWidth() - width) / 2;
        }
        showAsDropDown(anchor, xOff + x, yOff + y);
    }
}
