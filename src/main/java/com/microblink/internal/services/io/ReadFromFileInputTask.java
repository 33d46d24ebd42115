/*
 * Reads a file from the app's private files directory, named by the first execute() argument, on a
 * background thread and hands its text to the listener on the main thread. A missing argument, a
 * file that does not exist, a read failure or empty content all reach the listener as an empty
 * string.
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
 * ReadFromFileInputTask asynchronous reader.
 * <p>
 * Reads the content of a private file of the application.
 *
 * @hide
 */
public final class ReadFromFileInputTask extends AsyncTask<String, Void, String> {

    @SuppressLint("StaticFieldLeak")
    @NonNull
    private final Context context;
    @NonNull
    private final OnCompleteListener<String> listener;

    public ReadFromFileInputTask(@NonNull Context context,
                                 @NonNull OnCompleteListener<String> listener) {
        // Only the application context is kept, so the running task never holds on to a
        // shorter-lived context.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @NonNull
    @Override
    public String doInBackground(@NonNull String... params) {
        // If the task was cancelled early, onPostExecute is skipped and the listener hears
        // nothing.
        if (isCancelled()) {
            return EMPTY;
        }
        InputStream in = null;
        try {
            in = context.openFileInput(params[0]);
            String content = IOUtils.tryReadStream(in);
            // Null and empty content both become the empty string, so the listener cannot tell a
            // blank file from a missing one.
            if (StringUtils.isNullOrEmpty(content)) {
                return EMPTY;
            }
            return content;
        } catch (Exception em) {
            // Failures are logged as warnings. A file that has not been written yet throws
            // FileNotFoundException and ends here as EMPTY.
            Timberland.w(em);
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
