/*
 * Builds the About screen in two visual styles, legacy and Elevate, each a Scaffold with a
 * back-arrow top bar over a white column of six tappable policy rows. Each screen takes onBack
 * plus one callback per row, all defaulting to no-ops, and each row's click calls its callback
 * directly, so the caller handles navigation. LegacyAboutItem or ElevateAboutItem draws each row,
 * and their boolean flags choose which icon sits beside the label and which separator follows the
 * row. The preview functions render these with default callbacks.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltelin.swagbucksmobile.R

/**
 * Legacy style: the top bar takes the primary color resource, the rows sit inside 10dp padding,
 * and labels are black at 18sp.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LegacyAboutScreen(
    onBack: () -> Unit = {},
    onPrivacyPolicy: () -> Unit = {},
    onUsPrivacyNotice: () -> Unit = {},
    onTermsOfUse: () -> Unit = {},
    onPrivacyChoices: () -> Unit = {},
    onFinancialIncentives: () -> Unit = {},
    onAccessibilityPolicy: () -> Unit = {},
) {
    // The Scaffold's content padding goes on the Box, so the rows start below the top bar and do
    // not sit under it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "About") },
                navigationIcon = {
                    IconButton(onClick = { onBack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colorResource(R.color.theme_color_primary)),
            )
        },
    ) { padding ->
        Box(
            Modifier.fillMaxSize().padding(padding).background(Color.White),
            contentAlignment = Alignment.TopCenter,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(10.dp).align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LegacyAboutItem(R.string.label_privacypolicy, onClick = { onPrivacyPolicy() })
                // The positional true is isNewNeed, so this row shows the new icon before its
                // label.
                LegacyAboutItem(R.string.label_usprivacypolicyNotice, true, onClick = { onUsPrivacyNotice() })
                LegacyAboutItem(R.string.label_termsofuse, onClick = { onTermsOfUse() })
                // In LegacyAboutItem, isPrivacyOptionNeed adds the privacy options icon after the
                // label. It does not control the divider, which every legacy row gets.
                LegacyAboutItem(R.string.your_privacy_choices, isPrivacyOptionNeed = true, onClick = { onPrivacyChoices() })
                LegacyAboutItem(R.string.lbl_notice_of_financial_incentives, onClick = { onFinancialIncentives() })
                LegacyAboutItem(R.string.lbl_accessibility_policy, onClick = { onAccessibilityPolicy() })
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun AboutScreenPreview() {
    // Overriding only onAccessibilityPolicy with an empty lambda renders the same as using all
    // defaults.
    LegacyAboutScreen(onAccessibilityPolicy = {})
}

@Preview(showBackground = true)
@Composable
fun AboutElevateItemPreview() {
    // Renders a single row with the privacy options icon and, through the default flag, a divider
    // below it.
    ElevateAboutItem(R.string.label_privacypolicy, true, onClick = {})
}

// isNewNeed shows the privacy options icon next to the label, isPrivacyOptionNeed draws a divider below the row
@Composable
fun ElevateAboutItem(@StringRes label: Int, isNewNeed: Boolean = false, isPrivacyOptionNeed: Boolean = true, onClick: () -> Unit) {
    // Padding comes before clickable in the modifier chain, so taps register only inside the 16dp
    // by 21dp inset. indication = null removes the ripple. The remembered interaction source keeps
    // the same instance across recompositions.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 21.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Both branches draw the same label. The else branch only wraps it in a Row so the icon
        // can sit 8dp to its right.
        if (!isNewNeed) {
            Text(
                text = stringResource(label),
                color = ElevateColors.textPrimary,
                textAlign = TextAlign.Center,
                style = ElevateTypography.body
            )
        } else {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(label),
                    color = ElevateColors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = ElevateTypography.body
                )
                // Color.Unspecified keeps the drawable's own colors and applies no tint.
                Icon(painterResource(R.drawable.ic_privacyoptions), contentDescription = "Privacy options icon", tint = Color.Unspecified)
            }
        }

        // SpaceBetween on the outer Row pushes this arrow to the far end, whichever label branch
        // ran.
        Icon(
            painterResource(R.drawable.ic_elevate_right_arrow),
            contentDescription = "Arrow icon",
            modifier = Modifier.width(20.dp),
            tint = ElevateColors.arrowTint
        )
    }
    // The divider is emitted after the Row into the caller's layout, so it stacks below the row
    // only when the caller is a Column.
    if (isPrivacyOptionNeed) {
        HorizontalDivider(color = ElevateColors.divider)
    }
}

/**
 * The flags are checked independently. isNewNeed puts the new icon before the label,
 * isPrivacyOptionNeed puts the privacy options icon after it, and with neither set the label
 * stands alone. The row has no padding and no vertical alignment, unlike the Elevate row.
 */
