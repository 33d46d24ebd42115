// Stand-in for the SpringDotsIndicator of com.tbuonomo:dotsindicator (5.0 ships its AAR only under a classifier, built for Java 18, which this Java 17 build cannot load).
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
