/*
 * A WebChromeClient installed on the VPAID web view by RhythmVideoAdInternal$23. It denies every
 * page permission request and forwards full-screen custom view show and hide calls to
 * rhythmVpaidAdView. Any exception is reported through reportException$77d15a4f when rhythmVideoAd
 * is set.
 */
package com.brameno.ad.sdk.view;

import android.os.Build;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

final class RhythmVideoAdInternal$23$1 extends WebChromeClient {
    final RhythmVideoAdInternal$23 outer;

    RhythmVideoAdInternal$23$1(RhythmVideoAdInternal$23 parent) {
        this.outer = parent;
    }

    public final void onPermissionRequest(PermissionRequest request) {
        try {
            // The version guard keeps the deny call to API 21 and above, where PermissionRequest
            // exists.
            if (Build.VERSION.SDK_INT >= 21) {
                request.deny();
            }
        } catch (Exception e) {
            if (this.outer.internal.rhythmVideoAd != null) {
                this.outer.internal.rhythmVideoAd.reportException$77d15a4f(e);
            }
        }
    }

    public final void onShowCustomView(View view, CustomViewCallback callback) {
        try {
            // There is no null check here; a null rhythmVpaidAdView raises a NullPointerException,
            // which the catch block reports.
            this.outer.internal.rhythmVpaidAdView.onShowCustomView(view, callback);
        } catch (Exception e) {
            if (this.outer.internal.rhythmVideoAd != null) {
                this.outer.internal.rhythmVideoAd.reportException$77d15a4f(e);
            }
        }
    }

    public final void onHideCustomView() {
        try {
            if (this.outer.internal.rhythmVpaidAdView != null) {
                this.outer.internal.rhythmVpaidAdView.onHideCustomView();
            }
        } catch (Exception e) {
            if (this.outer.internal.rhythmVideoAd != null) {
                this.outer.internal.rhythmVideoAd.reportException$77d15a4f(e);
            }
        }
    }
}
