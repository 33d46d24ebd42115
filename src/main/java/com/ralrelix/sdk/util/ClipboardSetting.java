package com.ralrelix.sdk.util;

/**
 * Whether the SDK may read the clipboard; off unless the SDK's configuration turns it on.
 */
public final class ClipboardSetting {

    public volatile boolean enabled;

    public final boolean isEnabled() {
        return enabled;
    }
}
