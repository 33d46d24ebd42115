package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import com.teltelin.swagbucksmobile.R

/** An event of the refer-and-earn screen (copy, share) with no properties. */
fun logAnalyticsEvent(analytics: AnalyticsService, eventName: String) {
    analytics.logEvent(eventName)
}

/**
 * A text resource that may carry simple markup (bold, line breaks), shown as plain styled text.
 */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle = TextStyle.Default,
) {
    Text(
        text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = style
    )
}

/** The short confirmation after the referral link was copied; tapping outside closes it. */
@Composable
fun LinkCopiedDialog(onDismissRequest: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {},
        text = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painterResource(R.drawable.ic_link_copied), contentDescription = null)
                Text(stringResource(R.string.link_copied), modifier = Modifier.padding(top = 8.dp))
            }
        }
    )
}
