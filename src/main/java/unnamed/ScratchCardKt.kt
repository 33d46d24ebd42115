/*
 * Renders a scratch-off card: a card image with a prize grid under a drawn overlay that the user
 * erases with a finger, then a result panel with an action button. ScratchCard owns the shared
 * state. isTimeToShowContent is set to true either by a ten-second timer or by ScratchingCanvas
 * once enough of the overlay is scratched. The remembered path and the last move offset are also
 * held there, and the canvas changes them. Touch moves travel up through onMovedOffset into state,
 * which triggers a redraw that stamps an oval onto the path, and calculatePathArea estimates how
 * much of the canvas that path covers. Once the flag is set, the overlay animates out and the
 * result panel animates in.
 */
package unnamed

import unnamed.LocalAnalyticsTracker as LocalAnalytics
import unnamed.ThemeColorProvider as AppTheme

import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.view.MotionEvent
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path as ComposePath
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.toFormattedCurrency
import kotlinx.coroutines.delay

/**
 * Prize value that TableCell draws as the bonus icon instead of as text.
 */
const val bonusPrizeKey = "bonus"
const val gridSize = 10
/**
 * Fraction of the canvas area that must be scratched before the overlay is removed; at 0.8, a 300
 * by 200 px canvas (60000 px²) needs an estimated 48000 px² scratched.
 */
const val revealThreshold = 0.8f

