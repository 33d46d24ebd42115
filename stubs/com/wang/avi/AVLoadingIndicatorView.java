// Stand-in for the AVLoadingIndicatorView library (com.wang.avi), which no registry serves.
// Only what the binding classes use: the view type, inflated from a layout; and its indicator
// (getIndicator), whose colour the ad screens set.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private final Indicator indicator = new Indicator();

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The drawn indicator; the ad screens set its colour. */
    public Indicator getIndicator() {
        return indicator;
    }
}
