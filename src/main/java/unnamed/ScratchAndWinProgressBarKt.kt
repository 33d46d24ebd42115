/*
 * Draws a horizontal XP bar for a list of levels, with one coloured segment per level, and an info
 * button that opens a modal. ScratchAndWinProgressBar first measures the inner track's width. It
 * then stacks one ProgressIndicator per level, widest first, filled from levelProgress averages so
 * that the fills read as one cumulative bar, and animateFloatNumber eases each fill. Markers are
 * drawn near each level boundary, and the flashing flag drives an infinite alpha animation on the
 * outer border. The info button sets local state that shows InfoModal, whose learn-more action
 * calls openScratchAndWinPage.
 */
package unnamed

import android.content.Context

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView

/**
 * Gives the share of a level's XP span that xp has reached, clamped to 0..1. For level 101..200
 * with xp 150 it is (150-101)/99 ≈ 0.495, xp 250 gives 1 and xp 50 gives 0.
 */
private fun levelProgress(xp: Int, level: ScratchAndWinXpLevel?): Float {
    if (level == null) return 0f

    val range = (level.xpEndValue - level.xpStartValue).toFloat()
    // An empty or inverted span (end <= start) returns 0 rather than dividing by zero or a
    // negative range.
    if (range <= 0f) return 0f

    return ((xp - level.xpStartValue) / range).coerceIn(0f, 1f)
}

// A level's colour from its hex ("FF5733", without "#"); null when it is not a colour.
private fun ScratchAndWinXpLevel.toColor(): Color? =
    runCatching { Color(android.graphics.Color.parseColor("#$colorHex")) }.getOrNull()

/**
 * Fills the full height of its modifier with a white track and rounded ends. It passes a negative
 * gap and an empty stop-indicator lambda, so no stop mark is drawn.
 */
@Composable
fun ProgressIndicator(
    modifier: Modifier = Modifier,
    progress: Float = 1f,
    color: Color,
){
    LinearProgressIndicator(
        progress = { progress },
        modifier = modifier.fillMaxHeight(),
        trackColor = Color.White,
        color = color,
        strokeCap = StrokeCap.Round,
        gapSize = (-10).dp,
        drawStopIndicator = {}
    )
}