/**
 * Lays out the card image with a promo text column and the scratch area side by side, and puts the
 * result panel below them. The result line checks surveyBonus first, then coinWinner, and
 * otherwise shows a no-win message; isScratchCardActive chooses both the button label and what a
 * click does.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ScratchCard(
    modifier: Modifier = Modifier,
    @DrawableRes cardImage: Int,
    maxPrize: Int,
    displayValues: List<String>,
    surveyBonus: String? = null,
    coinWinner: String? = null,
    isScratchCardActive: Boolean = false,
    onNavigateBack: () -> Unit,
    onActivateClicked: () -> Unit
) {
    val analyticsTracker: AnalyticsTracker = LocalAnalytics.current
    // Single reveal flag shared with ScratchingCanvas; both the timer below and a finished scratch
    // set it, and nothing here sets it back to false.
    val isTimeToShowContent = remember { mutableStateOf(false) }

    // Keyed on Unit, so the timer starts once when ScratchCard enters composition and is cancelled
    // if it leaves; after 10000 ms the content is revealed even if nothing was scratched.
    LaunchedEffect(Unit) {
        delay(10000)
        isTimeToShowContent.value = true
    }

    Column(modifier = modifier) {
        Box(contentAlignment = Alignment.Center) {
            // Pixel size of the card image, zero until the first layout pass reports it; that
            // change then recomposes the overlay Row to match the image.
            var cardSize by remember { mutableStateOf(IntSize.Zero) }
            Image(
                painter = painterResource(id = cardImage),
                contentDescription = stringResource(R.string.scratch_card_desc),
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates -> cardSize = coordinates.size },
                contentScale = ContentScale.FillWidth
            )
            val density = LocalDensity.current
            // The Row is sized to the image's measured pixels converted to dp so it sits exactly
            // over the image in the centered Box; for example, 900 px at density 3 becomes 300 dp.
            Row(
                modifier = Modifier
                    .width(with(density) { cardSize.width.toDp() })
                    .height(with(density) { cardSize.height.toDp() })
                    .padding(start = 4.dp, end = 4.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Row weights are relative: 0.3 and 0.75 sum to 1.05, so this column gets about
                // 29% of the row width and the scratch box gets about 71%.
                Column(
                    modifier = Modifier.weight(0.3f),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.scratch_win_text),
                        contentDescription = stringResource(R.string.scratch_card_text_icon_des),
                        modifier = Modifier.size(62.dp, 26.dp),
                        tint = Color.White
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.scratch_up_to_text),
                        contentDescription = stringResource(R.string.scratch_card_text_icon_des),
                        modifier = Modifier.size(40.dp, 16.dp),
                        tint = Color.White
                    )
                    Text(
                        text = stringResource(R.string.s_currency, maxPrize.toFormattedCurrency(true)),
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(Font(R.font.spicy_rice_regular)),
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.scratch_or_a_text),
                        contentDescription = stringResource(R.string.scratch_card_text_icon_des),
                        modifier = Modifier.size(30.dp, 10.dp),
                        tint = Color.White
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.scratch_bonus_text),
                        contentDescription = stringResource(R.string.scratch_card_text_icon_des),
                        modifier = Modifier.size(76.dp, 20.dp),
                        tint = Color.White
                    )
                }
                // Measured size of the scratch box, used to size the canvas; like cardSize, it
                // starts at zero and updates after layout.
                var scratchAreaSize by remember { mutableStateOf(IntSize.Zero) }
                val scratchAreaWidth = with(density) { scratchAreaSize.width.toDp() }
                val scratchAreaHeight = with(density) { scratchAreaSize.height.toDp() }
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(0.75f)
                        .onGloballyPositioned { coordinates -> scratchAreaSize = coordinates.size },
                    contentAlignment = Alignment.Center
                ) {
                    val overlayImage = ImageBitmap.imageResource(R.drawable.scratch_and_win_boxes)
                    // The path object is remembered and changed in place by the canvas, so
                    // scratches build up across redraws instead of being rebuilt.
                    val currentPathState = remember { mutableStateOf(ScratchPath(path = ComposePath())) }
                    // Last finger position from a move event; writing it invalidates the canvas
                    // and makes it stamp the next oval.
                    val movedOffset = remember { mutableStateOf<Offset?>(null) }
                    // Drawn first so that the canvas, declared after it in the same Box, paints on
                    // top of it.
                    PrizeContent(values = displayValues)
                    // The scratch overlay covers the prizes until the content is revealed
                    androidx.compose.animation.AnimatedVisibility(visible = !isTimeToShowContent.value) {
                        ScratchingCanvas(
                            modifier = Modifier
                                .width(scratchAreaWidth)
                                .height(scratchAreaHeight)
                                .align(Alignment.Center)
                                .padding(start = 12.dp, top = 10.dp, end = 6.dp, bottom = 8.dp),
                            isTimeToShowContent = isTimeToShowContent,
                            overlayImage = overlayImage,
                            movedOffset = movedOffset.value,
                            currentPath = currentPathState.value.path,
                            brushRadius = currentPathState.value.brushRadius,
                            onMovedOffset = { x, y -> movedOffset.value = Offset(x, y) }
                        )
                    }
                }
            }
        }

        // Uses the same flag that hides the overlay, so the result panel slides in exactly when
        // the prizes are uncovered.
        AnimatedVisibility(visible = isTimeToShowContent.value) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp)
                    .clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
                    .background(colorResource(R.color.scratch_and_win_win_box_background)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                // First match wins, so a survey bonus outranks a coin win when both are non-null.
                when {
                    surveyBonus != null -> PrizeRegularText(
                        stringResource(
                            R.string.scratch_card_survey_bonus,
                            surveyBonus
                        )
                    )

                    coinWinner != null -> PrizeIconText(
                        stringResource(
                            R.string.scratch_card_coin_winner,
                            coinWinner
                        )
                    )

                    else -> PrizeRegularText(stringResource(R.string.scratch_card_no_win))
                }
                Spacer(modifier = Modifier.height(8.dp))
                TextButton(
                    onClick = {
                        onActivateClick(
                            isScratchCardActive,
                            analyticsTracker,
                            onActivateClicked,
                            onNavigateBack
                        )
                    },
                    shape = RoundedCornerShape(4.dp),
                    border = BorderStroke(1.dp, Color.White),
                ) {
                    ActivateButtonLabel(isScratchCardActive)
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Active cards log an analytics event and then call onActivateClicked; inactive cards skip
 * tracking and only navigate back.
 */
