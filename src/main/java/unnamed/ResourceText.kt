package unnamed

import androidx.annotation.StringRes

/** Text taken from the string resource [resId], formatted with [formatArgs]. */
fun resourceText(@StringRes resId: Int, vararg formatArgs: Any): ErrorMessage =
    ErrorMessage.StringResourceText(resId, formatArgs.toList())
