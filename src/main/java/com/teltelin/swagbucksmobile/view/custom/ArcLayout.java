package com.teltelin.swagbucksmobile.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The arc-shaped header container of the permission and bonus layouts. The bindings only hold it
 * as a container.
 */
public class ArcLayout extends FrameLayout {

    public ArcLayout(Context context) {
        super(context);
    }

    public ArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
