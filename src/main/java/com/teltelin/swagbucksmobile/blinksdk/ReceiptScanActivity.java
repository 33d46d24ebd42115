/*
 * Declares an empty final Activity with no behaviour beyond the platform base class.
 */
package com.teltelin.swagbucksmobile.blinksdk;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ReceiptScanActivity extends Activity {
    public static final int $stable = 8;
}
