/*
 * Holds two reusable composable lambdas for game onboarding. The first lays out a button's
 * content: a coin icon, a gap, then a bold "continue" label. The second shows a white loading
 * spinner centered across the full width of its box. Each is a val in an object, so a single
 * instance of each lambda is shared by every caller.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltelin.swagbucksmobile.R

internal object GameOnboardingComposableSingletons {
    /**
     * The RowScope receiver is not used for placement. The lambda builds its own inner Row that
     * centers its children on both axes.
     */
    val buttonContentLambda: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified turns off tinting, so the drawable keeps its own colors. The 26 by
            // 32 dp size is not square, matching the icon's proportions.
            Icon(
                painter = painterResource(id = R.drawable.ic_coin_onboarding),
                contentDescription = "Coin icon",
                modifier = Modifier.size(width = 26.dp, height = 32.dp),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The label color comes from appColors() at composition time, so it follows whichever
            // palette that call returns.
            Text(
                text = stringResource(R.string.continue_button),
                color = appColors().buttonTextColor,
                fontFamily = FontFamily(Font(com.teltelin.core.designsystem.R.font.opensans_bold)),
                fontWeight = FontWeight.Bold,
                fontSize = 20.sp,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp
            )
        }
    }

    /**
     * This is an anonymous function with a BoxScope receiver. The inner Box fills the width, so
     * the spinner stays horizontally centered whatever alignment the outer box applies.
     */
    val gameOnboardingSectionBoxLambda = @Composable
    fun BoxScope.() {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // No progress value is passed, so the indicator spins indefinitely.
            CircularProgressIndicator(
                modifier = Modifier.size(50.dp),
                color = Color.White,
                strokeWidth = 2.dp,
            )
        }
    }
}
