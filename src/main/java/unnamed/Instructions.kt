package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The explaining line under a sign-in step's [Title] (written from ForgotPasswordScreen's call). */
@Composable
fun Instructions(text: String) {
    Text(
        text = text,
        color = ColorTokens.scheme.secondaryText(),
        style = TypographyTokens.typography.bodyStyle()
    )
}
