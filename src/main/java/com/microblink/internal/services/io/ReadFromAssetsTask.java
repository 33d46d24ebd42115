/*
 * Reads an entire bundled asset, whose path is the first execute() argument, on a background
 * thread and delivers the text to the listener on the main thread. A missing argument, an
 * unreadable asset or empty content all arrive as an empty string.
 */
package com.microblink.internal.services.io;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.microblink.OnCompleteListener;
import com.microblink.core.Timberland;
import com.microblink.core.internal.IOUtils;
import com.microblink.core.internal.StringUtils;

import java.io.InputStream;

/**
 * ReadFromAssetsTask asynchronous reader.
 * <p>
 * Reads the content of a specific asset in the device.
 *
 * @hide
 */
public final class ReadFromAssetsTask extends AsyncTask<String, Void, String> {

    @SuppressLint("StaticFieldLeak")
    @NonNull
    private final Context context;
    @NonNull
    private final OnCompleteListener<String> listener;

    public ReadFromAssetsTask(@NonNull Context context,
                              @NonNull OnCompleteListener<String> listener) {
        // Only the application context is kept, so the running task never holds on to a
        // shorter-lived context.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @NonNull
    @Override
    public String doInBackground(@NonNull String... params) {
        // If the task was cancelled before starting, AsyncTask calls onCancelled instead of
        // onPostExecute, so the listener is not notified.
        if (isCancelled()) {
            return EMPTY;
        }
        InputStream in = null;
        try {
            in = context.getAssets().open(params[0]);
            String content = IOUtils.tryReadStream(in);
            // Null and empty content are both reported as the same empty string, which keeps the
            // listener's argument non-null.
            if (StringUtils.isNullOrEmpty(content)) {
                return EMPTY;
            }
            return content;
        } catch (Exception exc) {
            // A missing asset or an absent params[0] lands here, gets logged, and ends as EMPTY.
            Timberland.e(exc);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignore) {
                }
            }
        }
        return EMPTY;
    }

    @Override
    public void onPostExecute(@NonNull String result) {
        listener.onComplete(result);
    }

    private static final String EMPTY = "";
}
