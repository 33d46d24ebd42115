package com.microblink.camera.ui

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.microblink.BlinkReceiptSdk
import com.microblink.CameraFrameResult
import com.microblink.CameraOrientation
import com.microblink.core.InitializeCallback
import com.microblink.StatsResults
import com.microblink.TakePictureResult
import com.microblink.camera.ui.internal.RecognizerState
import com.microblink.camera.ui.internal.RecognizerUiMapper
import com.microblink.camera.ui.internal.ScanUIState
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The receipt SDK's recognizer screen, started through its own contract. The licence service
 * can't be had and refuses every key, so the SDK stays closed and the screen ends at once.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class CameraRecognizerScreens {

    @Test
    fun recognizerScreenReturnsTheClosedSdkAsItsResultWhenTheLicenceIsRefused() {
        val context = RuntimeEnvironment.getApplication()
        var refused: Throwable? = null
        BlinkReceiptSdk.initialize(context, "a-licence-key", object : InitializeCallback {
            override fun onComplete() = Unit
            override fun onException(throwable: Throwable) { refused = throwable }
        })
        StubBackend.awaitMain { refused != null }
        assertFalse(BlinkReceiptSdk.initialized())

        val contract = CameraRecognizerContract()
        val intent = contract.createIntent(context, CameraRecognizerOptions.Builder().build())
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        val activity = Robolectric.buildActivity(screen, intent).create().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertNull(activity.supportFragmentManager.findFragmentByTag("RECOGNIZER_FRAGMENT_TAG"))
        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val result = contract.parseResult(shadow.resultCode, shadow.resultIntent)
        assertEquals(context.getString(R.string.sdk_not_initialized_error),
                (result as CameraRecognizerResults.Exception).exception.message)
        // A screen closed any other way (back) is a cancel.
        assertEquals(CameraRecognizerResults.Cancelled, contract.parseResult(Activity.RESULT_CANCELED, null))
    }

    /**
     * A captured frame shows one tooltip: blur wins over "add more photos", and the retake button
     * is then the one stressed; a sharp frame stresses finish instead.
     */
    @Test
    fun capturedFrameShowsTheTooltipOfHighestPriority() {
        val characteristics = CameraCharacteristics.Builder().build()
        val tooltips = characteristics.tooltipCharacteristics
        val mapper = RecognizerUiMapper(tooltips.maxFramesShowAlignHint, tooltips.maxFramesMultiplePhotosHint,
                tooltips.maxFramesLongReceiptAddPhotosHint, tooltips.minFramesMissingDataTooltip)
        val picture = TakePictureResult(CameraFrameResult(10, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888),
                CameraOrientation.ORIENTATION_PORTRAIT, StatsResults.create(), 1))
        val state = RecognizerState()

        state.scanUIState.value = ScanUIState.CapturedFrame(picture, true)
        val blurry = mapper.map(state)
        assertTrue(blurry.displayBlurryTooltip)
        assertFalse(blurry.displayAddMorePhotosTooltip)
        assertTrue(blurry.retakeButton.isActivated)
        assertFalse(blurry.finishScanButton.isActivated)
        assertEquals(picture.bitmap(), blurry.pendingBitmap)

        state.scanUIState.value = ScanUIState.CapturedFrame(picture, false)
        val sharp = mapper.map(state)
        assertFalse(sharp.displayBlurryTooltip)
        assertTrue(sharp.displayAddMorePhotosTooltip)
        assertFalse(sharp.retakeButton.isActivated)
        assertTrue(sharp.finishScanButton.isActivated)
    }
}
