package com.teltelin.swagbucksmobile.view.permissionscreen

import androidx.activity.ComponentActivity
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.utils.SendPermissionsWorker
import com.teltelin.swagbucksmobile.utils.SendPermissionsWorkerKt
import com.teltelin.swagbucksmobile.utils.navigateToPermissionActivity
import com.teltelin.swagbucksmobile.view.home.shop.ScanActivity
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import unnamed.PermissionType

/**
 * The permission screen as the app opens it (FragmentUtils.navigateToPermissionActivity),
 * and the permission report its end schedules (SendPermissionsWorker, built by the app's worker
 * factory). They need the generated singleton component (the dagger pass).
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class PermissionScreens {
    private val backend = StubBackend()
    private val app = ApplicationProvider.getApplicationContext<SBmobileApplication>()

    @get:Rule
    val compose = createEmptyComposeRule()

    private var screen: ActivityController<BothPermissionActivity>? = null

    /**
     * The screen is destroyed and the main looper run: a screen closed at its start still runs the
     * notification text's delayed lines, and a dispatch of Compose's main dispatcher (one per JVM)
     * left unrun would stop the compositions of the tests that come after.
     */
    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /** Opens the permission screen the way the Scan and Earn tab does, for the given types. */
    private fun open(vararg types: PermissionType): BothPermissionActivity {
        val tab = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        tab.navigateToPermissionActivity(app.preferenceManager, permissionsToShow = types.toList(), isFromScanAndEarnTab = true)
        val intent = shadowOf(tab).nextStartedActivity
        assertEquals(BothPermissionActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(BothPermissionActivity::class.java, intent).setup().also { screen = it }.get()
    }

    /** The screens started since the last look (the system permission dialogs among them). */
    private fun started(): List<String?> =
        generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()

    /**
     * Taps the screen's button. Allowing is played as the system does when the member has allowed
     * it (the launcher then answers at once); refusing answers the system dialog the tap opens.
     */
    private fun answer(activity: BothPermissionActivity, data: PermissionsData, granted: Boolean) {
        compose.onNodeWithText(activity.getString(data.titleRes)).assertExists()
        if (granted) shadowOf(app).grantPermissions(*data.toPermissions())
        compose.onNodeWithText(activity.getString(data.buttonTextRes)).performClick()
        if (!granted) {
            val request = shadowOf(activity).lastRequestedPermission
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        }
        compose.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Camera, then location are asked in turn; with both granted the member goes on to Scan. */
    @Test
    fun grantingCameraAndLocationOpensScan() {
        val activity = open(PermissionType.CAMERA_AND_STORAGE, PermissionType.LOCATION)
        answer(activity, PermissionsData.Camera, granted = true)
        answer(activity, PermissionsData.Location, granted = true)
        assertTrue(ScanActivity::class.java.name in started())
        assertTrue(activity.isFinishing)
    }

    /** A refused camera does not stop the flow, but Scan is not opened without it. */
    @Test
    fun refusingTheCameraLeavesScanClosed() {
        val activity = open(PermissionType.CAMERA_AND_STORAGE)
        answer(activity, PermissionsData.Camera, granted = false)
        assertTrue(activity.isFinishing)
        assertTrue(ScanActivity::class.java.name !in started())
    }

    /** A type whose screen was already shown is not asked again; with nothing left the screen closes. */
    @Test
    fun aPermissionAlreadyShownIsNotAskedAgain() {
        app.preferenceManager.save("camera_permission_show", true)
        val activity = open(PermissionType.CAMERA_AND_STORAGE)
        assertTrue(activity.isFinishing)
    }

    /**
     * The permission report: the worker the app's factory builds sends the device's permissions
     * with the member's status call (apm-3), which keeps them.
     */
    @Test
    fun thePermissionReportReachesTheServer() {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        val token = runBlocking { backend.signUp("permissions@example.org") }
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_COARSE_LOCATION)

        assertTrue(runBlocking { worker().doWork() } is ListenableWorker.Result.Success)
        val reported = backend.server.store().byToken(token).permissions
        assertTrue(reported, reported.contains("\"camera\":true") && reported.contains("\"location\":\"on\""))

    }

    private fun worker(): SendPermissionsWorker {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), app.workerFactory,
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() })
        return app.workerFactory.createWorker(app, SendPermissionsWorkerKt.SendPermissionsWorkerClassName, params) as SendPermissionsWorker
    }
}
