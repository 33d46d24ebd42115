// Stand-in for the SpringDotsIndicator of com.tbuonomo:dotsindicator (the served 5.0 pom has packaging pom and no aar).
// Only what the binding classes use: the view type, inflated from a layout.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SpringDotsIndicator extends FrameLayout {

    public SpringDotsIndicator(Context context) {
        super(context);
    }

    public SpringDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
