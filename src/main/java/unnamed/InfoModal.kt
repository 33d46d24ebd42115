/*
 * Renders a modal info dialog whose card holds a close button, a title, an illustration, a
 * two-weight description and a tappable learn-more line, all in one scrolling column. The
 * composable keeps no visible state; callers show it by composing it and hide it by reacting to
 * onDismiss. onDismiss is reached three ways: the dialog's own dismiss request, the close button,
 * and the learn-more text after onLearnMoreClicked has run. The preview wraps it in the aliased
 * theme with no-op callbacks.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import com.teltelin.core.designsystem.R as DesignR
import com.teltelin.swagbucksmobile.R
import unnamed.ThemeColorProvider as AppTheme

@Composable
fun InfoModal(
    modifier: Modifier = Modifier, onDismiss: () -> Unit, onLearnMoreClicked: () -> Unit
) {
    // Dialog calls onDismissRequest on back press or an outside tap, but it never removes itself,
    // so the caller must stop composing InfoModal inside onDismiss.
    Dialog(onDismissRequest = onDismiss) {
        // The caller's modifier comes first in the chain, then the 0.9 width and 0.8 height
        // fractions, which are taken from the bounds the dialog window gives the card.
        Card(
            modifier = modifier
                .fillMaxWidth(0.9f)
                .fillMaxHeight(0.8f),
            shape = RoundedCornerShape(14.dp),
        ) {
            // The card height is capped at 80%, so verticalScroll lets longer text or larger font
            // scales scroll instead of clipping. rememberScrollState keeps the scroll position
            // across recompositions.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.scratch_and_win_info_modal_background))
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // align(Alignment.End) overrides the column's centered alignment for this child
                // only, pinning the close button to the trailing edge.
                IconButton(
                    onClick = { onDismiss() },
                    modifier = Modifier
                        .padding(horizontal = 2.dp)
                        .align(Alignment.End)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = stringResource(id = R.string.close_icon_desc),
                        tint = colorResource(id = R.color.white),
                    )
                }

                Text(
                    text = stringResource(id = R.string.scratch_info_modal_title),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(DesignR.font.app_font_regular)),
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp)
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Unspecified tint keeps the drawable's own colors
                Icon(
                    painter = painterResource(R.drawable.scratch_card_info_modal),
                    contentDescription = stringResource(R.string.scratch_card_desc),
                    modifier = Modifier.padding(horizontal = 12.dp),
                    tint = Color.Unspecified,
                )

                Spacer(modifier = Modifier.height(16.dp))
                // The description is built as one annotated string so both runs share a single
                // layout, centering and maxLines limit of 10.
                CurrencyText(
                    text = buildAnnotatedString {
                        // Weight 400 with the regular font file is applied only to the first
                        // resource string.
                        withStyle(
                            SpanStyle(
                                fontWeight = FontWeight(400),
                                fontFamily = FontFamily(Font(DesignR.font.app_font_regular))
                            )

                        ) // Applying regular style
                        {
                            append(stringResource(id = R.string.scratch_info_modal_desc))
                        }

                        // The separating space is appended outside both styled blocks, so it takes
                        // the text's base style.
                        append(" ")

                        // Weight 600 is paired with the bold font file for the second resource
                        // string.
                        withStyle(
                            SpanStyle(
                                fontWeight = FontWeight(600),
                                fontFamily = FontFamily(Font(DesignR.font.app_font_bold))
                            )
                        ) // Applying bold
                        {
                            append(stringResource(id = R.string.scratch_info_modal_win_more_desc))
                        }
                    },
                    color = Color.White,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp,
                    maxLines = 10,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )

                Spacer(modifier = Modifier.height(32.dp))

                // The text has no Role or other semantics beyond clickable, so it is exposed only
                // as a tappable text.
                Text(
                    text = stringResource(id = R.string.scratch_info_modal_learn_more),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(DesignR.font.app_font_bold)),
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                    modifier = Modifier.clickable {
                        // onLearnMoreClicked runs before onDismiss, so the caller's learn-more
                        // action starts while the dialog is still composed and only then is the
                        // dialog asked to close.
                        onLearnMoreClicked()
                        onDismiss()
                    },
                )

                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * The preview passes empty lambdas, so tapping close or learn-more in the preview changes nothing.
 */
@Preview
@Composable
fun InfoModalPreview() {
    AppTheme {
        InfoModal(onDismiss = {}, onLearnMoreClicked = {})
    }
}
