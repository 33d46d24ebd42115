package com.microblink.camera.ui.internal

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.children
import com.microblink.FrameResults
import com.microblink.Media
import com.microblink.ScanOptions
import com.microblink.camera.ui.CameraCharacteristics
import com.microblink.camera.ui.ScanCharacteristics
import com.microblink.core.FloatType
import com.microblink.core.ScanResults
import java.io.File
import java.time.Duration
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The recognizer screen's pieces: its view model's view state, callback-to-flow adapter, checklist
 * chips and tooltip animations.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecognizerUiPiecesTest {

    private val materialTheme = com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun theViewStateFollowsTheScanState() {
        val viewModel = RecognizerScanViewModel(CameraCharacteristics.Builder().build(),
            ScanOptions.newBuilder().build(), RuntimeEnvironment.getApplication())

        viewModel.initialize()
        viewModel.finishScan()
        idle(100)

        val finished = viewModel.viewState.value!!
        assertFalse(finished.captureButton.isEnabled)
        assertTrue(finished.captureButton.isActivated)
    }

    @Test
    fun aFrameWithTaxesChecksOffTheTaxesCharacteristic() {
        val characteristics = CameraCharacteristics.Builder()
            .scanCharacteristics(ScanCharacteristics.Builder().total(true).taxes(true).build()).build()
        val viewModel = RecognizerScanViewModel(characteristics,
            ScanOptions.newBuilder().build(), RuntimeEnvironment.getApplication())
        viewModel.initialize()
        idle(100)

        viewModel.cameraRecognizerListener.onRecognizerResultsChanged(
            FrameResults.newBuilder().taxes(FloatType(1.25f)).build())
        idle(100)

        assertEquals(listOf(ScanCharacteristicItem("TOTAL", false), ScanCharacteristicItem("TAXES", true)),
            viewModel.recognizerReceiptData().value)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun recognizerCallbacksBecomeFlowEventsAndRecognizerErrorsAreOnlyLogged() = runTest {
        val callback = CameraRecognizerCallbackFlowCompat(this)
        val done = mutableListOf<Pair<ScanResults, Media>>()
        val pictures = mutableListOf<File>()
        val errors = mutableListOf<Throwable>()
        val collect = UnconfinedTestDispatcher(testScheduler)
        backgroundScope.launch(collect) { callback.getRecognizerDone().toList(done) }
        backgroundScope.launch(collect) { callback.getConfirmPicture().toList(pictures) }
        backgroundScope.launch(collect) { callback.getOnException().toList(errors) }

        val results = ScanResults.Builder().build()
        val media = Media(listOf(File("frame-1.jpg")))
        val cameraError = IllegalStateException("camera closed")
        callback.onRecognizerDone(results, media)
        callback.onConfirmPicture(File("frame-2.jpg"))
        callback.onException(cameraError)
        callback.onRecognizerException(RuntimeException("engine failed"))
        advanceUntilIdle()

        assertEquals(1, done.size)
        assertSame(results, done[0].first)
        assertSame(media, done[0].second)
        assertEquals(listOf(File("frame-2.jpg")), pictures)
        assertEquals(listOf<Throwable>(cameraError), errors)
    }

    @Test
    fun chipsAppearOneAfterAnotherAndAShownItemOnlyChangesState() {
        val chips = ChipContainer(ContextThemeWrapper(RuntimeEnvironment.getApplication(), materialTheme))
        chips.layout(0, 0, 400, 800)

        chips.addOrUpdateExistingChip(ScanCharacteristicItem("Total", false))
        chips.addOrUpdateExistingChip(ScanCharacteristicItem("Date", false))
        assertEquals(1, chips.childCount) // the second waits until the first has faded in
        idle(1000)
        assertEquals(2, chips.childCount)
        assertEquals("Date", (chips.getChildAt(0).tag as ScanCharacteristicItem).name)

        chips.addOrUpdateExistingChip(ScanCharacteristicItem("Total", true))
        idle(1000)
        assertEquals(2, chips.childCount)
        val found = chips.children.associate { (it.tag as ScanCharacteristicItem).let { item -> item.name to item.isFound } }
        assertEquals(mapOf("Total" to true, "Date" to false), found)
    }

    @Test
    fun aChipAddedBeforeTheFirstLayoutWaitsForIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val chips = ChipContainer(ContextThemeWrapper(activity, materialTheme))

        chips.addOrUpdateExistingChip(ScanCharacteristicItem("Merchant", false))
        assertEquals(0, chips.childCount)

        activity.setContentView(chips)
        idle(100)
        assertEquals(1, chips.childCount)
    }

    @Test
    fun aSecondTooltipCallWhileOneIsShownHidesItAndTheNextCallShowsItAgain() {
        val animator = ScanViewAnimator()
        val hint = View(RuntimeEnvironment.getApplication())

        animator.fadeInFadeOutView(hint, ScanViewAnimator.TooltipAnimations.MissingData)
        assertTrue(animator.isViewAnimationRunning(hint))
        animator.fadeInFadeOutView(hint, ScanViewAnimator.TooltipAnimations.MissingData)
        assertFalse(animator.isViewAnimationRunning(hint))
        assertEquals(0f, hint.alpha, 0f)

        animator.fadeInFadeOutView(hint, ScanViewAnimator.TooltipAnimations.BlurryImage)
        assertTrue(animator.isViewAnimationRunning(hint))
        idle(7000)
        assertFalse(animator.isViewAnimationRunning(hint))
        assertEquals(0f, hint.alpha, 0f) // it ends faded out
    }
}
