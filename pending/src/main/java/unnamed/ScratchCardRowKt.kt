/*
 * Draws one scratch-card row: a lock icon, a 30dp gap, then a 210x108dp stack that layers the card
 * art, a boxes overlay, the prize text, any locked boxes and an action button. CardRow picks every
 * visual from isUnlocked and isScratched and passes them to the private helpers. When locked, one
 * color filter grays both images, and the prize text switches color. A button click goes through
 * invokeButtonAction, which runs exactly one of the two callbacks. CardRow keeps no state of its
 * own, so callers must recompose it with new flags after a callback changes the row.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.toFormattedCurrency

@Composable
fun CardRow(boxCount: Int, isUnlocked: Boolean = false,
            @DrawableRes cardImage: Int = R.drawable.first_scratch_and_win_card,
            maxPrize: Int, isScratched: Boolean = false,
            onUnlockButtonClicked: () -> Unit, onScratchButtonClicked: () -> Unit) {

    // Tints the card artwork gray while the row is locked
    val colorFilter = if (!isUnlocked) ColorFilter.tint(
        colorResource(id = R.color.gray_60),
        BlendMode.Saturation
    ) else null

    // The row aligns the icon and the card stack on their vertical centers and packs them from the
    // start edge.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The drawable and its content description both switch on isUnlocked, so screen readers
        // hear the same lock state that is drawn.
        Icon(
            painter = painterResource(id = if (isUnlocked) R.drawable.ic_unlocked else R.drawable.ic_locked),
            contentDescription = stringResource(id = if (isUnlocked) R.string.scratch_and_win_unlocked_icon else R.string.scratch_and_win_locked_icon),
            modifier = Modifier.size(80.dp),
            tint = SurfaceColors.b.u()
        )
        Spacer(modifier = Modifier.width(30.dp))

        // Box children draw in declaration order, so the button drawn last sits above the locked
        // boxes, the prize text and both images.
        Box(
            modifier = Modifier
                .width(210.dp)
                .height(108.dp), contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = cardImage),
                contentDescription = stringResource(id = R.string.scratch_and_win_card_desc),
                modifier = Modifier.fillMaxWidth(),
                colorFilter = colorFilter
            )
            // The padding keeps the boxes overlay 6dp from the card's end edge and 7dp from its
            // top and bottom, inside the 108dp card height.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 7.dp, end = 6.dp, bottom = 7.dp),
                contentAlignment = Alignment.CenterEnd
            ) {
                Image(
                    painter = painterResource(id = R.drawable.scratch_and_win_boxes),
                    contentDescription = stringResource(id = R.string.scratch_and_win_card_desc),
                    modifier = Modifier
                        .width(138.dp)
                        .height(95.dp),
                    alignment = Alignment.CenterEnd,
                    colorFilter = colorFilter
                )
            }

            // The prize text spans the full card width, so its column centers over the whole card
            // and not only the area left of the boxes.
            MaxPrizeText(isUnlocked, maxPrize)

            // The start padding puts the first box furthest right, and each negative offset moves
            // the next box left. For boxCount 3 the padding is 128dp and the offsets are 0, -30
            // and -60, so the left edges fall at 128, 98 and 68dp. The last box shares its 68dp
            // start with the button. A zero or negative count draws no boxes.
            if (!isUnlocked){
                // Stacks one box per count, each shifted 30dp further to the left
                repeat(times = boxCount) { index ->
                    LockedBox(modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = ((68 + (boxCount - 1)*30)).dp)
                        .height(60.dp)
                        .width(52.dp)
                        .offset(x = (index * -30).dp))
                }
            }

            // Once the card is scratched the button is gone, but the prize text and any locked
            // boxes still draw.
            if(!isScratched) {
                // The click handler reads isUnlocked from the composition that built this button,
                // so a click always follows the lock state currently shown.
                Button(
                    onClick = {
                        invokeButtonAction(
                            isUnlocked,
                            onUnlockButtonClicked,
                            onScratchButtonClicked
                        )
                    },
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 68.dp),
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = R.color.scratch_and_win_button_background)
                    )
                ) {
                    // The label comes from the same isUnlocked flag as the click action, so the
                    // text always matches the callback that will run.
                    ButtonContent(isUnlocked)
                }
            }
        }
    }
}

/**
 * Takes both callbacks and the lock flag so that the button's onClick stays a single call. Each
 * click runs exactly one callback and returns nothing.
 */
