package com.teltelin.swagbucksmobile.view.home.home

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.StartApp
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.adapter.SurveysAdapter
import com.teltelin.swagbucksmobile.view.home.answer.activity.AnswerProfileSurveyActivity
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.FragmentHomeSurveyBinding
import unnamed.SurveyRepository

/**
 * The legacy form: the home survey card (HomeSurveyFragment) lists the member's
 * surveys (apm-48) from the stand-in server, and a tap opens one in the survey web view; until the
 * profile survey is done, only its task card shows, and it opens the profile survey. Hosted in
 * HomeActivity, as the card's casts expect.
 */
@RunWith(StartApp.Runner::class)
@Config(application = SBmobileApplication::class)
class HomeSurveyScreens {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    private fun card(profileDone: Boolean): Pair<HomeActivity, HomeSurveyFragment> {
        val base = backend.base.trimEnd('/')
        for (key in listOf(PrefernceConstant.PREF_KEY_API_ORIGIN, PrefernceConstant.PREF_KEY_APPM_ORIGIN,
                PrefernceConstant.PREF_KEY_SITE_ORIGIN, PrefernceConstant.PREF_KEY_CDN_ROOT)) {
            backend.prefs.save(key, base)
        }
        runBlocking {
            backend.signUp("home-survey@example.org")
            if (profileDone) SurveyRepository(backend.dataSource, backend.store).run { saveAnswer("1", "12"); saveAnswer("2", "21") }
        }
        val cm = backend.app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val activity = StubBackend.startHome().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = HomeSurveyFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity to fragment
    }

    private val HomeSurveyFragment.ui get() = binding as FragmentHomeSurveyBinding

    private fun RecyclerView.holder(i: Int): SurveysAdapter.SurveysHolder {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(i) as SurveysAdapter.SurveysHolder
    }

    @Test
    fun theCardListsTheSurveysAndATapOpensOne() {
        val (activity, card) = card(profileDone = true)
        StubBackend.awaitMain { card.ui.surveysRecyclerView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, card.ui.surveysSection.visibility)
        assertEquals(View.GONE, card.ui.answerTask.root.visibility)
        assertEquals(listOf("S-1", "S-2"), card.surveys.map { it.survey_id })
        assertTrue(backend.prefs.getBoolean("is_survey"))
        val first = card.ui.surveysRecyclerView.holder(0).binding
        assertEquals("Survey #S-1", first.surveyNameTv.text.toString())
        // the stand-in's promo multiplier of 1.0 doubles the reward as a bonus line
        assertEquals("+80 SB BONUS", first.sbBonusAmount.text.toString())

        first.surveyRootCV.performClick()
        StubBackend.awaitMain { activity.navController.currentDestination?.id == R.id.surveyWebViewFragment }
        assertEquals("S-1", HomeActivity.lastSelectedSurvey!!.survey_id)
    }

    @Test
    fun untilTheProfileIsDoneOnlyItsTaskShowsAndOpensTheProfileSurvey() {
        val (activity, card) = card(profileDone = false)
        StubBackend.awaitMain { card.ui.answerTask.root.visibility == View.VISIBLE }
        assertEquals(View.GONE, card.ui.surveysRecyclerView.visibility)
        assertFalse(backend.prefs.getBoolean("is_survey"))

        while (shadowOf(activity).nextStartedActivity != null) { /* what Home started on its own */ }
        card.ui.answerTask.root.performClick()
        assertEquals(AnswerProfileSurveyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The card keeps at most five surveys and leaves out project types 101 and 104. */
    @Test
    fun theListRule() {
        val fragment = HomeSurveyFragment()
        val input = listOf(104, 1, 101, 2, 3, 4, 5, 6).map { t ->
            com.teltelin.swagbucksmobile.model.repository.model.response.SurveyResponseBean.SurveysEntity().apply { project_type = t; survey_id = "P$t" }
        }
        fragment.updateSurveyList(ArrayList(input))
        assertEquals(listOf("P1", "P2", "P3", "P4", "P5"), fragment.surveys.map { it.survey_id })
    }
}
