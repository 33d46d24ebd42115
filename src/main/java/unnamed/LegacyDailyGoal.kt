/*
 * Draws a 90dp clickable daily-goal widget: a bold label, with a red dot while a bonus is
 * available, above a rounded bar showing apm28Value as a share of dailyGoalValue. Taps anywhere on
 * the column go to onDailyGoalClicked. The color argument is never drawn itself and only picks a
 * scheme: white gives theme-primary text and bar on color_dadada, and any other color gives white
 * on menu_icon_background.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltelin.swagbucksmobile.R

@Composable
fun LegacyDailyGoal(
    topAppBarState: TopAppBarState,
    onDailyGoalClicked: () -> Unit,
    color: Color = colorResource(R.color.theme_color_primary)
) {
    // dailyGoalValue is the goal the coin count is measured against; a value of 0 or below means no
    // goal is set.
    val dailyGoalProgress = topAppBarState.dailyGoalValue
    Column(
        modifier = Modifier
            .padding(end = 16.dp)
            .width(90.dp)
            .clickable {
                onDailyGoalClicked()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Animates toward the ratio of coins to goal; for example, 150 and 300 give 0.5. A goal of
        // 0 or less yields 0f instead of dividing by zero.
        val progress by animateFloatAsState(
            targetValue = if (dailyGoalProgress > 0) topAppBarState.apm28Value.toFloat() / dailyGoalProgress.toFloat() else 0f,
            animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
            label = stringResource(R.string.animated_daily_goal_progress)
        )

        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The weight gives the label all the width left after the spacer and dot, which pins
            // the dot to the right edge.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.daily_goal),
                color = if (color == Color.White) colorResource(R.color.theme_color_primary) else Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(com.teltelin.core.designsystem.R.font.opensans_bold)),
                lineHeight = 16.sp
            )

            Spacer(modifier = Modifier.width(8.dp))
            // AnimatedVisibility animates the dot in and out whenever bonusAvailable changes
            // instead of letting it pop.
            AnimatedVisibility(visible = topAppBarState.bonusAvailable) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(Color.Red)
                )
            }

        }

        Spacer(modifier = Modifier.height(4.dp))

        // Takes the animated value rather than the raw ratio, so the bar glides between goal
        // updates.
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(24.dp)),
            color = if (color == Color.White) colorResource(R.color.theme_color_primary) else Color.White,
            backgroundColor = colorResource(if (color == Color.White) R.color.color_dadada else R.color.menu_icon_background),
            strokeCap = StrokeCap.Round
        )
    }
}
