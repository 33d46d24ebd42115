package com.ralrelix.sdk.logging;

import android.util.Log;

/**
 * The SDK's internal log: "{}" placeholders (trace..error) or String.format patterns (v, w, e),
 * written to the Android log under the class's short name.
 */
public class Logger2 {

    public final String name;
    public final String tag;
    public final Logger2 logger = this;

    public Logger2(String name) {
        this.name = name;
        String simple = name.substring(name.lastIndexOf('.') + 1);
        this.tag = simple.length() > 23 ? simple.substring(0, 23) : simple;
    }

    /**
     * Replaces each "{}" with the next argument, in order; a Throwable left over is appended.
     */
    public static String format(String message, Object... args) {
        if (message == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        int from = 0;
        int arg = 0;
        int at;
        while ((at = message.indexOf("{}", from)) >= 0 && args != null && arg < args.length) {
            sb.append(message, from, at).append(args[arg++]);
            from = at + 2;
        }
        sb.append(message.substring(from));
        if (args != null && arg < args.length && args[args.length - 1] instanceof Throwable) {
            sb.append(' ').append(args[args.length - 1]);
        }
        return sb.toString();
    }

    public boolean isDebugEnabled() {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public void trace(String message, Object... args) {
        Log.v(tag, format(message, args));
    }

    public void debug(String message, Object... args) {
        Log.d(tag, format(message, args));
    }

    public void info(String message, Object... args) {
        Log.i(tag, format(message, args));
    }

    public void warn(String message, Object... args) {
        Log.w(tag, format(message, args));
    }

    public void error(String message, Object... args) {
        Log.e(tag, format(message, args));
    }

    public void v(String pattern, Object... args) {
        Log.v(tag, String.format(pattern, args));
    }

    public void w(String pattern, Object... args) {
        Log.w(tag, String.format(pattern, args));
    }

    public void w(Object what) {
        Log.w(tag, String.valueOf(what));
    }

    public void e(String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public void e(Object what) {
        if (what instanceof Throwable) {
            Log.e(tag, "", (Throwable) what);
        } else {
            Log.e(tag, String.valueOf(what));
        }
    }
}
