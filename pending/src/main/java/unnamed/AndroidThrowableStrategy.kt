/*
 * Sends suppressed-exception handling to the platform Throwable methods when the runtime reports
 * KitKat or newer, or when the SDK level cannot be read, and otherwise to the superclass
 * implementation.
 */
package unnamed

import android.os.Build

internal open class AndroidThrowableStrategy : ubi() {
    private object SdkVersion {
        /**
         * Read by reflection once, on first use; it is null when the lookup fails or yields a
         * value that is not positive.
         */
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (e: Throwable) { null }
            ?.takeIf { it > 0 }
    }

    private fun isSdkAtLeast(apiLevel: Int): Boolean =
        SdkVersion.sdkInt?.let { it >= apiLevel } ?: true

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    override fun getSuppressedExceptions(exception: Throwable): List<Throwable> {
        return if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            exception.suppressed.asList()
        } else {
            super.getSuppressedExceptions(exception)
        }
    }
}
