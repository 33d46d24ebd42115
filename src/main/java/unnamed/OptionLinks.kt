/*
 * Draws the bottom of an account screen in two visual styles. Each style is a full-width column
 * with a help row, a legal row and a logout row, followed by a footer line built from a formatted
 * string resource. Both composables take the same callbacks and share the same strings. They
 * differ in icon set, side padding, colors and the row composable they use, and each row passes
 * its tap straight to the matching callback. Two preview functions render each style with no-op
 * callbacks.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.teltelin.swagbucksmobile.R
import java.util.Calendar

// onClickNetworkCalls is part of the signature but no item uses it.
@Composable
fun LegacyOptionLinks(
    onClickNetworkCalls: () -> Unit,
    onClickAccountToHelpCenter: () -> Unit,
    onClickAccountToLegal: () -> Unit,
    onClickAccountLogout: () -> Unit
) {
    // The top padding comes before background in the modifier chain, so the 5dp gap above stays
    // unpainted and only the area below it takes the surface brush.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 5.dp)
            .background(SurfaceColors.SurfaceBrushes.background()),
    ) {
        // This inner padding sits inside the painted area, giving the three rows a 32dp side inset
        // while the footer below keeps its own 16dp on every side.
        Column(
            modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp),
        ) {
            LegacyOptionLinksMenuItemImage(
                icon = painterResource(id = R.drawable.sb_account_help),
                text = stringResource(id = R.string.help_center),
                onClick = onClickAccountToHelpCenter
            )
            LegacyOptionLinksMenuItemImage(
                icon = painterResource(id = R.drawable.sb_account_legal),
                text = stringResource(id = R.string.lbl_legal),
                onClick = onClickAccountToLegal
            )
            // Only the logout item passes enabled = false (no divider under it). The other
            // items keep LegacyOptionLinksMenuItemImage's default for enabled.
            LegacyOptionLinksMenuItemImage(
                icon = painterResource(id = R.drawable.sb_account_logout),
                text = stringResource(id = R.string.lbl_logout),
                onClick = onClickAccountLogout,
                enabled = false
            )
        }

        // The three arguments fill the resource's format placeholders in order, so their order
        // must match the string. The year is read from the device calendar in its default time
        // zone on each composition.
        Text(
            text = stringResource(
                id = R.string.version_rights_reserved,
                "Pointly",
                "5.54.1",
                Calendar.getInstance()[Calendar.YEAR]
            ),
            modifier = Modifier.padding(all = 16.dp),
            color = SurfaceColors.SurfaceBrushes.caption()
        )
    }
}

// onClickNetworkCalls is part of the signature but no item uses it.
@Composable
fun ElevateOptionLinks(
    onClickNetworkCalls: () -> Unit,
    onClickAccountToHelpCenter: () -> Unit,
    onClickAccountToLegal: () -> Unit,
    onClickAccountLogout: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 5.dp)
            .background(ColorTokens.palette.surface()),
    ) {
        // Unlike the legacy layout, rows here get only a 16dp side inset, the same as the footer
        // padding.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        ) {
            ElevateOptionLinksMenuItemImage(
                icon = painterResource(id = R.drawable.ic_elevate_help),
                text = stringResource(id = R.string.help_center),
                onClick = onClickAccountToHelpCenter
            )
            ElevateOptionLinksMenuItemImage(
                icon = painterResource(id = R.drawable.ic_elevate_legal),
                text = stringResource(id = R.string.lbl_legal),
                onClick = onClickAccountToLegal
            )
            // No enabled argument is passed in this layout, so all three rows, logout included,
            // take ElevateOptionLinksMenuItemImage's default, unlike the legacy logout row.
            ElevateOptionLinksMenuItemImage(
                icon = painterResource(id = R.drawable.ic_elevate_logout),
                text = stringResource(id = R.string.lbl_logout),
                onClick = onClickAccountLogout
            )
        }

        // Same formatted string and arguments as the legacy footer, but colored and sized through
        // the Elevate tokens.
        Text(
            text = stringResource(
                id = R.string.version_rights_reserved,
                "Pointly",
                "5.54.1",
                Calendar.getInstance()[Calendar.YEAR]
            ),
            modifier = Modifier.padding(all = 16.dp),
            color = ColorTokens.palette.secondaryText(),
            style = TypographyTokens.typography.footnote()
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFEBF5F8)
@Composable
fun PreviewOptionLinks() {
    // Every callback is an empty lambda, so taps in the preview do nothing. The preview background
    // can show through only in the unpainted 5dp gap above the column.
    LegacyOptionLinks(
        onClickNetworkCalls = {},
        onClickAccountToHelpCenter = {},
        onClickAccountToLegal = {  },
        onClickAccountLogout = { }
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFEBF5F8)
@Composable
fun PreviewOptionLinksElevate() {
    // Uses the same no-op callbacks as the legacy preview, so the two styles render from identical
    // inputs.
    ElevateOptionLinks(
        onClickNetworkCalls = {},
        onClickAccountToHelpCenter = {},
        onClickAccountToLegal = {  },
        onClickAccountLogout = { }
    )
}
