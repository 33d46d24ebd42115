package com.nortafen.m2m.internal.log;

/**
 * Static logging entry points; all calls go to the app log.
 */
public class Log {

    /**
     * Only appLog backs the static methods below; the other four instances are never written to
     * from this class.
     */
    public static final LogI appLog = new LogI(false);
    public static final LogI sdkLog = new LogI(false);
    public static final LogI analyticsLog = new LogI(false);
    /**
     * These two start enabled, unlike the three above, which start disabled until setEnabled is
     * called.
     */
    public static final LogI debugLog = new LogI(true);
    public static final LogI releaseLog = new LogI(true);
    /**
     * Other names under which the SDK's classes reach these logs.
     */
    public static final LogI logger = appLog;
    public static final LogI m2mLogger = sdkLog;
    public static final LogI m2m = sdkLog;
    public static final LogI m2mLog = sdkLog;
    public static final LogI publicLog = releaseLog;
    public static final LogI errorLog = appLog;
    public static final LogI internal = sdkLog;
    public static final LogI BT = sdkLog;
    public static final LogI PUB_INFO = releaseLog;
    public static final LogI stateLogger = sdkLog;

    /**
     * Every static entry point forwards to appLog, so turning appLog off with setEnabled silences
     * all of them together.
     */
    public static void verbose(String tag, String msg) {
        appLog.verbose(tag, msg);
    }

    public static void v(String tag, String msg) {
        appLog.verbose(tag, msg);
    }

    public static void d(String tag, String msg) {
        appLog.debug(tag, msg);
    }

    public static void w(String tag, String msg) {
        appLog.warn(tag, msg);
    }

    public static void verboseThrowable(String tag, String msg, Throwable t) {
        appLog.verboseThrowable(tag, msg, t);
    }

    public static void info(String tag, String msg) {
        appLog.info(tag, msg);
    }

    public static void infoThrowable(String tag, String msg, Throwable t) {
        appLog.infoThrowable(tag, msg, t);
    }

    public static void debug(String tag, String msg) {
        appLog.debug(tag, msg);
    }

    public static void debugThrowable(String tag, String msg, Throwable t) {
        appLog.debugThrowable(tag, msg, t);
    }

    public static void warn(String tag, String msg) {
        appLog.warn(tag, msg);
    }

    public static void warnThrowable(String tag, String msg, Throwable t) {
        appLog.warnThrowable(tag, msg, t);
    }

    public static void error(String tag, String msg) {
        appLog.error(tag, msg);
    }

    public static void errorThrowable(String tag, String msg, Throwable t) {
        appLog.errorThrowable(tag, msg, t);
    }

    /**
     * Touches only appLog; sdkLog, analyticsLog, debugLog and releaseLog keep their own flags.
     */
    public static void setEnabled(boolean enabled) {
        appLog.setEnabled(enabled);
    }
}
