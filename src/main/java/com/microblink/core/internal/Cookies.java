/*
 * Clears all WebView cookies and then flushes the cookie store; any Throwable on the way is logged
 * and not rethrown.
 */
package com.microblink.core.internal;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.microblink.core.Timberland;

@Keep
public final class Cookies {

    private Cookies() {
        // Throwing here blocks instantiation even through reflection.
        throw new InstantiationError("cookies can't be created");
    }

    public static void clear(@NonNull final ValueCallback<Boolean> callback) {
        try {
            CookieManager.getInstance().removeAllCookies(callback);
            CookieManager.getInstance().flush();
        } catch (Throwable t) {
            Timberland.e(t);
        }
    }
}
