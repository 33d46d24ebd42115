package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.teltelin.swagbucksmobile.R

/** A line of text in the given style and colour. */
@Composable
fun TextComposables(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle.Default,
    color: Color = Color.Unspecified,
) {
    Text(text = text, modifier = modifier, style = textStyle, color = color)
}

/** The line that says every item of the to-do list is done ("elevate" look). */
@Composable
fun ElevateTodoCompletedBanner(modifier: Modifier = Modifier, text: String) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(R.drawable.elevate_todo_check_filled), contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = text, color = elevateColors.textPrimary, style = ElevateTypography.itemTitle)
    }
}

/** The line that says every item of the to-do list is done (legacy look). */
@Composable
fun LegacyTodoCompletedBanner(modifier: Modifier = Modifier, text: String) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(R.drawable.ic_checked_blue), contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = text)
    }
}

/**
 * The to-do list's progress: [progress] of the bar filled, a mark at [firstBonusProgress] for the
 * first bonus when [showMarkers]; the bar turns to the done colour once [completedCount] reaches
 * [finalBonusTarget].
 */
@Composable
fun ElevateTodoProgressBar(
    width: Dp,
    height: Dp,
    progress: Float,
    firstBonusProgress: Float?,
    showMarkers: Boolean,
    finalBonusTarget: Int,
    completedCount: Int,
) {
    TodoProgressBar(width, height, progress, firstBonusProgress, showMarkers, finalBonusTarget, completedCount, Color(0xFF3EBD93))
}

@Composable
fun LegacyTodoProgressBar(
    width: Dp,
    height: Dp,
    progress: Float,
    firstBonusProgress: Float?,
    showMarkers: Boolean,
    finalBonusTarget: Int,
    completedCount: Int,
) {
    TodoProgressBar(width, height, progress, firstBonusProgress, showMarkers, finalBonusTarget, completedCount, ColorTokens.primary)
}

@Composable
private fun TodoProgressBar(
    width: Dp,
    height: Dp,
    progress: Float,
    firstBonusProgress: Float?,
    showMarkers: Boolean,
    finalBonusTarget: Int,
    completedCount: Int,
    fillColor: Color,
) {
    val done = finalBonusTarget > 0 && completedCount >= finalBonusTarget
    Box(
        modifier = Modifier
            .width(width)
            .height(height)
            .clip(RoundedCornerShape(height / 2))
            .background(Color(0xFFE4E7EB))
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(progress.coerceIn(0f, 1f))
                .fillMaxHeight()
                .background(if (done) Color(0xFF3EBD93) else fillColor)
        )
        if (showMarkers && firstBonusProgress != null) {
            Box(
                modifier = Modifier
                    .offset(x = width * firstBonusProgress.coerceIn(0f, 1f))
                    .width(2.dp)
                    .fillMaxHeight()
                    .background(Color.White)
            )
        }
    }
}

/** The check animation over a to-do item that was just completed; [onFinished] when it ends. */
@Composable
fun completedTodoListAnimation(modifier: Modifier = Modifier, onFinished: () -> Unit) {
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.todo_list_animation))
    val progress = animateLottieCompositionAsState(composition.value)
    LottieAnimation(composition = composition.value, progress = { progress.value }, modifier = modifier)
    LaunchedEffect(progress.isAtEnd, progress.isPlaying) {
        if (progress.isAtEnd && !progress.isPlaying) onFinished()
    }
}

/**
 * The to-do list on the home screen: its items, each opening with [onClick], and a link to the
 * whole list ([onClickMore]).
 */
@Composable
fun TodoListComponent(
    todoInfoComponent: ToDoListInfo,
    onClickMore: () -> Unit,
    onClick: (ToDoListItem) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        todoInfoComponent.items.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(item) }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(
                        if (item.isCompleted) R.drawable.elevate_todo_check_filled else R.drawable.elevate_todo_check_empty
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = item.title.orEmpty(), style = ElevateTypography.itemTitle, color = elevateColors.textPrimary)
            }
        }
        Text(
            text = stringResource(R.string.see_more),
            modifier = Modifier
                .clickable { onClickMore() }
                .padding(vertical = 4.dp),
            color = ColorTokens.primary,
            style = ElevateTypography.itemTitle
        )
    }
}
