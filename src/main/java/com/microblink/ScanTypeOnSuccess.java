/*
 * Play Services task listener that passes a resolved scan type to BlinkReceiptSdk; a null result
 * is ignored, and any exception from applying it is logged rather than thrown.
 */
package com.microblink;

import com.google.android.gms.tasks.OnSuccessListener;
import com.microblink.core.Timberland;

import androidx.annotation.Nullable;

final class ScanTypeOnSuccess implements OnSuccessListener<ScanType> {
    @Override
    public void onSuccess(@Nullable ScanType scanType) {
        if (scanType != null) {
            try {
                BlinkReceiptSdk.scanType(scanType);
                Timberland.d("selected scan type " + scanType);
            } catch (Exception error) {
                Timberland.e(error);
            }
        }
    }

    public ScanTypeOnSuccess() {}
}
