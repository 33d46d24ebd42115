/*
 * Renders a welcome banner for a newly registered user: a heading, a logo, a message with two bold
 * phrases, and a button that logs an analytics event and then hands navigation to the caller. The
 * column paints backgroundColor first and then the primary-colour shape on top of it, so with a
 * nonzero curve the inverted bottom corners show backgroundColor. Two previews show the banner
 * with and without a curve.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer

import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.ui.InvertedBottomRoundedCornersShape
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun NewRegisteredUser(
    modifier: Modifier = Modifier,
    curve: Dp = 0.dp,
    backgroundColor: Color = SurfaceColors.defaultBackground(),
    onNavigateToOnboarding: () -> Unit,
) {
    // Read during composition so the click handler, which runs outside composition, can still use
    // the tracker.
    val myAnalytics = AnalyticsLocal.current

    // Padding comes after both backgrounds, so the colours fill the full width including the
    // padded area.
    Column(modifier = modifier
        .fillMaxWidth()
        .background(color = backgroundColor)
        .background(
            color = colorResource(id = R.color.theme_color_primary),
            shape = InvertedBottomRoundedCornersShape(cornerRadius = curve),
        )
        .padding(dimensionResource(id = R.dimen.dp15)),
        horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(R.string.welcome_let_s_get_started),
            color = colorResource(id = R.color.theme_color_a),
            fontSize = 20.sp,
            fontFamily = FontFamily(
                Font(
                    resId = com.teltelin.core.designsystem.R.font.app_font_extrabold,
                ),
            ),
        )
        Image(
            painter = painterResource(id = R.drawable.goto_icon),
            contentDescription = "logo",
        )
        // One shared style for both bold fragments.
        val AnnotationBold = SpanStyle(fontWeight = FontWeight.Bold)
        // Fragments are joined with single spaces, and the third passes a format argument that
        // fills a placeholder in that string resource.
        val annotatedText =
            buildAnnotatedString {
                append(stringResource(R.string.new_registered_msg_getting))
                append(" ")

                // bold
                withStyle(AnnotationBold) { append(stringResource(R.string.new_registered_msg_free_gift)) }
                append(" ")

                append(stringResource(R.string.new_registered_msg_with, "Rewardly"))
                append(" ")

                // bold
                withStyle(AnnotationBold) { append(stringResource(R.string.new_registered_msg_easy_fun)) }
                append(" ")

                append(stringResource(R.string.new_registered_msg_let_us))
            }
        // The dimension is read as Dp and only its number is reused as sp, so a 16dp resource
        // gives 16.sp text.
        Text(
            text = annotatedText,
            color = colorResource(id = R.color.theme_color_a),
            fontSize = dimensionResource(id = R.dimen.theme_font_size_medium).value.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp16)))
        // The click only logs and delegates; where it navigates is decided by
        // onNavigateToOnboarding.
        Button(
            onClick = { onGetStartedClick(myAnalytics, onNavigateToOnboarding) },
            modifier = Modifier.width(140.dp),
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.color_FF6E01)),
            content = {
                Text(
                    text = stringResource(R.string.lets_go),
                    color = LocalOnTheme.current,
                    fontWeight = FontWeight.Medium,
                )
            },
        )
        // Adds height equal to curve below the button, so with curve = 30.dp the column grows by
        // 30dp, while the default 0.dp adds nothing.
        Spacer(modifier = Modifier.height(curve))
    }
}

/**
 * Uses a 30.dp curve to show the inverted bottom corners.
 */
@Preview
@Composable
private fun NewRegisteredUserInvertedBottomRoundedCornersShapePreview() = NewRegisteredUser(
    curve = 30.dp,
    onNavigateToOnboarding = {},
)

@Preview
@Composable
private fun NewRegisteredUserPreview() = NewRegisteredUser(
    onNavigateToOnboarding = {},
)

/**
 * Logs the event before navigating, so it is recorded even if navigation leaves this screen.
 */
private fun onGetStartedClick(myAnalytics: AnalyticsTracker, onNavigateToOnboarding: () -> Unit) {
    myAnalytics.logEvent("OB_screen_click_home")
    onNavigateToOnboarding()
}
