/*
 * Lays out the window edge to edge on API 23 and up by turning off fitting system windows. The
 * status bar colour is picked for the current mode, and the status bars get light appearance only
 * outside dark mode.
 */
package unnamed

import android.view.View
import android.view.Window
import androidx.annotation.RequiresApi

@RequiresApi(android.os.Build.VERSION_CODES.M)
//M+
class SystemBarStyler : SystemBarStylerBase() {

    @ApiSpecific
    override fun applyBarStyles(
        statusBarStyle: ThemeResourceSelector,
        navigationBarStyle: ThemeResourceSelector,
        window: Window,
        view: View,
        isDarkMode: Boolean,
        isDarkNavigation: Boolean,
    ) {
        WindowDecor.setFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.select(isDarkMode)
        window.navigationBarColor = navigationBarStyle.darkRes
        SystemBarsController(window, view).isAppearanceLightStatusBars = !isDarkMode
    }
}
