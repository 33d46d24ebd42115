package com.teltelin.swagbucksmobile.view.permissionscreen

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.shop.ScanActivity
import com.teltelin.swagbucksmobile.view.home.shop.ScanFragment
import com.teltelin.swagbucksmobile.view.home.shop.ScanMainFragment
import com.nortafen.m2m.M2MBeaconMonitor
import com.urbanairship.UAirship
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The location and camera pages of the permission screen (PermissionActivity, opened
 * through PermissionNavigationController as the legacy sign-in flow did), and the scan tab's location
 * prompt of the scan tab (ScanPermissionFragment in ScanMainFragment). Runs through the generated
 * singleton component (the dagger pass).
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class PermissionFragmentsScreens {
    private val app = ApplicationProvider.getApplicationContext<SBmobileApplication>()
    private val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    private fun permissionScreen(): PermissionActivity {
        val intent = Intent(app, PermissionActivity::class.java).putExtra("permission_type", 0)
        return Robolectric.buildActivity(PermissionActivity::class.java, intent).setup().get()
    }

    /** The location page, then its "allow" (the dialog page, which asks at once). */
    private fun askForLocation(): PermissionActivity {
        val activity = permissionScreen()
        activity.permissionNavigationController.loadFragment()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is LocationPermissionFragment)
        activity.findViewById<View>(R.id.txtvw_allow_location)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is LocationPermissionDialogFragment)
        assertEquals(location.toList(), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        return activity
    }

    private fun answer(activity: PermissionActivity, result: Int) =
        activity.onRequestPermissionsResult(111, location, intArrayOf(result, result))

    private fun startedHome(activity: PermissionActivity) =
        shadowOf(activity).nextStartedActivity?.component?.className == HomeActivity::class.java.name

    /** Location allowed, the member goes on to Home; the channel is tagged "when in use". */
    @Test
    fun aLocationGrantGoesHome() {
        val activity = askForLocation()
        assertTrue(activity.preferenceManager.getSharedPrefGlobalBooleanData("location_permission_show"))
        shadowOf(app).grantPermissions(*location)
        answer(activity, PackageManager.PERMISSION_GRANTED)
        assertTrue(startedHome(activity))
        assertTrue(activity.isFinishing)
        assertTrue(UAirship.shared().channel.tags.contains("location_when_in_use"))
    }

    /**
     * A refusal is recorded and the member still goes Home; "don't ask again" instead stays on the
     * page with the settings alert.
     */
    @Test
    fun aRefusalGoesHomeButDontAskAgainStays() {
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(location[0], true)
        val refused = askForLocation()
        answer(refused, PackageManager.PERMISSION_DENIED)
        assertTrue(startedHome(refused))
        assertTrue(refused.preferenceManager.getBoolean("isdenyLocation"))
        assertTrue(UAirship.shared().channel.tags.contains("location_dont_allow"))

        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(location[0], false)
        val neverAsk = askForLocation()
        answer(neverAsk, PackageManager.PERMISSION_DENIED)
        assertFalse(startedHome(neverAsk))
        assertFalse(neverAsk.isFinishing)
    }

    /** The camera page: with the camera allowed, "allow" goes straight on to Home. */
    @Test
    fun theCameraPageGoesHomeOnceAllowed() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = permissionScreen()
        activity.permissionNavigationController.loadCameraFragment()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.txtvw_allow_camera)!!.performClick()
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertTrue(startedHome(activity))
    }

    /** The scan tab's location prompt, once location is allowed, hands back to the scanner. */
    @Test
    fun theScanLocationPromptReturnsToTheScanner() {
        // InMarket set up as the app does for a member (an app id of the test's own, as ShopScreens).
        M2MBeaconMonitor.initApplicationWithListener(app, "0f8fad5b-d9cb-469f-a165-70867728950e", null)
        val activity = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val main = activity.supportFragmentManager.findFragmentById(R.id.scan_container) as ScanMainFragment
        main.childFragmentManager.beginTransaction().replace(R.id.container, ScanPermissionFragment(main)).commitNow()
        shadowOf(app).grantPermissions(*location)
        main.requireView().findViewById<View>(R.id.id_btn_enable)!!.performClick()
        assertTrue(main.childFragmentManager.findFragmentById(R.id.container) is ScanPermissionFragment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(main.childFragmentManager.findFragmentById(R.id.container) is ScanFragment)
    }
}