private fun onActivateClick(
    isScratchCardActive: Boolean,
    analyticsTracker: AnalyticsTracker,
    onActivateClicked: () -> Unit,
    onNavigateBack: () -> Unit
) {
    if (isScratchCardActive) {
        analyticsTracker.trackEvent("scratchwin_activateswagup")
        onActivateClicked()
    } else {
        onNavigateBack()
    }
}

/**
 * The label follows the same branch as onActivateClick, so the text matches what a tap does.
 */
@Composable
private fun ActivateButtonLabel(isScratchCardActive: Boolean) {
    val text = if (isScratchCardActive)
        stringResource(R.string.scratch_card_activate_button)
    else
        stringResource(R.string.scratch_card_earn_more_button)
    Text(
        text = text,
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight(700),
        lineHeight = 14.sp,
    )
}

/**
 * Renders one prize cell with a 0.3 weight in its Row. The bonus key becomes an icon, the
 * localized no-win text is drawn smaller at 20 sp, and any other string, including an empty one,
 * is drawn at 24 sp. The no-win match compares against the current string resource, so only text
 * in the active locale matches.
 */
@Composable
fun RowScope.TableCell(
    prize: String
) {
    when (prize) {
        bonusPrizeKey -> Icon(
            painter = painterResource(id = R.drawable.scratch_and_win_bonus),
            contentDescription = stringResource(R.string.scratch_card_bonus_icon_des),
            modifier = Modifier
                .weight(0.3f)
                .size(45.dp)
                .padding(4.dp),
            tint = Color.Unspecified
        )

        stringResource(R.string.scratch_card_no_win_text) -> Text(
            text = prize,
            modifier = Modifier
                .weight(0.3f)
                .padding(4.dp),
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight(400),
            fontFamily = FontFamily(Font(R.font.spicy_rice_regular)),
            textAlign = TextAlign.Center,
            lineHeight = 32.sp,
        )

        else -> Text(
            text = prize,
            modifier = Modifier
                .weight(0.3f)
                .padding(4.dp),
            color = Color.White,
            fontSize = 24.sp,
            fontWeight = FontWeight(400),
            fontFamily = FontFamily(Font(R.font.spicy_rice_regular)),
            textAlign = TextAlign.Center,
            lineHeight = 36.sp,
        )
    }
}

/**
 * Lays out up to six prizes as two rows of three, indices 0 to 2 and then 3 to 5. An empty list
 * becomes six no-win cells. A shorter list fills the missing cells with empty strings, so four
 * values leave the cells at indices 4 and 5 blank. Entries past the sixth are not shown.
 */
