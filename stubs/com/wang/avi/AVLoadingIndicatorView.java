// Stand-in for the AVLoadingIndicatorView library (com.wang.avi), which no registry serves.
// Only what the binding classes use: the view type, inflated from a layout.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
