package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.view.permissionscreen.PermissionRoutes

/**
 * The cash-back setup's accessibility step: the intro asks to enable cash back, the grant route
 * (back from the settings without the service turned on) asks again to grant access. Both open
 * the accessibility settings.
 */
@Composable
fun GrantPermissionIntroScreen(
    route: PermissionRoutes,
    onGrantAccessibilityClick: () -> Unit,
) {
    val isGrant = route == PermissionRoutes.GrantRoute
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.cashback_title), style = MaterialTheme.typography.h6, textAlign = TextAlign.Center)
        Text(
            text = stringResource(if (isGrant) R.string.click_permission_or_app_wont_automatically_activate else R.string.cashback_intro_turn_on_accessibility),
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center,
        )
        Button(onClick = onGrantAccessibilityClick, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(if (isGrant) R.string.grant_access else R.string.enable_cashback))
        }
    }
}

/**
 * Explains the "display over other apps" permission that the cash-back bubble needs, as a dialog:
 * back closes it, "skip anyway" leaves the setup for the home screen.
 */
@Composable
fun OverlayUsagePermissionIntroScreen(
    route: PermissionRoutes,
    onNavigateBack: () -> Unit,
    onGotItAlreadyButtonClick: () -> Unit,
) {
    Surface(shape = MaterialTheme.shapes.medium) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = stringResource(R.string.enable_cashback), style = MaterialTheme.typography.h6, textAlign = TextAlign.Center)
            Text(text = stringResource(R.string.click_permission_or_app_wont_automatically_activate), style = MaterialTheme.typography.body1, textAlign = TextAlign.Center)
            Button(onClick = onGotItAlreadyButtonClick, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.skip_anyway))
            }
            TextButton(onClick = onNavigateBack, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.go_back))
            }
        }
    }
}
