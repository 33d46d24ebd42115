package unnamed

import android.app.Application
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The Save and Earn tab of the home bottom sheet: which other ways to earn a member is
 * offered, from the stored country and links (the build enables every feature).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveAndEarnViewModelTest {
    private val prefs = AppPreferenceManager(RuntimeEnvironment.getApplication())

    private fun member(country: String?, giftCardLink: String? = null, prescriptionsLink: String? = null): SaveAndEarnUiState {
        country?.let { prefs.save("country_code", it) }
        giftCardLink?.let { prefs.save("MGCP", it) }
        prescriptionsLink?.let { prefs.save("PRESCRIPTIONS", it) }
        return SaveAndEarnViewModel(prefs).uiState.value
    }

    @Test
    fun aUsMemberWithBothLinksIsOfferedAllThreeInOrder() {
        val state = member("US", giftCardLink = "https://example.org/gc", prescriptionsLink = "https://example.org/rx")
        assertEquals(
            listOf(MoreWaysToSaveItem.GIFT_CARDS, MoreWaysToSaveItem.SCAN_AND_EARN, MoreWaysToSaveItem.PRESCRIPTIONS),
            state.moreWaysToSaveItems
        )
        assertTrue(state.isMoreWaysToSaveShown)
    }

    @Test
    fun withoutTheLinksACanadianMemberIsOfferedOnlyScanAndEarn() {
        val state = member("CA", giftCardLink = "  ")
        assertEquals(listOf(MoreWaysToSaveItem.SCAN_AND_EARN), state.moreWaysToSaveItems)
    }

    @Test
    fun outsideTheUsAndCanadaOrWithNoCountryTheTabIsHidden() {
        val uk = member("GB", giftCardLink = "https://example.org/gc", prescriptionsLink = "https://example.org/rx")
        assertTrue(uk.moreWaysToSaveItems.isEmpty())
        assertFalse(uk.isMoreWaysToSaveShown)
        prefs.clearSharedPreference()
        assertFalse(member(null).isMoreWaysToSaveShown)
        // The code is matched exactly: a lower-case "us" is not the US.
        assertFalse(member("us").isMoreWaysToSaveShown)
    }
}