private fun invokeButtonAction(isUnlocked: Boolean,
         onUnlockButtonClicked: () -> Unit, onScratchButtonClicked: () -> Unit) {
    // An unlocked row scratches its card, a locked one asks to unlock it
    if (isUnlocked)
            onScratchButtonClicked.invoke()
    else
        onUnlockButtonClicked.invoke()
}

/**
 * The RowScope receiver lets this be called only inside a row scope, such as the Button content
 * lambda here. It shows the scratch or unlock label in bold at 14sp, with the line height equal to
 * the font size.
 */
@Composable
private fun RowScope.ButtonContent(isUnlocked: Boolean) {
    Text(
        text = if (isUnlocked) stringResource(id = R.string.scratch_and_win_scratch_button) else stringResource(
            id = R.string.scratch_and_win_unlock_button
        ),
        fontSize = 14.sp,
        fontWeight = FontWeight(700),
        lineHeight = 14.sp
    )
}

/**
 * Stacks four image-text icons and the formatted maximum prize in one centered column, all tinted
 * with a single color.
 */
@Composable
private fun MaxPrizeText(isUnlocked: Boolean, maxPrize: Int) {

    // One color chosen by lock state is shared by all five items, so they always change together.
    val textColor = if(!isUnlocked) SurfaceColors.b.i() else SurfaceColors.b.w()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 14.dp, bottom = 14.dp),
        contentAlignment = Alignment.Center
    ) {
        // Items sit 6dp apart and are centered horizontally within the card width.
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = R.drawable.scratch_win_text),
                contentDescription = stringResource(id = R.string.scratch_card_text_icon_des),
                modifier = Modifier
                    .height(16.dp)
                    .width(38.dp),
                tint = textColor
            )
            Icon(
                painter = painterResource(id = R.drawable.scratch_up_to_text),
                contentDescription = stringResource(id = R.string.scratch_card_text_icon_des),
                modifier = Modifier
                    .height(10.dp)
                    .width(24.dp),
                tint = textColor
            )
                // Formats maxPrize with toFormattedCurrency(true) and inserts it into the
                // s_currency string, using the bundled Spicy Rice font. The preview passes 100.
                Text(
                    text = stringResource(id = R.string.s_currency,
                        maxPrize.toFormattedCurrency(true)),
                    color = textColor,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.spicy_rice_regular)),
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp
                )

            Icon(
                painter = painterResource(id = R.drawable.scratch_or_a_text),
                contentDescription = stringResource(id = R.string.scratch_card_text_icon_des),
                modifier = Modifier
                    .height(6.dp)
                    .width(18.dp),
                tint = textColor
            )
            Icon(
                painter = painterResource(id = R.drawable.scratch_bonus_text),
                contentDescription = stringResource(id = R.string.scratch_card_text_icon_des),
                modifier = Modifier
                    .height(12.dp)
                    .width(46.dp),
                tint = textColor
            )
        }
    }
}

/**
 * Previews a locked, unscratched row with three locked boxes and a 100 maximum prize, in both
 * light and dark themes.
 */
@PreviewLightDark
@Composable
fun ScratchCardRowPreview() {
    CardRow(
        maxPrize = 100,
        onUnlockButtonClicked = { onPreviewUnlock() }
        , onScratchButtonClicked = { onPreviewScratch() } ,
        boxCount = 3,
        isUnlocked = false,
        cardImage = R.drawable.first_scratch_and_win_card,
        isScratched = false
    )
}

/**
 * Empty handlers let the preview accept clicks without any effect.
 */
private fun onPreviewUnlock() {

}
private fun onPreviewScratch() {

}
