/*
 * A Button whose background is tinted with a stored colour. setColor keeps the value for getColor
 * and applies it as a colour filter on the current background drawable.
 */
package com.rallelio.sdk.internal.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.annotation.ColorInt;

public class ColorButton extends Button {

    @ColorInt
    private int color;

    public ColorButton(Context context) {
        super(context);
    }

    public ColorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getColor() {
        return color;
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
        // SRC_ATOP paints the colour only where the background is already opaque, so the drawable
        // keeps its shape and transparency.
        getBackground().setColorFilter(this.color, PorterDuff.Mode.SRC_ATOP);
    }
}
