/*
 * Shows a Compose dialog that describes a SwagUp bonus. SwagUpDetailDialog turns a SwagUpData with
 * nullable fields into a SwagUpBonusDetail and hands it to SwagUpBonusDetailDialogImpl. That
 * function sizes a Dialog from the screen width and nests a surface, then a body column. The body
 * always shows a close button, the icon and an action button, while title, description and expiry
 * are shown only when non-empty. Both dismissal paths and the action button end in the caller's
 * onDismiss, so the caller decides when the dialog stops being composed.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.teltelin.swagbucksmobile.R

//region Preview
@Preview
@Composable
fun PreviewDetailDialog() {
    // Every text is non-empty and install is enabled, so the preview renders all optional lines
    // and the activate label instead of buttonText.
    val detail = SwagUpBonusDetail(
        title = "XX SB Bonus",
        description = "Lorem ipsum dolor sit amet consectetur. Tincidunt lobortis interdum nunc diam bibendum. Sit parturient rhoncus fermentum eleifend.",
        expiryDate = "XX Days",
        buttonText = "Install Now",
        isInstallEnable = true,
    )

    SwagUpBonusDetailDialogImpl(
        detail = detail,
        onButtonClick = ::onPreviewButtonClick,
        onDismiss = ::onPreviewDismiss,
    )
}

private fun onPreviewButtonClick() { /* no-op for preview */
}

private fun onPreviewDismiss() { /* no-op for preview */
}
//endregion

//region Dialog Impl
@Composable
fun SwagUpBonusDetailDialogImpl(
    detail: SwagUpBonusDetail,
    onButtonClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Read once here and passed down as a parameter, so the dialog content depends on the screen
    // width in dp rather than on its own measured constraints.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // A back press or an outside tap only calls onDismiss. The dialog stays on screen until the
    // caller stops composing it.
    Dialog(
        onDismissRequest = { onDismiss() },
        content = { DetailDialogContent(screenWidth, onDismiss, detail, onButtonClick) },
    )
}

@Composable
private fun DetailDialogContent(
    width: Dp,
    onDismiss: () -> Unit,
    detail: SwagUpBonusDetail,
    onButtonClick: () -> Unit,
) {

    // The surface is 90% of the screen width, so a 400 dp screen gives a 360 dp dialog with 16 dp
    // rounded corners.
    Surface(
        modifier = Modifier.width(width * 0.9f),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surface,
        content = {
            DetailDialogBody(
                onDismiss = onDismiss,
                detail = detail,
                onButtonClick = onButtonClick,
            )
        },
    )
}

@Composable
private fun DetailDialogBody(
    onDismiss: () -> Unit,
    detail: SwagUpBonusDetail,
    onButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Aligned to End, overriding the column's centering, so the close button sits in the top
        // corner. Tapping it dismisses without running onButtonClick.
        IconButton(
            onClick = { onDismiss() },
            modifier = Modifier.align(alignment = Alignment.End),
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }

        // Offset moves placement by 24 dp upward without changing the measured size, so the
        // content overlaps the close button's row while its full height is still reserved below.
        val modifier = Modifier.offset(0.0.dp, (-24.0).dp)
        // Children are spaced 12 dp apart, and optional lines that are skipped leave no gap. The
        // final button runs onButtonClick before onDismiss, so the action happens before the
        // caller hides the dialog. When isInstallEnable is true, the button shows the activate
        // string and buttonText is ignored.
        Column(
            modifier = modifier.padding(start = 12.0.dp, top = 0.0.dp, end = 12.0.dp, bottom = 0.0.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                Image(
                    modifier = Modifier.size(72.0.dp).align(alignment = Alignment.CenterHorizontally),
                    painter = painterResource(R.drawable.ic_swagups),
                    contentDescription = "Swagups icon",
                )

                if (detail.title.isNotEmpty())
                    CurrencyTextFromString(
                        modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                        text = detail.title,
                        color = colorResource(R.color.theme_color_g),
                        style = AppTextStyles.titleStyle,
                        fontSize = dimensionResource(R.dimen.theme_font_size_medium_extra_large).value.sp,
                        textAlign = TextAlign.Center,
                    )

                if (detail.description.isNotEmpty())
                    Text(
                        modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                        text = detail.description,
                        style = AppTextStyles.descriptionStyle,
                        color = appColors().descriptionTextColor,
                        textAlign = TextAlign.Center,
                    )

                if (detail.expiryDate.isNotEmpty())
                    Text(
                        modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                        style = AppTextStyles.expiryStyle,
                        text = stringResource(R.string.left_underscore, detail.expiryDate),
                        color = appColors().expiryTextColor,
                        textAlign = TextAlign.Center,
                    )

                SwagUpButton(
                    onButtonClick = { onButtonClick().also { onDismiss() } },
                    activate = detail.isInstallEnable,
                    buttonText = if (detail.isInstallEnable) stringResource(R.string.scratch_card_activate_button) else detail.buttonText,
                )
            }
        )
    }
}
//endregion

@Composable
fun SwagUpDetailDialog(
    swagUp: SwagUpData,
    onButtonClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Null fields become empty strings, which hides the matching lines in the body. An empty
    // buttonText gives a blank label when install is disabled. Install is enabled only on an
    // exact, case-sensitive match, so an actionLabel of "Activate now" yields false and the button
    // shows buttonText.
    SwagUpBonusDetailDialogImpl(
        detail = SwagUpBonusDetail(
            title = swagUp.title ?: "",
            description = swagUp.description ?: "",
            expiryDate = swagUp.expiryDate ?: "",
            buttonText = swagUp.buttonText ?: "",
            isInstallEnable = swagUp.actionLabel == "ACTIVATE NOW",
        ),
        onButtonClick = onButtonClick,
        onDismiss = onDismiss,
    )
}
