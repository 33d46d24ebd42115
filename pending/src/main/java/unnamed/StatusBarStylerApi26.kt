/*
 * Sets a window's status and navigation bar colors from two pen styles, each chosen by its own
 * dark-mode flag.
 */
package unnamed

import android.view.View
import android.view.Window

@z1k(26)
internal open class StatusBarStylerApi26 : rn7() {

    @ea7
    override fun b(
        statusBarStyle: pen,
        navigationBarStyle: pen,
        window: Window,
        view: View,
        statusDarkMode: Boolean,
        navigationDarkMode: Boolean
    ) {
        k7q.c(window, false)

        window.statusBarColor = statusBarStyle.g(statusDarkMode)
        window.navigationBarColor = navigationBarStyle.g(navigationDarkMode)

        // Both flags go in negated, so a dark-mode flag of true passes false to i and h.
        baq(window, view).apply {
            i(!statusDarkMode)
            h(!navigationDarkMode)
        }
    }
}
