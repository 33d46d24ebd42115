package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The referral link refer-and-earn shows, copies and shares (JOBS.md 23): the server's link on the
 * member's site, a relative path made absolute, and the member's own link when the server gave none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferralLinkTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun linkIsMadeAbsoluteOnTheSiteOrBuiltForTheMember() {
        val links = mutableListOf<String>()
        rule.setContent {
            links += getValidReferralLink("/r/abc", "https://site.example", "42")
            links += getValidReferralLink("https://https://site.example/r/abc", "https://site.example", "42")
            links += getValidReferralLink("  ", "https://site.example", "42")
        }
        rule.waitForIdle()
        assertEquals(
            listOf(
                "https://site.example/r/abc",
                "https://site.example/r/abc",
                "https://site.example/p/register?rb=42"
            ),
            links.take(3)
        )
    }
}
