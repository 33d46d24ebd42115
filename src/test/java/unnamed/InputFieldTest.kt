package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.input.KeyboardType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The text field of the sign-in and sign-up forms: the clear button, and the password toggle. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class InputFieldTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun clearButtonHandsAnEmptyTextToTheCaller() {
        val changes = mutableListOf<String>()
        rule.setContent { InputField(text = "me@example.com", onTextChanged = { changes += it }, label = "Email") }
        rule.onNodeWithContentDescription("Toggle password visibility").assertDoesNotExist()
        rule.onNodeWithContentDescription("Clear text").performClick()
        assertEquals(listOf(""), changes)
    }

    @Test
    fun passwordFieldOffersTheVisibilityToggleInsteadOfClearAndMarksAnError() {
        rule.setContent {
            InputField(
                text = "weak",
                onTextChanged = {},
                label = "Password",
                isError = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            )
        }
        rule.onNodeWithContentDescription("Clear text").assertDoesNotExist()
        rule.onNodeWithContentDescription("Validation error").assertExists()
        rule.onNodeWithContentDescription("Toggle password visibility").performClick().assertExists()
    }
}
