/*
 * Returns the text of the first clipboard item, but only when the app config's clipboard setting
 * is enabled. If the service, clip, item or text is missing, the result stays null. A
 * RuntimeException from the platform is logged as a warning and also gives null, so callers handle
 * null and never a thrown exception.
 */
package com.ralrelix.sdk.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.ralrelix.sdk.bootstrap.AppConfig;
import com.ralrelix.sdk.logging.Logger2;

public final class ClipboardReader {

    public static Logger2 log = new Logger2(ClipboardReader.class.getName());

    public Context context;
    public AppConfig config;

    public ClipboardReader(AppConfig config, Context context) {
        this.context = context;
        this.config = config;
    }

    public final String getClipboardText() {
        String text = null;
        try {
            // When the setting is off, the clipboard service is never touched and null is
            // returned.
            if (this.config.clipboardSetting.isEnabled()) {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (null != clipboardManager
                        && clipboardManager.hasPrimaryClip()) {
                    ClipData cd = clipboardManager.getPrimaryClip();
                    if (null != cd
                            && cd.getItemCount() > 0) {
                        // Only the first item is read; any further items in the clip are ignored.
                        ClipData.Item item = cd.getItemAt(0);
                        if (null != item) {
                            // getText is null for items that hold no text, such as a bare URI or
                            // intent, which leaves text null.
                            CharSequence cs = item.getText();
                            if (null != cs) {
                                text = cs.toString();
                            }
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            log.w("Failed to get clipboard text: ", e.getMessage());
        }
        return text;
    }
}
