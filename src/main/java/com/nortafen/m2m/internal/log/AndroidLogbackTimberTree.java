/*
 * Timber tree that sends each Timber call to an SLF4J logger named by the tag, with Logback behind
 * it writing to a file in the app's private files directory. The constructor reconfigures the
 * shared Logback context, so each new instance replaces any earlier Logback setup.
 */
package com.nortafen.m2m.internal.log;

import android.content.Context;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.core.FileAppender;

import org.slf4j.LoggerFactory;
import timber.log.Timber;

public class AndroidLogbackTimberTree extends Timber.Tree {

    public AndroidLogbackTimberTree(Context context) {
        configureLogback(context);
    }

    public final void configureLogback(Context context) {
        // reset the default context (which may already have been initialized)
        // since we want to reconfigure it
        LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
        // Reset stops and detaches existing appenders, so afterwards only the file appender added
        // below writes output.
        lc.reset();

        // setup the encoder
        PatternLayoutEncoder encoder = new PatternLayoutEncoder();
        encoder.setContext(lc);
        // Each line holds an ISO-8601 date, the logger name shortened to 36 characters, the level
        // padded to 5, the thread and the message.
        encoder.setPattern("%date{ISO8601} %logger{36} %-5level [%thread] - %msg%n");
        // Logback encoders and appenders must be started before use, or they produce no output.
        encoder.start();

        FileAppender<ch.qos.logback.classic.spi.ILoggingEvent> fileAppender = new FileAppender<>();
        fileAppender.setContext(lc);
        // getFileStreamPath resolves the name inside the app's internal files directory.
        fileAppender.setFile(context.getFileStreamPath("inmarket-m2m.log").getAbsolutePath());
        fileAppender.setEncoder(encoder);
        fileAppender.start();

        // add the newly created appender to the root logger
        Logger root = (Logger) LoggerFactory.getLogger("ROOT");
        root.addAppender(fileAppender);
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        org.slf4j.Logger logger = LoggerFactory.getLogger(tag);
        switch (priority) {
            case android.util.Log.VERBOSE:
                logger.trace(message, t);
                break;
            case android.util.Log.DEBUG:
                logger.debug(message, t);
                break;
            case android.util.Log.INFO:
                logger.info(message, t);
                break;
            case android.util.Log.WARN:
                logger.warn(message, t);
                break;
            case android.util.Log.ERROR:
                logger.error(message, t);
                break;
            // ASSERT and any other priority fall here and are dropped.
            default:
        }
    }
}
