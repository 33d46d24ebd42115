/*
 * Compose UI that stacks sign-in buttons in a padded column, 16 dp apart. The Google and Facebook
 * buttons appear only when their flags are set, and the email button always comes last. Each
 * button passes its click to the matching callback, and each callback does nothing by default. A
 * preview renders all three buttons.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.teltelin.swagbucksmobile.R

@Composable
fun SignInButtons(
    modifier: Modifier = Modifier,
    showGoogle: Boolean,
    showFacebook: Boolean,
    onGoogleClick: () -> Unit = {},
    onFacebookClick: () -> Unit = {},
    onEmailClick: () -> Unit = {}
) {
    // The padding comes after the caller's modifier and applyDefaults in the chain, so it sits
    // inside them.
    Column(
        modifier = modifier.applyDefaults().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        if (showGoogle) {
            SocialSignInButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.continue_with_google),
                iconRes = R.drawable.ic_google,
                onClick = onGoogleClick
            )
        }
        if (showFacebook) {
            SocialSignInButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.continue_with_facebook),
                iconRes = R.drawable.ic_facebook,
                onClick = onFacebookClick
            )
        }
        // Only this button passes a color; the social buttons keep SocialSignInButton's default.
        SocialSignInButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.continue_with_email),
            iconRes = R.drawable.ic_mail,
            color = AppColors.emailIconTint,
            onClick = onEmailClick
        )
    }
}

@Preview
@Composable
fun SignInButtonsPreview() {
    // The click callbacks stay at their no-op defaults, so tapping the preview buttons does
    // nothing.
    SignInButtons(
        showGoogle = true,
        showFacebook = true
    )
}
