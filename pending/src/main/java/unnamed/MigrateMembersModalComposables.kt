package unnamed

import com.teltelin.swagbucksmobile.R
import androidx.compose.runtime.Composable

/**
 * Top-level values hold one lambda instance each, so callers reuse it instead of creating a new
 * one. This one takes a RowScope receiver because ContinueButtonText is a RowScope extension.
 */
val continueButtonLambda: @Composable RowScope.() -> Unit = { ContinueButtonText() }

val googleSignInOffLambda: @Composable () -> Unit = { GoogleSignInOff() }

val googleSignInOnLambda: @Composable () -> Unit = { GoogleSignInOn() }

val closureTextLambda: @Composable () -> Unit = { ClosureText() }

@Composable
fun ClosureText() {
    Text(
        text = stringResource(R.string.request_account_closure),
        color = colorResource(R.color.required_red_easybucks),
        fontWeight = FontWeight.b.o(),
        textDecoration = TextDecoration.b.f(),
        textAlign = TextAlign.b.a()
    )
}

/**
 * Shown with Google as the login type; it differs from GoogleSignInOff only in isSignInOn.
 */
@Composable
private fun GoogleSignInOn() {
    MigrateMembersModal(
        socialLoginType = SocialLoginType.Google,
        isSignInOn = true
    )
}

@Composable
private fun GoogleSignInOff() {
    MigrateMembersModal(
        socialLoginType = SocialLoginType.Google,
        isSignInOn = false
    )
}

@Composable
private fun RowScope.ContinueButtonText() {
    Text(
        text = stringResource(R.string.continue_to_easy_bucks),
        fontSize = dimensionResource(R.dimen.theme_font_size_medium).value.sp,
        style = AppTypography.buttonLabel
    )
}
