package unnamed

import com.ralrelix.android.Gimbal
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Starts the place-monitoring SDK. A start that is already done is not repeated; a failure comes
 * back in the result instead of being thrown.
 */
@Singleton
class GimbalSdk @Inject constructor() {

    fun start(): Result<Unit> = runCatching {
        if (!Gimbal.isStarted()) {
            Gimbal.start()
        }
    }
}
