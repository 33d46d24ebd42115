package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sign-in options of the entry screen (JOBS.md 3): which providers show, and where a tap goes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class SignInButtonsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun hiddenProvidersLeaveOnlyTheShownOnesAndEmailIsAlwaysOffered() {
        val taps = mutableListOf<String>()
        rule.setContent {
            SignInButtons(
                showGoogle = false,
                showFacebook = true,
                onGoogleClick = { taps += "google" },
                onFacebookClick = { taps += "facebook" },
                onEmailClick = { taps += "email" },
            )
        }
        rule.onNodeWithText("Continue with Google").assertDoesNotExist()
        rule.onNodeWithText("Continue with Facebook").performClick()
        rule.onNodeWithText("Continue with Email").performClick()
        assertEquals(listOf("facebook", "email"), taps)
    }

    @Test
    fun disabledContinueButtonIgnoresTaps() {
        var taps = 0
        rule.setContent { ContinueButton(text = "Continue", enabled = false, onClick = { taps++ }) }
        rule.onNodeWithText("Continue").performClick()
        assertEquals(0, taps)
    }
}
