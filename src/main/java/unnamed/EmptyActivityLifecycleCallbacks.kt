/*
 * Gives every Application.ActivityLifecycleCallbacks method an empty body, so a subclass overrides
 * only the lifecycle events it needs.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

open class EmptyActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {
        /*Do Nothing*/

    }

    override fun onActivityResumed(activity: Activity) {
        /*Do Nothing*/

    }

    override fun onActivityStarted(activity: Activity) {
        /*Do Nothing*/

    }

    override fun onActivityDestroyed(activity: Activity) {
        /*Do Nothing*/

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        /*Do Nothing*/

    }

    override fun onActivityStopped(activity: Activity) {
        /*Do Nothing*/

    }

    /**
     * The Bundle is nullable because an activity created fresh has no saved state.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        /*Do Nothing*/
    }

}
