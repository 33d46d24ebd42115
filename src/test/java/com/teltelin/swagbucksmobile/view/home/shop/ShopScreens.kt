package com.teltelin.swagbucksmobile.view.home.shop

import android.os.Looper
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.teltelin.swagbucksmobile.StartApp
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The shop part's screens as the app starts them. They need the generated singleton component
 * (the dagger pass over AppHiltComponents), so the class is named to run only with
 * -Dtest=ShopScreens, like StartApp, until the component is in the build.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class ShopScreens {

    /** Job 34: the scan screen opens on ScanMainFragment, and with no store list it moves on to picking the store. */
    @Test
    fun scanOpensOnItsMainScreenThenThePickStoreScreen() {
        val activity = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val main = activity.supportFragmentManager.findFragmentById(R.id.scan_container)
        assertTrue(main is ScanMainFragment)

        (main as ScanMainFragment).showScanScreen(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.childFragmentManager.findFragmentById(R.id.container) is ScanFragment)
    }
}