@Composable
fun LegacyAboutItem(@StringRes label: Int, isNewNeed: Boolean = false, isPrivacyOptionNeed: Boolean = false, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {

        if (isNewNeed) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(R.drawable.newicon), "New icon", tint = Color.Unspecified)
                Text(stringResource(label), color = Color.Black, fontSize = 18.sp, textAlign = TextAlign.Center)
            }
        }

        // This plain label appears only when neither icon variant has drawn the label.
        if (!isNewNeed && !isPrivacyOptionNeed) {
            Text(stringResource(label), color = Color.Black, fontSize = 18.sp, textAlign = TextAlign.Center)
        }

        if (isPrivacyOptionNeed) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(label), color = Color.Black, fontSize = 18.sp, textAlign = TextAlign.Center)
                Icon(painterResource(R.drawable.ic_privacyoptions), "Privacy options icon", tint = Color.Unspecified)
            }
        }

        Icon(painterResource(R.drawable.ic_action_next_item), "Arrow icon", tint = Color.Unspecified)

    }
    // The spacers and divider are added after every legacy row, including the last. Each row
    // therefore leaves 20dp of space with a light gray line in the middle.
    Spacer(Modifier.height(10.dp))
    HorizontalDivider(color = colorResource(R.color.graylight))
    Spacer(Modifier.height(10.dp))
}

/**
 * Elevate style: the top bar is white and each row carries its own padding, so this Column adds
 * none.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ElevateAboutScreen(
    onBack: () -> Unit = {},
    onPrivacyPolicy: () -> Unit = {},
    onUsPrivacyNotice: () -> Unit = {},
    onTermsOfUse: () -> Unit = {},
    onPrivacyChoices: () -> Unit = {},
    onFinancialIncentives: () -> Unit = {},
    onAccessibilityPolicy: () -> Unit = {},
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "About") },
                navigationIcon = {
                    IconButton(onClick = { onBack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "All")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White),
            )
        },
    ) { padding ->
        Box(
            Modifier.fillMaxSize().padding(padding).background(Color.White),
            contentAlignment = Alignment.TopCenter,
        ) {
            // There is no vertical spacing between rows. Only the 21dp padding inside each row
            // separates them.
            Column(
                modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Draws a line above the first row. Each row except the last draws its own line
                // below, so every row is framed.
                HorizontalDivider(color = ElevateColors.divider)
                ElevateAboutItem(R.string.elevate_label_privacypolicy, onClick = { onPrivacyPolicy() })
                ElevateAboutItem(R.string.elevate_label_usprivacypolicyNotice, onClick = { onUsPrivacyNotice() })
                ElevateAboutItem(R.string.elevate_label_termsofuse, onClick = { onTermsOfUse() })
                // isNewNeed here adds the privacy options icon. ElevateAboutItem never shows a new
                // icon.
                ElevateAboutItem(R.string.elevate_your_privacy_choices, isNewNeed = true, onClick = { onPrivacyChoices() })
                ElevateAboutItem(R.string.elevate_lbl_notice_of_financial_incentives, onClick = { onFinancialIncentives() })
                // Turning off the divider for this last row means the list ends without a line
                // under it.
                ElevateAboutItem(R.string.elevate_lbl_accessibility_policy, isPrivacyOptionNeed = false, onClick = { onAccessibilityPolicy() })
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ElevateAboutScreenPreview() {
    // Overriding only onAccessibilityPolicy renders the same as using the default callbacks.
    ElevateAboutScreen(onAccessibilityPolicy = {})
}
