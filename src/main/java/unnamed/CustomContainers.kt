/*
 * Shared Compose building blocks for screen sections, top app bars and an error dialog. The box
 * composables wrap Box with fixed sizing and a solid or gradient background. The overload taking
 * AppColors builds a brush and delegates to the modifier-only overload. HomeSection stacks a title
 * row with an arrow button, a subtitle and caller content. The app bars put a back chevron before
 * either an image or a text title, and ErrorDialog resolves its message from either plain text or
 * a string resource.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.teltelin.swagbucksmobile.R

@Composable
fun GameDetailSectionBox(
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopStart,
    content: @Composable BoxScope.() -> Unit
) {
    // Caller modifiers are chained after the background, so padding they add sits inside the
    // colored area. fillMaxSize forces the full available size, and wrapContentHeight then drops
    // the forced minimum height so the Box can take its content's height within that space.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentHeight()
            .background(color = backgroundColor)
            .then(modifier),
        contentAlignment = alignment,
        content = content
    )
}

@Composable
fun GameOnboardingSectionBox(
    appColors: AppColors,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopStart,
    content: @Composable BoxScope.() -> Unit
) {
    // With no offsets given, linearGradient runs from the top-left corner to the bottom-right,
    // giving a diagonal blend between the two theme colors.
    val bg = Brush.linearGradient(
        listOf(
            appColors.gradientStart,
            appColors.gradientEnd
        )
    )
    // The gradient is appended to the caller's modifier before delegating. So in the delegate's
    // chain the caller's own modifiers, such as padding, come before the background, and the
    // gradient is drawn inside that padding.
    GameOnboardingSectionBox(
        modifier = modifier.background(bg),
        alignment = alignment,
        content = content
    )
}

@Composable
fun GameOnboardingSectionBox(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopStart,
    content: @Composable BoxScope.() -> Unit
) {
    // The width always fills the parent while the height follows the content. Any background comes
    // only through the modifier passed in.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        contentAlignment = alignment,
        content = content
    )
}

@Composable
fun GameOnboardingSectionBox(
    gradientStart: Color,
    gradientEnd: Color,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopStart,
    content: @Composable BoxScope.() -> Unit
) {
    // Unlike the AppColors overload, the gradient here is applied before the caller's modifier. A
    // padding passed in therefore lands inside the gradient rather than outside it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Brush.linearGradient(
                    listOf(
                        gradientStart,
                        gradientEnd
                    )
                )
            )
            .then(modifier),
        contentAlignment = alignment,
        content = content
    )
}

// base for home view sections
@Composable
fun HomeSection(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String = "",
    onClick: () -> Unit = {},
    content: @Composable () -> Unit
) {
    // Title row, subtitle and content are stacked top-down, and all are start-aligned.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                color = colorResource(R.color.theme_color_e),
                style = AppTextStyles.sectionTitle
            )
            // The weighted Spacer takes the row's leftover width, which pushes the arrow button
            // past the title toward the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // The button is always shown. With the default onClick it does nothing when tapped.
            Button(
                onClick = onClick,
                colors = ButtonDefaults.buttonColors()
            ) {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowRight,
                    contentDescription = null
                )
            }
        }

        // The subtitle Text is rendered even when the subtitle is left at its default.
        Text(
            text = subtitle,
            color = colorResource(R.color.theme_color_c),
            fontWeight = FontWeight.Normal,
            style = AppTextStyles.sectionSubtitle
        )

        content()
    }
}

@Preview
@Composable
fun PreviewTopAppBarWithBackBtnAndTitle() {
    // The preview gives an empty back callback, so only the layout is shown.
    TopAppBarWithBackBtnAndTitle(title = "Test Title", onNavigateBack = {})
}

// Top app bar with back button and image
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBarWithBackBtnAndImage(
    @DrawableRes imageRes: Int,
    containerColor: Color = colorResource(R.color.white),
    iconColor: Color = colorResource(R.color.theme_color_primary),
    onNavigateBack: () -> Unit,
) {
    // Color.Unspecified disables tinting, so the title drawable keeps its own colors while the
    // back chevron is tinted with iconColor.
    TopAppBar(
        title = {
            Icon(
                painter = painterResource(id = imageRes),
                contentDescription = stringResource(id = R.string.scratch_and_win_title_desc),
                modifier = Modifier,
                tint = Color.Unspecified
            )
        },
        navigationIcon = {
            IconButton(onClick = onNavigateBack) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_left),
                    contentDescription = stringResource(id = R.string.back_button_desc),
                    modifier = Modifier,
                    tint = iconColor
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor)
    )
}

// top app bar with back button and title
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBarWithBackBtnAndTitle(
    title: String,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    iconColor: Color = MaterialTheme.colorScheme.onSurface,
    titleColor: Color = MaterialTheme.colorScheme.onSurface,
    titleStyle: TextStyle = MaterialTheme.typography.titleLarge,
    onNavigateBack: () -> Unit,
) {
    // The title Text sets no color of its own. It picks up titleColor through titleContentColor in
    // the bar's colors.
    TopAppBar(
        title = {
            Text(
                text = title,
                style = titleStyle
            )
        },
        navigationIcon = {
            IconButton(onClick = onNavigateBack) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_left),
                    contentDescription = stringResource(id = R.string.back_button_desc),
                    tint = iconColor
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
            titleContentColor = titleColor
        )
    )
}

// Error Dialog
@Composable
fun ErrorDialog(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int = R.string.dialog_title_message,
    message: ErrorMessage,
    onDismissRequest: () -> Unit,
    onConfirmClicked: () -> Unit
) {
    // The confirm button always shows the platform's OK string, and its handler is separate from
    // onDismissRequest, which runs when the dialog is dismissed outside the button.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            Button(onClick = onConfirmClicked, colors = ButtonDefaults.buttonColors()) {
                Text(text = stringResource(id = android.R.string.ok))
            }
        },
        modifier = modifier,
        title = {
            Text(
                text = stringResource(id = titleRes),
                color = Color.White
            )
        },
        text = {
            val text = when (message) {
                is ErrorMessage.PlainText -> message.contentText
                is ErrorMessage.StringResourceText -> stringResource(id = message.resId)
            }
            Text(text = text, color = Color.White)
        },
        shape = RoundedCornerShape(CornerSize(0)),
        containerColor = colorResource(R.color.theme_color_primary),
    )
}