@Composable
fun PrizeContent(values: List<String>) {
    val cardValues = values.takeIf { it.isNotEmpty() }
        ?: List(6) { stringResource(R.string.scratch_card_no_win_text) }
    Column(
        modifier = Modifier.padding(start = 12.dp),
    ) {
        Row {
            repeat(3) { cellIndex ->
                TableCell(prize = cardValues.getOrNull(cellIndex).orEmpty())
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
        Row {
            repeat(3) { cellIndex ->
                TableCell(
                    prize = cardValues.getOrNull(cellIndex + 3).orEmpty()
                )
            }
        }
    }
}

/**
 * Result text for the coin-winner line; its styling currently matches PrizeRegularText.
 */
@Composable
fun PrizeIconText(text: String) {
    Text(
        text = text,
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamily(Font(R.font.spicy_rice_regular)),
        textAlign = TextAlign.Center,
        lineHeight = 22.sp
    )
}

/**
 * Result text for the survey-bonus and no-win lines.
 */
@Composable
fun PrizeRegularText(text: String) {
    Text(
        text = text,
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamily(Font(R.font.spicy_rice_regular)),
        textAlign = TextAlign.Center,
        lineHeight = 22.sp
    )
}

/**
 * Draws the overlay image everywhere except the scratched path and turns raw touches into path
 * updates. It changes currentPath directly and relies on the caller to turn each onMovedOffset
 * call into a new movedOffset, which recomposes and redraws this canvas.
 */
@ExperimentalComposeUiApi
@Composable
fun ScratchingCanvas(
    modifier: Modifier = Modifier,
    isTimeToShowContent: MutableState<Boolean>,
    overlayImage: ImageBitmap,
    movedOffset: Offset?,
    currentPath: ComposePath,
    brushRadius: Float,
    onMovedOffset: (Float, Float) -> Unit
) {
    // Set on the first finger lift and never cleared here, so from then on every redraw checks the
    // reveal threshold.
    val isTouchReleased = remember { mutableStateOf(false) }
    Canvas(
        modifier = modifier
            .clipToBounds()
            .pointerInteropFilter { event ->
                when (event.action) {
                    // A down event only moves the path's current point and adds no area, so a tap
                    // without movement scratches nothing.
                    MotionEvent.ACTION_DOWN -> currentPath.moveTo(event.x, event.y)
                    MotionEvent.ACTION_UP -> isTouchReleased.value = true
                    // Moves are not drawn here; they go to the caller so that the state change
                    // triggers a redraw.
                    MotionEvent.ACTION_MOVE -> onMovedOffset(event.x, event.y)
                }
                // Returning true consumes every event, including ones not handled above, so this
                // canvas keeps receiving the whole gesture.
                true
            }
    ) {
        // Canvas size truncated to whole pixels; the overlay is stretched to this size, and its
        // area is the denominator of the reveal ratio.
        val canvasSize = IntSize(size.width.toInt(), size.height.toInt())
        val canvasArea = canvasSize.width * canvasSize.height
        // The area is estimated before this frame's oval is added, so the ratio lags one stamp
        // behind the newest move.
        val scratchedArea = calculatePathArea(currentPath.asAndroidPath())
        if (movedOffset != null) {
            // Each redraw with a non-null offset adds another oval of brushRadius at that point;
            // redraws at the same offset add overlapping ovals that do not raise the covered area.
            currentPath.addOval(Rect(center = movedOffset, radius = brushRadius))
        }
        // Example: with a 60000 px² canvas, an estimated 50000 px² scratched gives about 0.83, so
        // after release the flag flips, which hides this canvas and shows the result panel.
        if (isTouchReleased.value && scratchedArea / canvasArea >= revealThreshold) {
            isTimeToShowContent.value = true
        }
        // The overlay is drawn everywhere except the scratched path
        clipPath(currentPath, clipOp = ClipOp.Difference) {
            drawImage(image = overlayImage, dstSize = canvasSize)
        }
    }
}

// Estimates the path's area by sampling random points inside its bounds
fun calculatePathArea(path: Path, samples: Int = 10000): Float {
    // Exact bounds (the second argument is true) keep sampling inside the box the path actually
    // spans.
    val bounds = RectF()
    path.computeBounds(bounds, true)
    val region = Region()
    // The clip region is the bounds truncated to integers, and setPath fills the region with the
    // path's interior within that clip.
    region.setPath(
        path,
        Region(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())
    )
    var hits = 0
    // Each sample picks a uniform point inside the bounds. Example: bounds of 100 by 50 px (5000
    // px²) with 4000 hits out of 10000 gives an estimate of 2000 px². Results vary slightly
    // between calls because the points are random.
    for (i in 0 until samples) {
        if (region.contains(
                (bounds.left + Math.random().toFloat() * bounds.width()).toInt(),
                (bounds.top + Math.random().toFloat() * bounds.height()).toInt()
            )
        ) {
            hits++
        }
    }
    // An empty path has zero-size bounds, so the result is 0; with samples set to 0, the ratio is
    // 0/0 and the result is NaN.
    return bounds.width() * bounds.height() * (hits.toFloat() / samples)
}

@Preview
@Composable
fun ScratchCardPreview() {
    AppTheme {
        ScratchCard(
            modifier = Modifier.fillMaxWidth(),
            cardImage = R.drawable.scratch_and_win_boxes,
            maxPrize = 0,
            displayValues = listOf(),
            surveyBonus = null,
            coinWinner = null,
            isScratchCardActive = false,
            onNavigateBack = {},
            onActivateClicked = {})
    }
}
