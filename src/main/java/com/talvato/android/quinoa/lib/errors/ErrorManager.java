/*
 * Keeps a small, persistent log of errors in multi-process shared preferences as a Gson-serialised
 * deque of ErrorEvent. recordError and getErrorsAndClear both take a static lock, and both first
 * prune the store. They wipe it when the stored version code differs from the current one, and
 * drop entries 30 days old or older. Then recordError appends one event and keeps only the newest
 * five, while getErrorsAndClear hands back everything and empties the store. Dates are written and
 * parsed with a single UTC formatter.
 */
package com.talvato.android.quinoa.lib.errors;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.errors.upload.fields.BacktraceLineField;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Queue;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import androidx.annotation.VisibleForTesting;

public class ErrorManager {

    /**
     * With the zone fixed to UTC, a timestamp formats like "2000-01-01 12:00:00 +0000".
     */
    public static final String DATE_FORMAT_QUINOA_SERVICE_COMPAT = "yyyy-MM-dd HH:mm:ss ZZ";
    public static final String UTC_TZ_ID = "UTC";
    static final String ERROR_STORE = "sense360_errors";
    static final String ERROR_KEY = "errors";
    static final String SDK_VERSION_CODE_KEY = "sdk_version_code";

    /**
     * Caps both the stored error count and the number of backtrace lines kept per error.
     */
    static final int MAX_ERRORS = 5;

    private static final int NUMBER_OF_DAYS_TO_CLEAR_OLD_ERRORS = 30;
    private static final Type ERROR_EVENT_TYPE = new TypeToken<ArrayDeque<ErrorEvent>>() {
    }.getType();

    /**
     * Static, so it is shared by every ErrorManager in the process and serialises the
     * read-modify-write of the stored queue.
     */
    private static final Object LOCK = new Object();

    private final QuinoaContext quinoaContext;
    private final SimpleDateFormat dateFormat;
    private final SharedPreferences reader;
    private final String appId;
    private final String appVersion;

    public ErrorManager(QuinoaContext quinoaContext) {
        this.quinoaContext = quinoaContext;
        // All reads and writes below go through these preferences; each commit() writes
        // synchronously.
        this.reader = quinoaContext.getMultiProcessSharedPreferences(ERROR_STORE);
        this.appId = quinoaContext.getAppId();
        this.appVersion = quinoaContext.getAppVersion();
        this.dateFormat = new SimpleDateFormat(DATE_FORMAT_QUINOA_SERVICE_COMPAT);
        this.dateFormat.setTimeZone(TimeZone.getTimeZone(UTC_TZ_ID));
    }

    /**
     * Simply removes the error entry from storage.
     */
    private void clearErrors() {
        reader.edit().remove(ERROR_KEY).commit();
    }

    /**
     * Converts the given stacktrace to a BacktraceLineField array of at most five entries. The irrelevant
     * top of the stacktrace is skipped by finding the first element whose class name begins with the
     * library's package prefix.
     * <p>
     * <pre>
     * If such an element is found, we step back to the element before it.
     * </pre>
     */
    private BacktraceLineField[] convertBacktrace(StackTraceElement[] stackTraceElements) {
        // Starts one frame above the first frame whose class name begins with "com.talvato". For
        // example, a match at index 3 starts at 2 and keeps indices 2 to 6. A match at 0 or no
        // match both start at 0.
        int startIndex = findFirstSense360Index(stackTraceElements);
        if (startIndex > 0) {
            startIndex--;
        }

        List<BacktraceLineField> backtraceLineFields = new ArrayList<>(10);
        // Stops at five lines or at the end of the trace, whichever comes first, so an empty trace
        // gives an empty array.
        for (int i = 0; startIndex < stackTraceElements.length && i < MAX_ERRORS; startIndex++, i++) {
            StackTraceElement element = stackTraceElements[startIndex];
            BacktraceLineField btf = new BacktraceLineField(element.getFileName(), Integer.toString(element.getLineNumber()), element.getMethodName());
            backtraceLineFields.add(btf);
        }
        return backtraceLineFields.toArray(new BacktraceLineField[backtraceLineFields.size()]);
    }

    private ErrorEvent convertToErrorEvent(Throwable error, ErrorType errorType, String sdkVersionName, String appVersionName, String appId) {
        BacktraceLineField[] fields = convertBacktrace(error.getStackTrace());
        // String concatenation turns a null exception message into the text "null" after the
        // prefix.
        String message = errorType.getPrefix() + error.getMessage();
        // Uses the full class name, so ErrorEvent's package check can label the error as library
        // or partner.
        return new ErrorEvent(fields, error.getClass().getName(), message, errorType.getTag(), sdkVersionName, appVersionName, appId, getFormattedDate(quinoaContext.getCurrentDate()));
    }

    private int findFirstSense360Index(StackTraceElement[] stackTraceElements) {
        for (int topIndex = 0; topIndex < stackTraceElements.length; topIndex++) {
            StackTraceElement element = stackTraceElements[topIndex];
            if (element.getClassName().startsWith("com.talvato")) {
                return topIndex;
            }
        }
        // Returns 0 for "not found", which is the same as a match at index 0.
        return 0;
    }

