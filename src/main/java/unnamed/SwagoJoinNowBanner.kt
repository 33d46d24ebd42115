/*
 * Draws a dismissible promotional banner for a Swago game, with wording that depends on a
 * SwagoStatus, along with one preview per status. joinNowBanner keeps no state of its own and
 * passes every tap to the two callbacks it receives. For UNAVAILABLE it returns before composing
 * anything. For any other status it lays out a round logo, then a title and description column, an
 * action button and a dismiss tab, all inside a rounded Surface. The previews wire in empty
 * top-level functions as callbacks, so tapping in a preview has no effect.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.teltelin.core.designsystem.R as DesignR
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.toFormattedCurrency

/**
 * With PLAY_NOW, the title and description take the join strings built from amount, and the button
 * falls through to the play_now label.
 */
@Preview
@Composable
fun playNowBannerPreview() {
    joinNowBanner(
        modifier = Modifier,
        amount = 10,
        swagoStatus = SwagoStatus.PLAY_NOW,
        formattedDate = "2024-12-31",
        onJoinClicked = ::onPlayNowJoinClick,
        onDismissClicked = ::onPlayNowDismissClick
    )
}

/**
 * These are empty handlers passed as function references, so the preview gets callbacks that do
 * nothing.
 */
fun onPlayNowJoinClick() {}
fun onPlayNowDismissClick() {}

@Preview
@Composable
fun liveBannerPreview() {
    joinNowBanner(
        modifier = Modifier,
        amount = 10,
        swagoStatus = SwagoStatus.LIVE,
        formattedDate = "2024-12-31",
        onJoinClicked = ::onLiveJoinClick,
        onDismissClicked = ::onLiveDismissClick
    )
}

fun onLiveJoinClick() {}
fun onLiveDismissClick() {}

@Preview
@Composable
fun preRegisterBannerPreview() {
    joinNowBanner(
        modifier = Modifier,
        amount = 10,
        swagoStatus = SwagoStatus.PRE_REGISTER,
        formattedDate = "2024-12-31",
        onJoinClicked = ::onPreRegisterJoinClick,
        onDismissClicked = ::onPreRegisterDismissClick
    )
}

fun onPreRegisterJoinClick() {}
fun onPreRegisterDismissClick() {}

/**
 * This preview shows an empty frame, because joinNowBanner returns at once for UNAVAILABLE.
 */
@Preview
@Composable
fun unavailableBannerPreview() {
    joinNowBanner(
        modifier = Modifier,
        amount = 10,
        swagoStatus = SwagoStatus.UNAVAILABLE,
        formattedDate = "2024-12-31",
        onJoinClicked = ::onUnavailableJoinClick,
        onDismissClicked = ::onUnavailableDismissClick
    )
}

fun onUnavailableJoinClick() {}
fun onUnavailableDismissClick() {}

/**
 * Status decides the strings: PRE_REGISTER uses formattedDate and the pre-register texts, and the
 * other visible statuses use amount. The defaults draw nothing, since swagoStatus defaults to
 * UNAVAILABLE.
 */
@Composable
fun joinNowBanner(
    modifier: Modifier,
    amount: Int = 0,
    swagoStatus: SwagoStatus = SwagoStatus.UNAVAILABLE,
    formattedDate: String = "",
    onJoinClicked: () -> Unit = ::onDefaultJoinClick,
    onDismissClicked: () -> Unit = ::onDefaultDismissClick
) {
    // Returning before the Surface also drops the caller's modifier and the 8dp padding, so the
    // banner takes no space at all.
    if (swagoStatus == SwagoStatus.UNAVAILABLE) return

    Surface(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(8.dp),
        shape = RoundedCornerShape(8.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Padding is applied after size, so the 72dp box holds a painted logo of 64dp by 54dp,
            // which is 72 minus 8, by 72 minus 9 and 9.
            Image(
                painter = painterResource(R.drawable.swago_logo_round),
                contentDescription = stringResource(R.string.swago_logo),
                modifier = Modifier
                    .size(72.dp)
                    .padding(start = 8.dp, top = 9.dp, bottom = 9.dp)
                    .align(Alignment.CenterVertically)
            )
            // The Row measures the Image first, so fillMaxWidth here takes only the width left
            // over after the logo.
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                val (joinRef, textRef, dismissRef) = createRefs()
                // Only the text and the button are chained. The dismiss tab is placed on its own
                // at the top-end corner.
                createHorizontalChain(textRef, joinRef, chainStyle = ChainStyle.Spread)

                Column(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .constrainAs(textRef) {
                            // With fillToConstraints, the column gets the width the chain leaves
                            // it, so long text wraps instead of pushing the button off the edge.
                            width = Dimension.fillToConstraints
                            // These 16dp top and bottom margins around the text set the banner's
                            // height.
                            top.linkTo(parent.top, margin = 16.dp)
                            bottom.linkTo(parent.bottom, margin = 16.dp)
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // PRE_REGISTER gets its own title. LIVE and PLAY_NOW share the join title.
                    Text(
                        text = if (swagoStatus == SwagoStatus.PRE_REGISTER) stringResource(R.string.pre_register_swago_title)
                        else stringResource(R.string.join_swago_title),
                        color = appColors().titleText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.heading
                    )

                    // The format argument follows the same split: formattedDate for PRE_REGISTER,
                    // and for the other statuses amount formatted with toFormattedCurrency.
                    CurrencyTextFromString(
                        text = if (swagoStatus == SwagoStatus.PRE_REGISTER) stringResource(R.string.pre_register_swago_desc, formattedDate)
                        else stringResource(R.string.join_swago_desc, amount.toFormattedCurrency()),
                        color = appColors().descriptionText,
                        fontSize = 12.sp
                    )
                }

                // The 24dp end padding keeps the button clear of the right edge, where the dismiss
                // tab sits.
                Button(
                    onClick = { onJoinClicked() },
                    modifier = Modifier
                        .padding(end = 24.dp)
                        .constrainAs(joinRef) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = appColors().buttonBackground)
                ) {
                    Text(
                        text = when (swagoStatus) {
                            // UNAVAILABLE never gets this far, so the else branch in practice
                            // covers only PLAY_NOW.
                            SwagoStatus.PRE_REGISTER -> stringResource(R.string.pre_register_swago_btn)
                            SwagoStatus.LIVE -> stringResource(R.string.join_swago_btn)
                            else -> stringResource(R.string.play_now)
                        },
                        color = appColors().buttonText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                }

                // The background comes before the padding, so the colour fills the whole padded
                // tab, with only its bottom-start corner rounded. The clickable comes after the
                // padding, so only the inset area around the icon takes taps.
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .background(
                            appColors().dismissBackground,
                            RoundedCornerShape(topEnd = 0.dp, bottomStart = 25.dp)
                        )
                        .padding(start = 13.dp, top = 6.dp, end = 5.dp, bottom = 10.dp)
                        .constrainAs(dismissRef) {
                            // The tab is linked only to the top and end of the parent, so it sits
                            // in the corner and ignores the chain.
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        }
                        .clickable { onDismissClicked() }
                ) {
                    Image(
                        painter = painterResource(id = DesignR.drawable.ic_dismiss),
                        contentDescription = stringResource(id = R.string.swago_dismiss_button),
                        modifier = Modifier.wrapContentSize()
                    )
                }
            }
        }
    }
}

/**
 * These empty defaults let callers leave out either callback, and a tap then does nothing.
 */
fun onDefaultJoinClick() {}
fun onDefaultDismissClick() {}
