package com.brameno.ad.sdk.util;

import android.content.pm.ActivityInfo;

/** The orientation an MRAID creative asks for, with the activity orientation it locks to. */
public enum MraidOrientation {
    PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
    LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
    NONE(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

    public final int mActivityInfoOrientation;

    MraidOrientation(int activityInfoOrientation) {
        mActivityInfoOrientation = activityInfoOrientation;
    }
}
