package com.nortafen.m2m.internal.log;

import timber.log.Timber;

/**
 * Logging shim that can be switched on and off; messages go through the logger in chunks.
 */
public class LogI {


    /**
     * The constructor always overwrites this default with its argument.
     */
    public boolean enabled = true;

    /**
     * Each construction scans the logger's forest under a lock on the class, so five instances
     * still plant only one marker tree.
     */
    public LogI(boolean enabled) {
        this.enabled = enabled;
        // plant the marker tree only once
        synchronized (LogI.class) {
            boolean androidTreeFound = false;
            for (Timber.Tree tree : Timber.forest()) {
                // Uses isAssignableFrom, so a subclass of the marker tree also counts as already
                // planted.
                if (AndroidLogTimberTree.class.isAssignableFrom(tree.getClass())) {
                    androidTreeFound = true;
                    break;
                }
            }
            if (!androidTreeFound) {
                Timber.plant(new AndroidLogTimberTree());
            }
        }

    }

    /**
     * Level and tag are accepted but dropped; the output is only the "[M2M] " prefix followed by
     * the message.
     */
    public static String formatMessage (String level, String tag, String msg) {
        StringBuilder sb = new StringBuilder();
        sb.append("[M2M] ");
        sb.append(msg);
        return sb.toString();
    }

    // writes the message in pieces of at most 3000 characters
    public void printChunked(String level, int loglevel, String tag, String msg) {
        // Example: a 7000-character message is sent as 3000, 3000, then 1000 characters. An empty
        // message still produces one line, and a null message throws here.
        while (msg.length() > 4000 - 1000) {
            // The tag is set again before each log call, because every chunk is a separate call to
            // the logger.
            Timber.tag(tag);
            Timber.log(loglevel, formatMessage(level, tag, msg.substring(0, 4000 - 1000)));
            msg = msg.substring(4000 - 1000);
        }

        Timber.tag(tag);
        Timber.log(loglevel, formatMessage(level, tag, msg));
    }


    public void printChunkedThrowable(String level, int loglevel, String tag, String msg, Throwable t) {

        // Same chunking as printChunked; the throwable is attached to the last chunk only, so its
        // stack trace is logged once.
        while (msg.length() > 4000 - 1000) {
            Timber.tag(tag);
            Timber.log(loglevel, formatMessage(level,tag,msg.substring(0, 4000 - 1000)));
            msg = msg.substring(4000 - 1000);
        }

        Timber.tag(tag);
        Timber.log(loglevel, t, formatMessage(level, tag, msg));
    }

    public void verbose(String tag, String msg) {
        // The enabled check happens before chunking, so a disabled logger does no string work at
        // all.
        if (!isEnabled()) return;
        printChunked("VERBOSE", android.util.Log.VERBOSE, tag, msg);
    }

    public void v(String tag, String msg) {
        verbose(tag, msg);
    }

    public void d(String tag, String msg) {
        debug(tag, msg);
    }

    public void i(String tag, String msg) {
        info(tag, msg);
    }

    public void log(String tag, String msg) {
        debug(tag, msg);
    }

    public void verboseThrowable(String tag, String msg, Throwable t) {
        if (!isEnabled()) return;
        printChunkedThrowable("VERBOSE", android.util.Log.VERBOSE, tag, msg, t);
    }

    public void info(String tag, String msg) {
        if (!isEnabled()) return;
        printChunked("INFO", android.util.Log.INFO, tag, msg);
    }

    public void infoThrowable(String tag, String msg, Throwable t) {
        if (!isEnabled()) return;
        printChunkedThrowable("INFO", android.util.Log.INFO, tag, msg, t);
    }

    public void debug(String tag, String msg) {
        if (!isEnabled()) return;
        printChunked("DEBUG", android.util.Log.DEBUG, tag, msg);
    }

    public void debugThrowable(String tag, String msg, Throwable t) {
        if (!isEnabled()) return;
        printChunkedThrowable("DEBUG", android.util.Log.DEBUG, tag, msg, t);
    }

    public void warn(String tag, String msg) {
        if (!isEnabled()) return;
        printChunked("WARN", android.util.Log.WARN, tag, msg);
    }

    public void warnThrowable(String tag, String msg, Throwable t) {
        if (!isEnabled()) return;
        printChunkedThrowable("WARN", android.util.Log.WARN, tag, msg, t);
    }

    public void error(String tag, String msg) {
        if (!isEnabled()) return;
        printChunked("ERROR", android.util.Log.ERROR, tag, msg);
    }

    public void errorThrowable(String tag, String msg, Throwable t) {
        if (!isEnabled()) return;
        printChunkedThrowable("ERROR", android.util.Log.ERROR, tag, msg, t);
    }



    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
