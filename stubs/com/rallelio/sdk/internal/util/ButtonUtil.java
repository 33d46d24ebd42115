// Stand-in for com.rallelio.sdk.internal.util.ButtonUtil of the Button affiliate SDK (not served):
// the device's screen size in pixels.
package com.rallelio.sdk.internal.util;

import android.content.res.Resources;

public final class ButtonUtil {
    private ButtonUtil() {}

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
