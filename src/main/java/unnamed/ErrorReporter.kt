package unnamed

import android.util.Log

/**
 * Reports errors that a component catches so that they are not lost; one shared instance.
 */
class ErrorReporter private constructor() {

    fun report(throwable: Throwable) {
        Log.e("ErrorReporter", throwable.message ?: throwable.javaClass.name, throwable)
    }

    companion object {
        @JvmField
        val instance = ErrorReporter()

        @JvmStatic
        fun i(throwable: Throwable) {
            instance.report(throwable)
        }
    }
}