@Composable
fun ScratchAndWinProgressBar(
    levels: List<ScratchAndWinXpLevel>,
    flashing: Boolean,
    xp: Int,
    modifier: Modifier = Modifier
) {
    // Serves as the divisor for segment widths and marker positions. With an empty list both loops
    // run zero times, so nothing divides by zero.
    val total = levels.size

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(58.dp)
            .background(
                color = colorResource(R.color.scratch_and_win_base),
            )
            .padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val density = LocalDensity.current
        val errorState = remember { mutableStateOf(false) }
        // Starts at 0, so the first composition draws zero-width segments. onGloballyPositioned
        // then stores the width in dp, and that state change recomposes the bar with real widths.
        val barWidth = remember { mutableFloatStateOf(0f) }
        // While flashing, the alpha swings from 1 to 0 and back every 300 ms. Otherwise it is 0
        // and the border width is 0 too, so no border shows.
        val borderAlpha = if (flashing) {
            rememberInfiniteTransition(label = stringResource(R.string.scratch_and_win_progress_border_flashing))
                .animateFloat(
                    initialValue = 1f,
                    targetValue = 0f,
                    animationSpec = infiniteRepeatable(tween(300), RepeatMode.Reverse),
                    label = stringResource(R.string.scratch_and_win_progress_border_flashing_alpha)
                ).value
        } else 0f

        // --- Progress bar segments on top of the track ---
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .border(
                    width = (if (flashing) 3 else 0).dp,
                    color = ScratchAndWinColors.flashingBorder.copy(alpha = borderAlpha),
                    shape = RoundedCornerShape(10.dp)
                )
        ) {
            // --- Track behind bar ---
            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .onGloballyPositioned { layoutCoordinates ->
                        // Bar width in dp, used to lay out the segments and markers
                        barWidth.floatValue = with(density) { layoutCoordinates.size.width.toDp().value }
                    }
                    .border(
                        2.dp,
                        Color.White,
                        RoundedCornerShape(10.dp)
                    )
            ) {

                // Each level as a segment, widest first so shorter segments are drawn on top
                levels.reversed().forEachIndexed { index, lvl ->
                    val segmentIndex = total - index
                    // segmentIndex runs from total down to 1, and each segment averages the first
                    // segmentIndex levels. Scaling the width by segmentIndex/total makes its
                    // filled length equal to the sum of those progresses over total, so the fills
                    // line up. With the preview data (1, 0.495, 0) the full-width segment fills
                    // 0.498, the 2/3-width one fills 0.747 (about 0.498 of the bar) and the
                    // 1/3-width one is full. Colour comes from lvl, or LightGray if its hex does
                    // not parse.
                    val levelXp = levels.take(segmentIndex).map { level ->
                        levelProgress(xp, level)
                    }.sum()

                    // Average progress of the levels this segment covers
                    val progress = levelXp / segmentIndex.toFloat()

                    // Width scale
                    val widthScale = segmentIndex.toFloat() / total.toFloat()

                    // Segment width = (fraction of levels covered) * total bar width
                    ProgressIndicator(
                        modifier = Modifier.width(barWidth.floatValue.dp * widthScale),
                        progress = if (progress > 0f) animateFloatNumber(progress).value else 0f,
                        color = lvl.toColor() ?: Color.LightGray
                    )
                }

                // --- Segment gaps inside bar ---
                Box(modifier = Modifier.fillMaxSize()) {
                    // Boundary i sits at (i+1)/total of the bar minus 0.06. For 3 levels that
                    // gives 0.273, 0.607 and 0.94.
                    for (i in 0 until total) {
                        // Calculate gap position
                        val gapRatio = (i + 1) / total.toFloat() - .06f

                        // Boundary i gets i+1 LevelMarker calls, each shifted a further 10 dp to
                        // the left, so the count grows by one per boundary.
                        for (seq in 0..i) {
                            LevelMarker(
                                Modifier
                                    .padding(start = (barWidth.floatValue * gapRatio).dp, top = 3.dp)
                                    .offset(x = (seq * -10).dp)
                                    .size(14.dp)
                            )
                        }
                    }
                }
            }
        }
        // --- Tooltip and interactivity ---
        IconButton(
            onClick = {
                errorState.value = true
            }
        ) {
            Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
        }
        // errorState alone controls the modal, and dismissing resets it. The context is read
        // during composition and captured by the learn-more lambda.
        if (errorState.value) {
            val context = LocalContext.current
            InfoModal(
                onDismiss = { errorState.value = false },
                onLearnMoreClicked = { openScratchAndWinPage(context) }
            )
        }
    }
}

@Composable
@Preview
fun ScratchAndWinProgressBarPreview() {
    // Uses three contiguous levels with xp 150 inside level 2 and flashing on, so both the border
    // animation and a half-filled bar show.
    ScratchAndWinProgressBar(
        levels = listOf(
            ScratchAndWinXpLevel(0, 100, "Level 1", "FF5733", 500),
            ScratchAndWinXpLevel(101, 200, "Level 2", "33FF57", 1000),
            ScratchAndWinXpLevel(201, 300, "Level 3", "3357FF", 2500),
        ), //Levels
        flashing = true, //Flashing
        xp = 150, //Current XP
    )
}

/**
 * Eases toward progress over 1000 ms, and a new target restarts the tween from the current
 * animated value. The caller invokes this only when progress > 0 and uses 0 directly otherwise.
 */
@Composable
fun animateFloatNumber(progress: Float): State<Float> {
    return animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(1000),
        label = stringResource(R.string.scratch_and_win_progress_value_anim)
    )
}

/**
 * Opens AppConstants.SCRATCH_AND_WIN_URL through InAppWebView.start with the fixed flag and string
 * arguments shown.
 */
private fun openScratchAndWinPage(context: Context) = InAppWebView.start(context, false, AppConstants.SCRATCH_AND_WIN_URL, "")
