package unnamed

import com.ralrelix.android.Gimbal
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.view.ads.gimbal.GimbalHelper
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Starts the place-monitoring SDK. The first start with an activity in front (the home screen's)
 * hands the SDK's visits on to GimbalHelper, which asks for the surveys of a visited place and
 * posts them. A start that is already done is not repeated; a failure comes back in the result
 * instead of being thrown.
 */
@Singleton
class GimbalSdk @Inject constructor(private val gimbalHelper: Lazy<GimbalHelper>) {

    private var listening = false

    fun start(): Result<Unit> = runCatching {
        val activity = SBmobileApplication.getInstance().currentActivity
        if (!listening && activity != null) {
            gimbalHelper.get().init(activity)
            listening = true
        }
        if (!Gimbal.isStarted()) {
            Gimbal.start()
        }
    }
}
