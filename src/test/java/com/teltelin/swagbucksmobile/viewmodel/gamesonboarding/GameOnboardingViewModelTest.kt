package com.teltelin.swagbucksmobile.viewmodel.gamesonboarding

import android.app.Application
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.GameGoal
import unnamed.GameOffer
import unnamed.GameRepository
import unnamed.LogImpressionUseCase
import unnamed.OfferRepository
import unnamed.OfferRepositoryImpl

/** The games onboarding's two recommended games and when they ask for phone verification (OTP). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameOnboardingViewModelTest {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    /** Offer details (apm-14) by the id asked for; an unknown id answers with an error. */
    private class Details(private val offers: Map<String, GameOffer>) : OfferRepository {
        override fun observeOnboardingInfo() = emptyFlow<unnamed.OnboardingInfo?>()
        override suspend fun fetchGameDetails(
            token: String, offerId: String, refresh: Boolean, funnelId: String?, isSaved: Boolean
        ): Resource<GameOffer> = offers[offerId]?.let { Resource.success(it.clone()) } ?: Resource.error("not found")
    }

    private fun viewModel(details: OfferRepository = OfferRepositoryImpl(backend.dataSource, backend.store)) =
        GameOnboardingViewModel(GameRepository(backend.dataSource, backend.store), backend.prefs, LogImpressionUseCase(), details)

    private fun GameOnboardingViewModel.load(first: String = "", second: String = "") {
        loadOnboardingOffers(first, second)
        StubBackend.awaitMain { !isLoading().value && offerList.value.isNotEmpty() }
    }

    @Test
    fun withoutChosenOffersTwoGamesOfTheGameListAreRecommendedOnce() {
        runBlocking { backend.signUp("onboard@example.org") }
        val vm = viewModel()
        vm.load()
        assertEquals(setOf("Tile Match Quest", "Farm Builder"), vm.offerList.value.map { it.header }.toSet())
        vm.loadOnboardingOffers()
        assertEquals(2, vm.offerList.value.size)
    }

    @Test
    fun chosenOffersKeepTheirOrderAndOnlyADoneGoalOrASkipSparesOtp() {
        val first = GameOffer(id = 1, header = "A", requireVerification = true)
        val second = GameOffer(id = 2, header = "B", requireVerification = true, goals = arrayListOf(GameGoal(completed = true)))
        val vm = viewModel(Details(mapOf("11" to first, "22" to second)))
        vm.load("11", "22")
        assertEquals(listOf("A" to true, "B" to false), vm.offerList.value.map { it.header to it.requireOTP })

        // The first missing, the second takes its place.
        val skip = viewModel(Details(mapOf("22" to first.copy(header = "C", skipOtpVerification = true))))
        skip.load("11", "22")
        assertEquals(listOf("C" to false), skip.offerList.value.map { it.header to it.requireOTP })
    }

    @Test
    fun whenNoChosenOfferIsFoundTheGameListIsUsed() {
        runBlocking { backend.signUp("fallback@example.org") }
        val vm = viewModel(Details(emptyMap()))
        vm.load("11", "22")
        assertEquals(2, vm.offerList.value.size)
    }

    @Test
    fun fromTheGameListAVerifiedMemberIsNeverAskedForOtp() {
        runBlocking { backend.signUp("otp@example.org") }
        // The stand-in games sit on placements 2 and 3, which is what the details are looked up by.
        val details = Details(mapOf("2" to GameOffer(id = 5, header = "D"), "3" to GameOffer(id = 6, header = "E")))
        val unverified = viewModel(details)
        unverified.load()
        assertTrue(unverified.offerList.value.all { it.requireOTP })

        backend.prefs.save("OTP_VERIFIED", true)
        val verified = viewModel(details)
        verified.load()
        assertFalse(verified.offerList.value.any { it.requireOTP })
    }
}
