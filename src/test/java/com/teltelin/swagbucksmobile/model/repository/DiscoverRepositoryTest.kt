package com.teltelin.swagbucksmobile.model.repository

import ai.bitlabs.sdk.BitLabs
import ai.bitlabs.sdk.data.model.Category
import ai.bitlabs.sdk.data.model.Survey
import android.app.Application
import android.net.Uri
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The BitLabs surveys of the Answer tab (AnswerViewModel, when BitLabs is on): each wall survey
 * becomes a survey row, its link tagged with the app's BitLabs tags; one bad survey fails all.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscoverRepositoryTest {
    @After
    fun tearDown() = BitLabs.setSurveys(emptyList())

    @Test
    fun wallSurveysBecomeSurveyRowsWithTaggedLinks() {
        BitLabs.setSurveys(listOf(
            Survey(7.6, "120.9", Category("Shopping"), "https://bitlabs.example/s?id=1"),
            Survey(3.0, "40", Category("Travel"), "")
        ))
        val response = runBlocking { DiscoverRepository().getBitLabsSurveys() }.getOrThrow()
        assertEquals(listOf(7, 3), response.surveys.map { it.duration })
        assertEquals(listOf(120, 40), response.surveys.map { it.reward })
        val link = response.surveys[0].url
        assertTrue(link.startsWith("https://bitlabs.example/s?id=1&tags="))
        assertEquals("""{"sourceid":"","appversion":89,"appversionid":""}""", Uri.parse(link).getQueryParameter("tags"))
        assertEquals("", response.surveys[1].url)
        assertEquals(false, response.hasMore)
    }

    @Test
    fun oneSurveyWithABadValueFailsTheWholeList() {
        BitLabs.setSurveys(listOf(
            Survey(5.0, "30", Category("Food"), "https://bitlabs.example/s?id=2"),
            Survey(5.0, "n/a", Category("Food"), "https://bitlabs.example/s?id=3")
        ))
        val result = runBlocking { DiscoverRepository().getBitLabsSurveys() }
        assertTrue(result.isFailure)
    }
}
