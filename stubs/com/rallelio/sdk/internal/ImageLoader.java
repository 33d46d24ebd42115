// Stand-in for the image loader of the Button affiliate SDK (not served): downloads a card's
// images off the main thread, keeps them in memory and hands them over on the main thread.
package com.rallelio.sdk.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.rallelio.sdk.internal.models.Asset;
import com.rallelio.sdk.internal.util.ButtonLog;
import com.rallelio.sdk.internal.util.Receiver;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageLoader {
    private static final String TAG = "ImageLoader";

    private final Map<String, Bitmap> cache = new HashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "btn-image-loader");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public synchronized Bitmap getCached(String url) {
        return cache.get(url);
    }

    /** Hands the bitmap to the receiver on the main thread; a failed download hands over null. */
    public void load(final String url, final Receiver<Bitmap> receiver) {
        Bitmap cached = getCached(url);
        if (cached != null || url == null) {
            receiver.receive(cached);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        receiver.receive(bitmap);
                    }
                });
            }
        });
    }

    /** Loads every asset, then runs onDone on the main thread (also when some failed). */
    public void prefetch(List<Asset> assets, final Runnable onDone) {
        if (assets.isEmpty()) {
            mainHandler.post(onDone);
            return;
        }
        final AtomicInteger left = new AtomicInteger(assets.size());
        for (Asset asset : assets) {
            load(asset.getUrl(), new Receiver<Bitmap>() {
                @Override
                public void receive(Bitmap event) {
                    if (left.decrementAndGet() == 0) {
                        onDone.run();
                    }
                }
            });
        }
    }

    private Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            if (bitmap != null) {
                synchronized (this) {
                    cache.put(url, bitmap);
                }
            }
            return bitmap;
        } catch (Exception e) {
            ButtonLog.warn(TAG, "Could not load image " + url, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