    private int getStoredSdkVersionCode() {
        // Reads 0 when nothing is stored yet, so the first run with a non-zero code clears the
        // store.
        return reader.getInt(SDK_VERSION_CODE_KEY, 0);
    }

    private void storeSdkVersionCode(int sdkVersionCode) {
        SharedPreferences.Editor editor = reader.edit();
        editor.putInt(SDK_VERSION_CODE_KEY, sdkVersionCode);
        editor.commit();
    }

    @VisibleForTesting
    public void clearOldErrorsByDate() {
        // A stored date that cannot be parsed becomes the epoch, so that entry is always dropped
        // here.
        Collection<ErrorEvent> existingErrors = getExistingErrors();
        Queue<ErrorEvent> filteredErrors = new ArrayDeque<>();
        long currentMillis = quinoaContext.getCurrentDate().getTime();
        for (ErrorEvent e : existingErrors) {
            long errorDateMillis = parseFormattedDate(e.getOccuredAt()).getTime();
            errorDateMillis += TimeUnit.DAYS.toMillis(NUMBER_OF_DAYS_TO_CLEAR_OLD_ERRORS);
            // An error stays only while now is before its time plus 30 days (2,592,000,000 ms);
            // one exactly 30 days old is removed.
            if (currentMillis < errorDateMillis) {
                filteredErrors.add(e);
            }
        }
        // Rewrites storage only when something was dropped.
        if (existingErrors.size() != filteredErrors.size()) {
            storeErrors(filteredErrors);
        }
    }

    @VisibleForTesting
    public void clearOldErrorsBySdk() {
        // Compares against quinoaContext.getAppVersionCode(); on a change, it records the new code
        // first and then wipes every stored error.
        int existingSdkVersionCode = getStoredSdkVersionCode();
        int currentSdkVersionCode = quinoaContext.getAppVersionCode();
        if (existingSdkVersionCode != currentSdkVersionCode) {
            storeSdkVersionCode(currentSdkVersionCode);
            clearErrors();
        }
    }

    public ErrorEvent[] getErrorsAndClear() {
        synchronized (LOCK) {
            // Pruning runs before the read so the returned array holds only current-version errors
            // younger than 30 days; the store is then emptied inside the same lock.
            clearOldErrorsBySdk();
            clearOldErrorsByDate();
            Collection<ErrorEvent> errorEvents = getExistingErrors();
            clearErrors();
            return errorEvents.toArray(new ErrorEvent[errorEvents.size()]);
        }
    }

    @VisibleForTesting
    public Queue<ErrorEvent> getExistingErrors() {
        Queue<ErrorEvent> queue;
        // A missing key reads as "", which gives an empty deque rather than a Gson parse.
        String json = reader.getString(ERROR_KEY, "");
        if (!TextUtils.isEmpty(json)) {
            queue = GlobalGson.INSTANCE.fromJson(json, ERROR_EVENT_TYPE);
        } else {
            queue = new ArrayDeque<>(MAX_ERRORS);
        }
        return queue;
    }

    @VisibleForTesting
    public String getFormattedDate(Date date) {
        return dateFormat.format(date);
    }

    /**
     * Any parse failure, including a null string, returns the epoch instead of throwing.
     */
    public Date parseFormattedDate(String str) {
        try {
            return dateFormat.parse(str);
        } catch (Exception e) {
            return new Date(0);
        }
    }

    /**
     * Records an error of the given type.
     * 1. Clears outdated errors and gets the existing ones
     * 2. Converts the error to an ErrorEvent object
     * 3. queues it up, dropping the oldest one beyond the maximum
     * 4. Stores the existing errors set
     *
     * @param error
     */
    public ErrorEvent recordError(Throwable error, ErrorType errorType) {
        ErrorEvent event;

        synchronized (LOCK) {
            clearOldErrorsBySdk();
            clearOldErrorsByDate();
            Queue<ErrorEvent> errors = getExistingErrors();
            // The SDK version name passed here is fixed, while the app version and app id come
            // from the context captured at construction.
            event = convertToErrorEvent(error, errorType, "5.4.2", appVersion, appId);
            // New events go to the tail, so remove() drops the head, the oldest. With five stored,
            // a sixth brings the size to 6 and the oldest is dropped back to 5.
            errors.add(event);
            if (errors.size() > MAX_ERRORS) {
                errors.remove();
            }
            storeErrors(errors);
        }

        return event;
    }

    @VisibleForTesting
    public void storeErrors(Queue<ErrorEvent> errors) {
        SharedPreferences.Editor editor = reader.edit();
        // Replaces the whole stored list with the given queue, serialised through the same Gson
        // instance that getExistingErrors reads with.
        editor.putString(ERROR_KEY, GlobalGson.INSTANCE.toJson(errors));
        editor.commit();
    }

}
