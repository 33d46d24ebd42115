// Stand-in for Ogury's Presage ad SDK (io.presage, not served by any registry). There is no ad
// network here: a loaded opt-in video gets no fill, so its callback hears onAdNotAvailable (on the
// main thread), and show() has nothing to show.
package io.presage.interstitial.optinvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.presage.common.AdConfig;

public class PresageOptinVideo {
    private PresageOptinVideoCallback callback;

    public PresageOptinVideo(Context context, AdConfig config) {
    }

    public void setOptinVideoCallback(PresageOptinVideoCallback callback) {
        this.callback = callback;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdNotAvailable();
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
