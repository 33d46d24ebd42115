package com.teltelin.swagbucksmobile.view.home.home.promotions

import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AnalyticsService
import unnamed.GetSwagUpDataUseCase
import unnamed.GetSwagoInfoUseCase
import unnamed.Promotion
import unnamed.SwagoRepository

/**
 * The promotions row of Home: which cards the PROMOTIONS_DATA setting gives (over the
 * stand-in server's boosts), and where a tapped card leads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PromotionsViewModelTest {
    private val backend = StubBackend()
    private val events = mutableListOf<String>()
    private val analytics = object : AnalyticsService {
        override fun logEvent(eventName: String, properties: Map<String, Any?>) { events += eventName }
    }

    @After
    fun tearDown() = backend.stop()

    private fun viewModel() = PromotionsViewModel(
        backend.prefs,
        GetSwagoInfoUseCase(SwagoRepository(backend.dataSource, backend.store)),
        GetSwagUpDataUseCase(backend.dataSource, backend.prefs),
        analytics,
    )

    private val promotionsData = """{
        "1": {"icon": "promo.png", "path": "https://example.org/promo"},
        "2": {"icon": "https://cdn.example.org/bad.png", "path": "/not-a-card"},
        "3": {"icon": "https://cdn.example.org/boost.png", "path": "/mybonus"}
    }"""

    @Test
    fun aMemberWithBoostsToActivateSeesTheSwagUpsCardBesideTheWebCards() {
        runBlocking { backend.signUp("promotions@example.org") }
        backend.prefs.save("PROMOTIONS_DATA", promotionsData)
        backend.prefs.save("CN_ROOT_URL", "//cdn.example.org/")
        val promotions = runBlocking { viewModel().fetchPromotionList() }
        // A relative icon is read from the CDN's image folder; a path that is neither a web address
        // nor a known card is dropped.
        assertEquals(
            listOf(
                Promotion(icon = "https://cdn.example.org/pimages/promo.png", url = "https://example.org/promo"),
                Promotion(icon = "https://cdn.example.org/boost.png", url = "/mybonus"),
            ),
            promotions
        )
    }

    @Test
    fun withoutBoostsTheSwagUpsCardIsLeftOutAndNoSettingGivesNoCards() {
        // Signed out, the boosts call fails: there is no SwagUp to show.
        backend.prefs.save("PROMOTIONS_DATA", promotionsData)
        val promotions = runBlocking { viewModel().fetchPromotionList() }
        assertEquals(listOf("https://example.org/promo"), promotions.map { it.url })
        backend.prefs.save("PROMOTIONS_DATA", "")
        assertEquals(emptyList<Promotion>(), runBlocking { viewModel().fetchPromotionList() })
    }

    /** A stored card without its icon gives no cards, and the row stops loading. */
    @Test
    fun aStoredCardWithoutItsIconStopsTheLoading() {
        backend.prefs.save("PROMOTIONS_DATA", """{"1": {"path": "https://example.org/promo"}}""")
        val model = viewModel()
        model.setLoadingState(true)
        model.refreshPromotions()
        StubBackend.awaitMain { !model.loadingState }
        assertEquals(false, model.loadingState)
    }

    @Test
    fun aTappedCardLeadsToItsScreen() {
        val model = viewModel()
        fun tap(path: String, amount: Int? = null): PromotionDestination = runBlocking {
            val next = async(start = CoroutineStart.UNDISPATCHED) { model.navigateTo.first() }
            model.onPromotionClick(path, amount)
            StubBackend.awaitMain { false }
            next.await()
        }
        assertEquals(PromotionDestination.Swago, tap("/swago"))
        // A Swago card with a won amount opens the congratulations.
        assertEquals(PromotionDestination.SwagoCongrats(25), tap("/swago", 25))
        assertEquals(PromotionDestination.Swagups, tap("/mybonus"))
        assertEquals(PromotionDestination.AppsflyerDeepLink("https://x.onelink.me/challenge"), tap("https://x.onelink.me/challenge"))
        assertEquals(PromotionDestination.PromotionsToWebview("https://example.org/promo"), tap("https://example.org/promo"))
        assertEquals(true, "promotion_card" in events)
    }
}
