// Stand-in for AerServ's ad SDK (com.aerserv.sdk, not served by any registry): the settings of one
// ad request (placement, preload, timeout, listener).
package com.aerserv.sdk;

import android.content.Context;

public class AerServConfig {

    final Context context;
    final String placement;
    boolean preload;
    int timeoutMillis;
    AerServEventListener listener;

    public AerServConfig(Context context, String placement) {
        this.context = context;
        this.placement = placement;
    }

    public AerServConfig setPreload(boolean preload) {
        this.preload = preload;
        return this;
    }

    public AerServConfig setTimeout(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

    public AerServConfig setEventListener(AerServEventListener listener) {
        this.listener = listener;
        return this;
    }
}
