/*
 * Implements LogSink by discarding everything: each level check returns false and each trace,
 * debug, info, warn, error and fatal call, with or without a throwable, has an empty body. Neither
 * constructor keeps any state.
 */
package unnamed;

import java.io.Serializable;

public class NoOpLogger implements LogSink, Serializable {

    private static final long serialVersionUID = 561423906191706148L;

    public NoOpLogger() {
    }

    /**
     * The level checks are final, so a subclass cannot switch a level on, though it can still
     * override the logging methods themselves.
     */
    @Override
    public final boolean isTraceEnabled() {
        return false;
    }

    @Override
    public void trace(Object message, Throwable throwable) {
    }

    @Override
    public void debug(Object message, Throwable throwable) {
    }

    @Override
    public void trace(Object message) {
    }

    @Override
    public final boolean isFatalEnabled() {
        return false;
    }

    @Override
    public void info(Object message, Throwable throwable) {
    }

    @Override
    public void warn(Object message, Throwable throwable) {
    }

    @Override
    public void debug(Object message) {
    }

    @Override
    public final boolean isDebugEnabled() {
        return false;
    }

    @Override
    public final boolean isErrorEnabled() {
        return false;
    }

    @Override
    public final boolean isInfoEnabled() {
        return false;
    }

    @Override
    public final boolean isWarnEnabled() {
        return false;
    }

    @Override
    public void info(Object message) {
    }

    @Override
    public void warn(Object message) {
    }

    @Override
    public void error(Object message) {
    }

    @Override
    public void error(Object message, Throwable throwable) {
    }

    @Override
    public void fatal(Object message, Throwable throwable) {
    }

    @Override
    public void fatal(Object message) {
    }

    /**
     * The name is accepted but not stored.
     */
    public NoOpLogger(String name) {
    }
}
