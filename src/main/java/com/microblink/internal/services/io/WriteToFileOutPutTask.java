/*
 * Writes the first execute() argument as UTF-8 text to a private app file named in the
 * constructor, on a background thread. It then reports to the listener on the main thread whether
 * the write completed: true only after the text has been fully written and the sink closed, false
 * on cancellation, empty input or any exception.
 */
package com.microblink.internal.services.io;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.microblink.OnCompleteListener;
import com.microblink.core.Timberland;
import com.microblink.core.internal.StringUtils;

import java.io.FileOutputStream;

import okio.BufferedSink;
import okio.Okio;

/**
 * Asynchronous file output writer.
 * <p>
 * Writes a data to a file in the device.
 *
 * @hide
 */
public final class WriteToFileOutPutTask extends AsyncTask<String, Void, Boolean> {

    @SuppressLint("StaticFieldLeak")
    @NonNull
    private final Context context;
    @NonNull
    private final OnCompleteListener<Boolean> listener;
    private final String name;

    public WriteToFileOutPutTask(@NonNull Context context,
                                 @NonNull String name,
                                 @NonNull OnCompleteListener<Boolean> listener) {
        // Only the application context is kept, so a long write never holds on to a shorter-lived
        // context.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.name = name;
    }

    @NonNull
    @Override
    public Boolean doInBackground(@NonNull String... params) {
        // A cancelled task returns before touching the file, and AsyncTask then skips
        // onPostExecute.
        if (isCancelled()) {
            return false;
        }
        FileOutputStream out = null;
        try {
            // MODE_PRIVATE replaces any existing content. Because the file is opened before the
            // content check, null or empty content leaves an existing file truncated and reports
            // false.
            out = context.openFileOutput(name, Context.MODE_PRIVATE);
            final String content = params[0];
            if (StringUtils.isNullOrEmpty(content)) {
                return false;
            }
            // Okio buffers the text, and sink.close() flushes it and closes the underlying stream,
            // so true is returned only after the data has been handed to the file.
            BufferedSink sink = Okio.buffer(Okio.sink(out));
            sink.writeUtf8(content);
            sink.close();
            return true;
        } catch (Exception exc) {
            Timberland.e(exc);
        } finally {
            // The finally block closes the raw stream on paths where the sink was never created or
            // never closed, such as empty content or a failed write.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignore) {
                }
            }
        }
        return false;
    }

    @Override
    public void onPostExecute(Boolean result) {
        listener.onComplete(result);
    }
}
