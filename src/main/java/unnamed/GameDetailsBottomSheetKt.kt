/*
 * Shows a modal bottom sheet for a game that is not installed. The game name is the heading, and a
 * "not installed" line follows it. A white section below holds two checkmarked reminder lines and
 * a button that opens a tracking help page in an in-app web view. The sheet opens fully expanded
 * and reports dismissal through onDismiss. Its own bottom insets are zeroed, and a spacer at the
 * end of the white section adds the navigation bar height instead. A preview renders the sheet
 * inside the app theme.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import unnamed.ThemeColorProvider as AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GameDetailsBottomSheet(
    gameName: String,
    onDismiss: () -> Unit,
) {

    // With partial expansion skipped, the sheet goes straight to full height and never rests at
    // half height.
    val skipPartiallyExpanded = true
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded)
    val context = LocalContext.current
    // A swipe down or a tap outside calls onDismiss. The bottom inset is set to zero so that the
    // spacer at the end of the content provides the navigation bar gap.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxWidth(),
        sheetState = modalBottomSheetState,
        containerColor = colorResource(id = R.color.color_F1F1F1),
        dragHandle = { BottomSheetDefaults.DragHandle() },
        contentWindowInsets = { WindowInsets(bottom = 0) },
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The game name is the centred heading, padded 24 dp on each side and drawn in the
            // same title style as the line below it.
            CurrencyTextFromString(
                gameName,
                modifier = Modifier.padding(horizontal = 24.dp),
                color = appColors().textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.title.copy(lineHeight = 28.sp)
            )
            Spacer(modifier = Modifier.height(14.dp))
            Text(
                stringResource(R.string.not_installed),
                color = appColors().textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.title.copy(lineHeight = 28.sp)
            )
            Spacer(modifier = Modifier.height(16.dp))

            // This full-width white block sits below the heading on the sheet's container colour
            // and holds the reminders and the button.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
            ) {
                // Only this first row has top padding, which gives 24 dp above the first reminder.
                // Bottom padding of 16 dp separates it from the second row.
                TextWithCheckmark(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 16.dp),
                    text = buildAnnotatedString {
                        // Each reminder joins three string resources, and only the middle one is
                        // drawn in bold.
                        append(stringResource(R.string.did_you))
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(stringResource(R.string.install_question))
                        }
                        append(stringResource(R.string.through_swagbucks))
                    }
                )

                TextWithCheckmark(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
                    text = buildAnnotatedString {
                        append(stringResource(R.string.did_you))
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(stringResource(R.string.play_question))
                        }
                        append(stringResource(R.string.at_least_2_min))
                    }
                )

                // The context is read from LocalContext during composition and captured by this
                // click handler for opening the help page.
                Button(
                    onClick = { openTrackingHelpUrl(context) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 32.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                    contentPadding = PaddingValues(top = 14.dp, bottom = 14.dp)
                ) {
                }

                // Keeps the content clear of the navigation bar
                val navigationBarBottom = WindowInsets.navigationBars.getBottom(LocalDensity.current)
                // The navigation bar inset arrives in pixels and is converted to dp. For example,
                // 63 px at a density of 2.625 gives a 24 dp spacer.
                Spacer(modifier = Modifier.height(with(LocalDensity.current) { navigationBarBottom.toDp() }))
            }
        }
    }
}

/**
 * An empty title and useBlackToolbar = false open the help page inside the app.
 */
private fun openTrackingHelpUrl(context: Context) {
    // The help page address comes from AppConstants, and the context passed in is the one taken
    // from the composition.
    InAppWebView.start(
        context = context,
        useBlackToolbar = false,
        url = AppConstants.APP_TRACKING_HELP_URL,
        title = ""
    )
}

/**
 * Renders the sheet with an empty game name and a dismiss callback that does nothing.
 */
@Preview
@Composable
fun GameDetailsBottomSheetPreview() {
    AppTheme {
        GameDetailsBottomSheet("", {} )
    }
}

/**
 * Lays out a checkmark icon, a 20 dp gap and start-aligned body text in one row. The modifier
 * passed in sizes and pads that row.
 */
@Composable
fun TextWithCheckmark(modifier: Modifier = Modifier, text: AnnotatedString) {
    Row(
        modifier = modifier
    ) {
        // An unspecified tint leaves the drawable's own colours unchanged instead of recolouring
        // the icon.
        Icon(
            painter = painterResource(id = R.drawable.ic_green_checkmark),
            contentDescription = "Checkmark",
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.width(20.dp))
        Text(
            text = text,
            color = appColors().textPrimary,
            textAlign = TextAlign.Start,
            style = AppTypography.body.copy(lineHeight = 22.sp)
        )
    }
}
