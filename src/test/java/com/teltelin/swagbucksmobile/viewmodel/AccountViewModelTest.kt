package com.teltelin.swagbucksmobile.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.teltelin.core.config.remote.model.ScreenId
import com.teltelin.swagbucksmobile.viewmodel.StubBackend.Companion.awaitMain
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AccountViewModel
import unnamed.ApiDomains
import unnamed.GetDailyGoalMeterUseCase
import unnamed.GetSwagUpDataUseCase
import unnamed.NavDestination
import unnamed.UserRepositoryImpl

/** The account menu's view model (menu, balance refresh, menu routes) over the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class AccountViewModelTest {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theAccountMenuListsItsPathsRefreshesTheBalanceAndRoutesAWalletPage() = runBlocking {
        val token = backend.signUp("account@example.org")
        val member = backend.server.store().byToken(token)
        backend.store.save("token", token)
        backend.store.save("CN_ROOT_URL", "//cdn.example/")
        backend.store.save(
            "MENU_MWTE_DATA",
            """{"1":{"title":"Rewards","path":"/myrewards","icon":"gift.png"},"2":{"title":"To do","path":"/todolist","icon":"https://cdn.example/todo.png"},"3":{"title":"Start","path":"/onboarding","icon":"https://cdn.example/start.png"}}""",
        )
        backend.store.save("regesteredDate", java.text.SimpleDateFormat("MM/dd/yyyy", java.util.Locale.US).format(java.util.Date()))
        ApiDomains.preferenceManager = backend.prefs
        val vm = AccountViewModel(
            UserRepositoryImpl(backend.dataSource, backend.store),
            GetDailyGoalMeterUseCase(backend.dataSource, backend.prefs),
            GetSwagUpDataUseCase(backend.dataSource, backend.prefs),
            backend.store,
        )
        // registered today: the to-do entry waits for the third day, the onboarding entry is shown
        assertEquals(listOf("/myrewards", "/onboarding"), vm.uiState.value.menuList.map { it.path })
        assertEquals("https://cdn.example/pimages/gift.png", vm.uiState.value.menuList.first().icon)

        vm.updateSBCoins()
        awaitMain { !vm.uiState.value.loadingCoins }
        assertEquals(member.balance, vm.uiState.value.userCoins)
        assertEquals(member.balance, backend.store.getInt("swagbucks"))

        val routes = mutableListOf<NavDestination>()
        vm.navigateTo.onEach { routes += it }.launchIn(vm.viewModelScope)
        vm.onClickAccountToFragment("/myrewards", "Rewards")
        awaitMain { routes.isNotEmpty() }
        assertEquals(NavDestination.CapacitorWebView("/myrewards", ScreenId.MY_REWARDS, "Rewards"), routes.single())

        // the menu's own loads (apm-28, then apm-121) offer the new member the stand-in's SwagUp
        awaitMain { vm.uiState.value.swagupsAvailable }
        assertTrue(vm.uiState.value.swagupsAvailable)
    }

    @Test
    fun withoutAStoredMenuTheAccountOpensAndAFailedBalanceRefreshStopsLoading() = runBlocking {
        backend.signUp("nomenu@example.org")
        ApiDomains.preferenceManager = backend.prefs
        val vm = AccountViewModel(
            UserRepositoryImpl(backend.dataSource, backend.store),
            GetDailyGoalMeterUseCase(backend.dataSource, backend.prefs),
            GetSwagUpDataUseCase(backend.dataSource, backend.prefs),
            backend.store,
        )
        assertTrue(vm.uiState.value.menuList.isEmpty())

        backend.server.stop()
        vm.updateSBCoins()
        awaitMain { !vm.uiState.value.loadingCoins }
        assertFalse(vm.uiState.value.loadingCoins)
    }
}
