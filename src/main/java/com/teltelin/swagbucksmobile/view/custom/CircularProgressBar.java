package com.teltelin.swagbucksmobile.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round progress view of layout_circular_progress. The binding only holds it.
 */
public class CircularProgressBar extends View {

    public CircularProgressBar(Context context) {
        super(context);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
