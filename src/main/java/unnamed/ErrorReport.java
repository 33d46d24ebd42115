package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An error report of the Playtime SDK: a tag, a message, the exception and named extras and
 * flags. The SDK's report server can't be had, so send() writes the report to the log.
 */
public final class ErrorReport {
    private static Context appContext;

    private final String tag;
    private String message;
    private Throwable throwable;
    private final Map<String, Object> fields = new LinkedHashMap<>();

    private ErrorReport(String tag) {
        this.tag = tag;
    }

    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static ErrorReport builder(String tag) {
        return new ErrorReport(tag);
    }

    public ErrorReport message(String message) {
        this.message = message;
        return this;
    }

    public ErrorReport throwable(Throwable throwable) {
        this.throwable = throwable;
        return this;
    }

    public ErrorReport extra(String name, Object value) {
        fields.put(name, value);
        return this;
    }

    public ErrorReport flag(String name, boolean value) {
        fields.put(name, value);
        return this;
    }

    public String describe() {
        return "[" + tag + "] " + message + " " + fields + (appContext == null ? "" : " app=" + appContext.getPackageName());
    }

    public void send() {
        Log.e("PlaytimeErrorReport", describe(), throwable);
    }
}
