// Stand-in for the OtpView of com.github.mukeshsolanki:android-otpview-pinview, which no registry serves.
// Only what the binding classes and OtpViewFragment use: the view type, inflated from a layout, and
// the colour of the lines under the digit boxes.
package com.mukeshsolanki;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class OtpView extends EditText {

    public OtpView(Context context) {
        super(context);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Colour of the lines under the digit boxes; a plain field draws it as its underline tint. */
    public void setLineColor(int color) {
        setBackgroundTintList(android.content.res.ColorStateList.valueOf(color));
    }
}
