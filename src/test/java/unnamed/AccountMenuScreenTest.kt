package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.teltelin.swagbucksmobile.view.home.account.model.MoreWaysPathItem
import com.teltelin.swagbucksmobile.view.home.account.model.ProfileUiState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The account menu (JOBS.md 42): what AccountScreen shows for a member's state and where each tap
 * goes (the routes AccountViewModel turns into navigation).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountMenuScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private fun state(swagupsAvailable: Boolean) = ProfileUiState(
        username = "jsample",
        firstname = "Jane",
        lastname = "Sample",
        email = "jane@mail.example",
        profileImage = "",
        userCoins = 1350,
        accountPayout = MoreWaysPathItem("Redeem", "account/payout", ""),
        accountLedger = MoreWaysPathItem("Ledger", "", ""),
        accountRewards = MoreWaysPathItem("My Rewards", "account/rewards", ""),
        menuList = listOf(
            MoreWaysPathItem("SwagUps", "/swagups", ""),
            MoreWaysPathItem("Daily Poll", "/poll", "")
        ),
        memberLevelName = "",
        memberLevelUrl = "",
        memberActive = true,
        swagupsAvailable = swagupsAvailable
    )

    @Test
    fun menuShowsTheMembersLinksAndRoutesEachTap() {
        val routes = mutableListOf<String>()
        rule.setContent {
            ElevateAccountScreen(
                profileData = state(swagupsAvailable = false),
                onClickAccountToFragment = { url, title -> routes += "$url|$title" },
                onClickNetworkCalls = { routes += "network" },
                onClickAccountToHelpCenter = { routes += "help" },
                onClickAccountToLegal = { routes += "legal" },
                onClickAccountLogout = { routes += "logout" },
            )
        }
        rule.onNodeWithTag("account_balance").assertTextEquals("13.50 SB")
        rule.onNodeWithText("Jane Sample").assertExists()
        // Without a picture the avatar is the name's letter.
        rule.onNodeWithContentDescription("Profile Avatar").assertExists()
        // A link without an address is left out; without SwagUps its menu entry is filtered out.
        rule.onNodeWithText("Ledger").assertDoesNotExist()
        rule.onNodeWithText("SwagUps").assertDoesNotExist()
        rule.onNodeWithText("Redeem").performClick()
        rule.onNodeWithText("Daily Poll").performClick()
        rule.onNodeWithText("Help Center").performScrollTo().performClick()
        rule.onNodeWithText("Log Out").performScrollTo().performClick()
        assertEquals(listOf("account/payout|Redeem", "/poll|Daily Poll", "help", "logout"), routes)
    }

    @Test
    fun swagUpsEntryShowsWhenSwagUpsAreAvailable() {
        rule.setContent {
            ElevateAccountScreen(
                profileData = state(swagupsAvailable = true),
                onClickAccountToFragment = { _, _ -> },
                onClickNetworkCalls = {},
                onClickAccountToHelpCenter = {},
                onClickAccountToLegal = {},
                onClickAccountLogout = {},
            )
        }
        rule.onNodeWithText("SwagUps").assertExists()
    }

    @Test
    fun onePullDownAtTheTopClosesTheLegacyScreenOnceAndTheNextPullClosesAgain() {
        var closes = 0
        rule.setContent {
            LegacyAccountScreen(
                profileData = state(swagupsAvailable = false),
                onClickClose = {},
                onClickAccountToFragment = { _, _ -> },
                onClickNetworkCalls = {},
                onClickAccountToHelpCenter = {},
                onClickAccountToLegal = {},
                onClickAccountLogout = {},
                onSwipeClose = { closes++ },
            )
        }
        rule.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        rule.waitForIdle()
        assertEquals("closes after one pull", 1, closes)
        rule.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        rule.waitForIdle()
        assertEquals("closes after two pulls", 2, closes)
    }
}
