/*
 * Appends each OkHttp logging message, prefixed with a local-time timestamp and ended with a line
 * separator, to the application's shared logText.
 */
package com.teltelin.swagbucksmobile.di

import com.teltelin.swagbucksmobile.SBmobileApplication
import okhttp3.logging.HttpLoggingInterceptor
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FileLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        try {
            val app = SBmobileApplication.getInstance()
            // Locking the application instance serializes the read-modify-write append made
            // through this logger.
            synchronized(app) {
                app.logText +=
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance().time) +
                            " - " + message + System.lineSeparator()
            }
        } catch (e: Exception) {
            // Exceptions are printed and not rethrown, so they don't reach the logging caller.
            e.printStackTrace()
        }
    }
}
