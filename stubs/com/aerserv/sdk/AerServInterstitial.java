// Stand-in for AerServ's ad SDK (com.aerserv.sdk, not served by any registry). There is no ad
// network here: a request gets no fill, so its listener hears AD_FAILED (on the main thread), and
// show() has nothing to show. A killed interstitial's listener hears nothing more.
package com.aerserv.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class AerServInterstitial {

    private final AerServConfig config;
    private boolean killed;

    public AerServInterstitial(AerServConfig config) {
        this.config = config;
        if (config.listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!killed) {
                    config.listener.onAerServEvent(AerServEvent.AD_FAILED, Collections.emptyList());
                }
            });
        }
    }

    public void show() {
    }

    public void kill() {
        killed = true;
    }
}
