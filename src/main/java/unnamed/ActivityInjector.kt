package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

/**
 * The static window hook the activities call around super.onCreate: it lays the activity out edge
 * to edge (androidx.activity's enableEdgeToEdge), the screens then pad themselves by the insets.
 */
object ActivityInjector {
    @JvmStatic
    fun enableEdgeToEdge(activity: ComponentActivity) {
        activity.enableEdgeToEdge()
    }

    @JvmStatic
    fun setUp(activity: ComponentActivity) = enableEdgeToEdge(activity)

    @JvmStatic
    fun setup(activity: ComponentActivity) = enableEdgeToEdge(activity)

    @JvmStatic
    fun injectIfNeeded(activity: ComponentActivity) = enableEdgeToEdge(activity)
}

/** The same hook, called on the activity itself. */
fun ComponentActivity.injectIfNeeded() = ActivityInjector.injectIfNeeded(this)
