package unnamed

import com.teltelin.swagbucksmobile.SBmobileApplication
import javax.inject.Inject

/**
 * The app's pending universal (deep) link: the one the attribution listener leaves on the
 * application until a screen handles it.
 */
class UniversalLink @Inject constructor() {

    fun hasPendingLink(): Boolean = SBmobileApplication.getInstance().deepLink != null
}
