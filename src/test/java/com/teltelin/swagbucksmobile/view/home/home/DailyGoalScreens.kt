package com.teltelin.swagbucksmobile.view.home.home

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import com.teltelin.swagbucksmobile.utils.toFormattedCurrency
import androidx.compose.ui.test.performClick
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.databinding.FragmentDailyGoalBinding
import com.teltelin.swagbucksmobile.databinding.FragmentDailyGoalStreaksBinding
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.scratchandwin.ScratchAndWinFragment
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.TextStyle
import java.util.Locale

/**
 * The daily goal card as the app reaches it: HomeActivity's top bar opens the
 * dailyGoalBottomSheet destination, DailyGoalAndStreakFragment, which reads the member's meter
 * (apm-28) and monthly bonus (apm-119) and claims the bonus (apm-120) from the stand-in server.
 * Also the daily poll sheet and the top bar's Scratch & Win with its info dialog.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class DailyGoalScreens {
    private val backend = StubBackend()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    @After
    fun tearDown() = backend.stop()

    private fun home(): HomeActivity {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        runBlocking { backend.signUp("goal@example.org") }
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val activity = StubBackend.startHome().get()
        return activity
    }

    private fun openCard(): FragmentDailyGoalStreaksBinding {
        val activity = home()
        // The top bar's daily goal button.
        activity.openDailyGoalSheet()
        shadowOf(Looper.getMainLooper()).idle()
        val card = activity.navHostFragment.childFragmentManager.primaryNavigationFragment
        assertTrue(card.toString(), card is DailyGoalAndStreakFragment)
        return (card as DailyGoalAndStreakFragment).binding as FragmentDailyGoalStreaksBinding
    }

    /**
     * With the daily goal on in the remote config, the top bar shows the member's balance
     * and the daily-goal meter; a tap on the meter opens the card, which shows the enrolled
     * member's goal and earnings from the meter.
     */
    @Test
    fun theTopBarOpensTheDailyGoalWithTheMeter() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("featureFlags" to """{"dailyGoal":true}"""))
        val activity = home()
        val balance = backend.server.store().byEmail("goal@example.org").balance
        val pill = activity.getString(R.string.s_currency, balance.toFormattedCurrency())
        StubBackend.awaitMain { compose.onAllNodes(hasAnyAncestor(hasTestTag("top_bar")) and hasText(pill)).fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText(activity.getString(R.string.daily_goal)).assertExists()
        compose.onNodeWithTag("top_bar_daily_goal").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.navHostFragment.childFragmentManager.primaryNavigationFragment
        assertTrue(fragment.toString(), fragment is DailyGoalAndStreakFragment)
        val card = (fragment as DailyGoalAndStreakFragment).binding as FragmentDailyGoalStreaksBinding
        StubBackend.awaitMain { card.goalValueTv.text.toString() == "100 SB" }
        assertEquals(View.VISIBLE, card.constraintLayout.visibility)
        assertEquals(View.VISIBLE, card.enrolledDailyGoalCL.visibility)
        assertEquals(View.GONE, card.unEnrolledDailyGoalCL.visibility)
        assertTrue(card.earnedValueTv.text.toString().endsWith(" SB"))
    }

    /** The month's bonus is offered, claimed once, and then shown as claimed. */
    @Test
    fun theMonthlyBonusIsClaimedOnce() {
        val card = openCard()
        StubBackend.awaitMain { card.monthlyBonusCL.visibility == View.VISIBLE && card.monthlyBonusTv.text.contains("50 SB") }
        card.monthlyBonusCL.performClick()
        val month = LocalDate.now(ZoneOffset.UTC).month.getDisplayName(TextStyle.FULL, Locale.getDefault())
        StubBackend.awaitMain { card.monthlyBonusTv.text.toString().startsWith("You have claimed") }
        assertTrue(card.monthlyBonusTv.text.toString(), card.monthlyBonusTv.text.contains(month))
        assertEquals(View.GONE, card.monthlyBonusIBtn.visibility)
    }

    /**
     * The onboarding list's daily goal card (DailyGoalFragment; its list, OnBoardingListActivity,
     * is not in the build, so the test hosts the card itself): enrolling sends activate=true and
     * tells the member the goal now counts.
     */
    @Test
    fun theOnboardingCardEnrolsTheMember() {
        val activity = home()
        val fragment = DailyGoalFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val card = fragment.binding as FragmentDailyGoalBinding
        card.enrollBtn.performClick()
        val enrolled = activity.getString(R.string.dialy_goal_earn_text)
        StubBackend.awaitMain { ShadowToast.getTextOfLatestToast() == enrolled }
        assertEquals(enrolled, ShadowToast.getTextOfLatestToast())
    }

    /** The onboarding list's daily goal card offers the month's bonus and, once claimed, shows it as claimed. */
    @Test
    fun theOnboardingCardShowsTheClaimedBonusAsClaimed() {
        val activity = home()
        val fragment = DailyGoalFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val card = fragment.binding as FragmentDailyGoalBinding
        StubBackend.awaitMain { card.monthlyBonusTv.text.contains("50 SB") }
        card.monthlyBonusCL.performClick()
        StubBackend.awaitMain { card.monthlyBonusTv.text.toString().startsWith("You have claimed") }
        assertTrue(card.monthlyBonusTv.text.toString(), card.monthlyBonusTv.text.toString().startsWith("You have claimed"))
    }

    /**
     * The daily poll sheet (dailyPollBottomSheet, which the to-do list's poll task opens)
     * shows today's poll (apm-20); a vote with no answer picked is refused, a picked answer's vote
     * (apm-21) brings the results.
     */
    @Test
    fun thePollSheetRefusesAnEmptyVoteAndShowsTheResults() {
        val activity = home()
        activity.navController.navigate(R.id.dailyPollBottomSheet)
        val poll = backend.server.store().todaysPoll()
        val answers = poll.getAsJsonArray("answers").map { it.asJsonObject.get("answer").asString }
        StubBackend.awaitMain { shown(answers.last()) > 0 }
        assertEquals(1, shown(poll.get("question").asString))
        val submit = activity.getString(R.string.submit)
        compose.onNodeWithText(submit).performClick()
        assertEquals(activity.getString(R.string.please_select_answer), ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText(answers[1]).performClick()
        compose.onNodeWithText(submit).performClick()
        StubBackend.awaitMain { shown("100%") > 0 }
        assertEquals(answers.size - 1, shown("0%"))
        assertEquals(1, backend.server.store().pollVotes[poll.get("pollID").asInt]!!.values.sum())
    }

    /**
     * With Scratch & Win on in the remote config, the top bar's button opens
     * scratch_and_win_fragment; the member's levels load (apm-104) and a level the member's XP
     * reached scratches a card (apm-105).
     */
    @Test
    fun theTopBarOpensScratchAndWinAndAReachedLevelScratchesACard() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("featureFlags" to """{"scratchAndWin":true}"""))
        val store = backend.server.store()
        val activity = home()
        store.credit(store.byEmail("goal@example.org"), 150, "Survey", 1)
        compose.onNodeWithTag("top_bar_scratch_and_win").performClick()
        StubBackend.awaitMain { shown("Silver") > 0 }
        // the progress bar's info button (no text, no description) shows the info dialog's texts
        compose.onNode(hasClickAction() and !hasText("", substring = true) and !hasContentDescription("", substring = true))
            .performClick()
        compose.onNodeWithText(activity.getString(R.string.scratch_info_modal_title)).assertExists()
        compose.onNodeWithText(activity.getString(R.string.scratch_info_modal_learn_more)).assertExists()
        compose.onNodeWithContentDescription(activity.getString(R.string.close_icon_desc)).performClick()
        val page = activity.navHostFragment.childFragmentManager.primaryNavigationFragment as ScratchAndWinFragment
        compose.onNodeWithText("Bronze").performClick()
        StubBackend.awaitMain { page.viewModel.uiState.value.redeemResult != null }
        assertEquals("25 points", page.viewModel.uiState.value.redeemMessage)
    }
}
