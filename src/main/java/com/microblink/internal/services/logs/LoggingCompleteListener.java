/*
 * Logs the string result of a finished Play Services task at debug level, skipping null or empty
 * strings.
 */
package com.microblink.internal.services.logs;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.microblink.core.Timberland;
import com.microblink.core.internal.StringUtils;

public final class LoggingCompleteListener implements OnCompleteListener<String> {
    @Override
    public void onComplete(@NonNull Task<String> task) {
        try {
            // getResult throws when the task failed, so the catch turns a failed task into an
            // error log instead of an exception.
            String message = task.getResult();
            if (!StringUtils.isNullOrEmpty(message)) {
                Timberland.d(message);
            }
        } catch (Exception e) {
            Timberland.e(e);
        }
    }
}
