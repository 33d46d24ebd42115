package unnamed

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import com.rallelio.sdk.Button
import com.teltelin.core.database.SBMobileDB
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Searching stores through SearchViewModel, its keyword repository and the Button merchant lookup (apm-61). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchViewModelTest {
    private val backend = StubBackend()
    private val coreDb = Room.inMemoryDatabaseBuilder(backend.app, SBMobileDB::class.java).allowMainThreadQueries().build()
    private val keywords = SearchAutocompleteRepository(coreDb.getOfferDao())

    @After
    fun tearDown() {
        coreDb.close()
        backend.stop()
    }

    private fun viewModel() = SearchViewModel(backend.store, keywords, ButtonMerchantInfoUseCase(backend.dataSource, backend.store))

    private fun events(vm: SearchViewModel): MutableList<SearchEvent> {
        val events = mutableListOf<SearchEvent>()
        vm.uiState.launchIn(vm.viewModelScope)
        vm.navigateTo.onEach { events += it }.launchIn(vm.viewModelScope)
        return events
    }

    @Test
    fun searchedWordsAreKeptOnceAndAStoreOpensThroughItsPurchasePath() {
        runBlocking { backend.signUp("search@example.org") }
        val first = viewModel()
        for (word in listOf("shoes", "shoes", "books")) {
            first.insertSearchWord(word)
            val end = System.currentTimeMillis() + 300
            StubBackend.awaitMain { System.currentTimeMillis() > end }
        }

        val vm = viewModel()
        val events = events(vm)
        StubBackend.awaitMain { vm.uiState.value is UiState.Content<*> }
        assertEquals(UiState.Content(SearchState(listOf("shoes", "books"))), vm.uiState.value)

        vm.getButtonMerchantInfoResponse("201", "search")
        StubBackend.awaitMain { events.isNotEmpty() }
        val request = (events.single() as SearchEvent.CallButtonSdk).request
        assertTrue(request.url, request.url.contains("mid=201"))
        assertTrue(request.url.contains("click=" + request.pubRef))
        val memberId = backend.prefs.getString("member_id_key")
        assertTrue(request.url.endsWith("member=$memberId"))
        assertEquals(memberId, Button.user().identifier)

        runBlocking { keywords.clearKeywords() }
        assertEquals(emptyList<String>(), runBlocking { keywords.getKeywords() })
    }

    @Test
    fun anUnknownStoreOpensNothingAndAFailedLookupShowsTheServerError() {
        runBlocking { backend.signUp("search2@example.org") }
        val vm = viewModel()
        val events = events(vm)
        StubBackend.awaitMain { vm.uiState.value is UiState.Content<*> }
        // the server answers "Store not found." with no link
        vm.getButtonMerchantInfoResponse("999", "search")
        val end = System.currentTimeMillis() + 1_000
        StubBackend.awaitMain { System.currentTimeMillis() > end }
        assertTrue(events.isEmpty())
        assertEquals(UiState.Content(SearchState(emptyList())), vm.uiState.value)

        backend.server.stop()
        vm.getButtonMerchantInfoResponse("201", "search")
        StubBackend.awaitMain { vm.uiState.value is UiState.Error }
        assertEquals(UiState.Error(ErrorMessage.StringResourceText(R.string.s_dialog_server_error)), vm.uiState.value)
        assertTrue(events.isEmpty())
    }
}
