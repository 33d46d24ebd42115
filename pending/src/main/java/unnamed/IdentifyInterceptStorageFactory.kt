/*
 * Builds the event storage for identify interception on a private (mode 0) shared-preferences file
 * whose name includes configuration.m(), then hands it to j90 with other values taken from the
 * configuration.
 */
package unnamed

import com.amplitude.android.Configuration

class IdentifyInterceptStorageFactory : gnm {
    override fun createStorage(amplitude: xw, deviceId: String?): EventUploader {
        // Fails with ClassCastException unless the amplitude instance holds an Android
        // Configuration.
        val configuration = amplitude.o() as Configuration
        val insecureSharedPrefs = configuration.W().getSharedPreferences(
            "amplitude-identify-intercept-${configuration.m()}",
            0
        )

        return j90(
            configuration.m(),
            configuration.n().a(amplitude),
            insecureSharedPrefs!!,
            h90.a.c(configuration),
            amplitude.q()
        )
    }
}
