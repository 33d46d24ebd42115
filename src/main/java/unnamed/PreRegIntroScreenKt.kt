/*
 * Plays a pre-registration intro as two stacked Lottie animations, a background and a foreground,
 * that both follow the foreground's progress so they stay in step. The variant chooses which pair
 * of raw animations loads and which control appears on top. The continue variant shows a button
 * once playback ends. The skip variant shows a skip button throughout and also finishes on its own
 * at the end. Haptic pulses fire as playback passes named markers in the foreground, which
 * computeMarkerProgress places as fractions of its frame range.
 */
package unnamed

import android.graphics.Typeface
import androidx.activity.compose.BackHandler
import androidx.annotation.RawRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.teltelin.core.designsystem.R.font
import com.teltelin.core.shared.utils.HapticIntensity
import com.teltelin.swagbucksmobile.R
import kotlinx.coroutines.flow.first

/**
 * Marker names looked up in the foreground composition; the first is paired with a Tick haptic and
 * the second with a Click.
 */
const val WAYS_TO_EARN_KEY = "ways_to_earn"
const val REDEEM_BRANDS_KEY = "redeem_brands"

@Composable
fun PreRegIntroScreen(
    variant: PreRegIntroVariant,
    onFinished: () -> Unit,
    onHaptic: (HapticIntensity) -> Unit,
    modifier: Modifier = Modifier
) {
    // The empty handler consumes system back presses, so the intro cannot be left by back
    // navigation.
    BackHandler {
        // Do nothing
    }

    val context = LocalContext.current
    // Keyed on context so the typefaces load again only when the context changes; a null lookup
    // falls back to Typeface.DEFAULT, so the map never holds nulls.
    val fontMap = remember(context) {
        mapOf(
            "Gabarito-Regular" to ResourcesCompat.getFont(context, font.gabarito_regular),
            "Gabarito-Medium" to ResourcesCompat.getFont(context, font.gabarito_medium),
            "Gabarito-Bold" to ResourcesCompat.getFont(context, font.gabarito_bold),
        ).mapValues { it.value ?: Typeface.DEFAULT }
    }

    val backgroundComponent = rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            backgroundAnimationRes(variant),
        ),
    )

    // Get foreground composition for marker detection
    val foregroundComposition = rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            foregroundAnimationRes(variant),
        ),
    )

    // Drives both layers; while the composition is still loading it stays at 0.
    val foregroundProgress = animateLottieCompositionAsState(
        foregroundComposition.value,
        true,
    )

    // derivedStateOf makes readers recompose only when the boolean flips, not on every progress
    // frame.
    val isFinished: State<Boolean> = remember {
        derivedStateOf {
            foregroundProgress.value >= 1f
        }
    }

    // Only this variant finishes automatically; the continue variant waits for a tap.
    if (variant == PreRegIntroVariant.IntroWithSkipButton) {
        // Keyed on the flag, so the effect restarts when it turns true and calls onFinished then.
        LaunchedEffect(isFinished.value) {
            if (isFinished.value) {
                onFinished()
            }
        }
    }

    // Simple marker-based haptic feedback
    LaunchedEffect(foregroundComposition.value) {
        // Returns early while the composition is null; the effect relaunches once it loads because
        // it is keyed on it.
        val composition = foregroundComposition.value ?: return@LaunchedEffect

        // Get marker times and trigger haptics
        val markers = listOf(
            WAYS_TO_EARN_KEY to HapticIntensity.Tick,
            REDEEM_BRANDS_KEY to HapticIntensity.Click,
        ).mapNotNull { (markerName, intensity) ->
            val progress = computeMarkerProgress(composition, markerName)
            // Markers that are missing or lie past the end are dropped; sorting makes the
            // sequential waits below run in playback order, e.g. 0.6 and 0.3 become 0.3 then 0.6.
            progress?.let { it to intensity }
        }.sortedBy { it.first }

        val progressFlow = snapshotFlow { foregroundProgress.value }

        // Trigger haptics at marker times
        for ((markerProgress, intensity) in markers) {
            // Suspends until progress reaches the marker; if progress is already past it, this
            // returns at once and the haptic fires immediately.
            progressFlow.first { it >= markerProgress }
            onHaptic(intensity)
        }
    }

    // The background is drawn first and the foreground on top; both read progress inside a lambda,
    // so new frames do not recompose this scope.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
        content = {
            LottieAnimation(
                composition = backgroundComponent.value,
                progress = { foregroundProgress.value },
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop,
                fontMap = fontMap,
            )
            LottieAnimation(
                composition = foregroundComposition.value,
                progress = { foregroundProgress.value },
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
                fontMap = fontMap,
            )

            when (variant) {
                PreRegIntroVariant.IntroWithContinueButton -> {
                    // The button scales and fades in once playback ends; the LaunchedEffect inside
                    // runs when the content enters composition, giving one Click haptic as it
                    // appears.
                    AnimatedVisibility(
                        visible = isFinished.value,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .systemBarsPadding()
                            .padding(bottom = 132.dp),
                        enter = scaleIn() + fadeIn(),
                        content = {
                            LaunchedEffect(Unit) {
                                onHaptic(HapticIntensity.Click)
                            }
                            PrimaryButton(
                                text = stringResource(id = R.string.lbl_continue),
                                onClick = onFinished,
                            )
                        },
                    )
                }

                PreRegIntroVariant.IntroWithSkipButton -> {
                    // Shown from the first frame, pinned top-right inside the system bars.
                    SecondaryButton(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .systemBarsPadding()
                            .padding(top = 16.dp, end = 16.dp),
                        text = stringResource(id = R.string.skip),
                        onClick = onFinished,
                    )
                }

                // No overlay is drawn for this variant.
                PreRegIntroVariant.NoIntro -> {
                }
            }
        },
    )
}

/**
 * The continue variant has its own background; every other variant, NoIntro included, uses the
 * skip-button animation.
 */
@RawRes
fun backgroundAnimationRes(variant: PreRegIntroVariant): Int =
    when (variant) {
        PreRegIntroVariant.IntroWithContinueButton -> {
            R.raw.animation_background_pre_reg_continue_button
        }

        else -> {
            R.raw.animation_background_pre_reg_skip_button
        }
    }

/**
 * Same mapping for the foreground, which also supplies the markers and the progress that drives
 * both layers.
 */
@RawRes
fun foregroundAnimationRes(variant: PreRegIntroVariant): Int =
    when (variant) {
        PreRegIntroVariant.IntroWithContinueButton -> {
            R.raw.animation_foreground_pre_reg_continue_button
        }

        else -> {
            R.raw.animation_foreground_pre_reg_skip_button
        }
    }

// Simple helper function to find marker position as a fraction of the composition
fun computeMarkerProgress(
    composition: LottieComposition,
    marker: String,
): Float? {
    // Returns null when the composition has no marker with that name.
    val marker = composition.getMarker(marker) ?: return null
    val compositionDuration = composition.endFrame - composition.startFrame
    // Example: with startFrame 0 and endFrame 120, a marker at frame 30 gives 30 / 120 = 0.25.
    val progress = (marker.startFrame - composition.startFrame) / compositionDuration
    // A marker past the end frame gives a value above 1, which becomes null so the caller skips
    // it.
    return progress.takeIf { it <= 1f }
}
