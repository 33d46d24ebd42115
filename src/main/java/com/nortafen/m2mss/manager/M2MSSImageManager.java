package com.nortafen.m2mss.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.nortafen.m2m.internal.util.ExecutorUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads product images into views: the placeholder shows at once, the downloaded image replaces
 * it; a download slower than the timeout (ms) keeps the placeholder.
 */
public class M2MSSImageManager {
    private final Context context;
    private final long timeoutMs;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public M2MSSImageManager(Context context, long timeoutMs) {
        this.context = context;
        this.timeoutMs = timeoutMs;
    }

    public void loadImage(final String url, final ImageView view, int placeholderRes) {
        if (placeholderRes != 0) {
            view.setImageResource(placeholderRes);
        }
        ExecutorUtil.executeNetworkTask(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout((int) timeoutMs);
                connection.setReadTimeout((int) timeoutMs);
                try (InputStream in = connection.getInputStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        mainHandler.post(() -> view.setImageBitmap(bitmap));
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                // the placeholder stays
            }
        });
    }
}
