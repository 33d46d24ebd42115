/*
 * Supplies fixed composable lambdas that render an account-closure link text, a continue-button
 * label, and MigrateMembersModal with Google SSO, with the email either shown or hidden. Top-level
 * vals return the same lambda instance on every access, so callers can pass them as content slots.
 */
package unnamed

import com.teltelin.swagbucksmobile.R
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import unnamed.SsoProvider as LoginType

/**
 * The RowScope receiver lets this fit a button content slot.
 */
val continueButtonLambda: @Composable RowScope.() -> Unit = { ContinueButtonText() }

/**
 * The Google variants differ only in showEmail.
 */
val googleSignInOffLambda: @Composable () -> Unit = { GoogleSignInOff() }

val googleSignInOnLambda: @Composable () -> Unit = { GoogleSignInOn() }

val closureTextLambda: @Composable () -> Unit = { ClosureText() }

@Composable
fun ClosureText() {
    // Bold, underlined, centered red text; no click handler is set here.
    Text(
        text = stringResource(R.string.request_account_closure),
        color = colorResource(R.color.required_red_easybucks),
        fontWeight = FontWeight.Bold,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun GoogleSignInOn() {
    MigrateMembersModal(
        ssoLoginType = LoginType.Google,
        showEmail = true
    )
}

@Composable
private fun GoogleSignInOff() {
    MigrateMembersModal(
        ssoLoginType = LoginType.Google,
        showEmail = false
    )
}

@Composable
private fun RowScope.ContinueButtonText() {
    // The dimension's raw number is reused as sp, so a value of 16 gives 16sp whatever unit the
    // resource declares.
    Text(
        text = stringResource(R.string.continue_to_easy_bucks),
        fontSize = dimensionResource(R.dimen.theme_font_size_medium).value.sp,
        style = AppTypography.buttonLabel
    )
}
