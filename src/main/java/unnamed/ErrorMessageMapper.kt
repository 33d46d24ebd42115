package unnamed

import com.teltelin.core.security.integrity.exception.IntegrityException
import com.teltelin.swagbucksmobile.R

/** The message shown when no App Check token could be had for a sign-in. */
object ErrorMessageMapper {
    fun toStringResId(error: Throwable?): Int? = when (error) {
        is IntegrityException -> R.string.error_something_went_wrong
        else -> null
    }
}
