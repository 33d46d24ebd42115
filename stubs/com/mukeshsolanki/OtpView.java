// Stand-in for the OtpView of com.github.mukeshsolanki:android-otpview-pinview, which no registry serves.
// Only what the binding classes use: the view type, inflated from a layout.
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
}
