package com.teltelin.swagbucksmobile.view.home.todolist

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import com.teltelin.swagbucksmobile.viewmodel.ToDoListViewModel
import com.teltelin.swagbucksmobile.viewmodel.TodoListUiState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AnalyticsTracker
import unnamed.GetTodoListUseCase
import unnamed.LocalAnalyticsTracker
import unnamed.ToDoListInfo
import unnamed.ToDoListScreen
import unnamed.TodoRepository
import unnamed.UpdateTodoCompletedUseCase

/**
 * The to-do list on the home screen as HomeTodoListFragment shows it (ToDoListScreen over
 * ToDoListViewModel): today's items from the server, a tap handing the item's link to the
 * fragment's handler (which opens the daily poll for "/polls"), and the link to the whole list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class TodoListScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val backend = StubBackend()
    private val repository = TodoRepository(backend.dataSource, backend.prefs)
    private val events = mutableListOf<Pair<String, Map<String, *>>>()
    private val tracker = object : AnalyticsTracker {
        override fun reset() {}
        override fun setProperty(key: String, value: Any) {}
        override fun trackEvent(event: String, properties: Map<String, *>) { events += event to properties }
        override fun trackScreen(screenId: String) {}
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun todaysItemsShowATapHandsItsLinkToTheFragmentAndMoreOpensTheList() {
        runBlocking { backend.signUp("todoscreen@example.org") }
        val vm = ToDoListViewModel(repository, GetTodoListUseCase(repository), UpdateTodoCompletedUseCase(repository))
        val links = mutableListOf<String>()
        var more = 0
        rule.setContent {
            CompositionLocalProvider(LocalAnalyticsTracker provides tracker) {
                ToDoListScreen(model = vm, extraDeeplinkHandler = { links += it; true }, onClickMore = { more++ })
            }
        }
        // the fragment asks for the list when home is shown
        rule.runOnIdle { vm.updateToDoList() }
        rule.waitUntil(10_000) { rule.runOnIdle { vm.todoListUiState.value is TodoListUiState.TodoListResult } }
        val info: ToDoListInfo = (vm.todoListUiState.value as TodoListUiState.TodoListResult).todoInfo
        // the bonus of the whole list is read from apm-91
        assertEquals(info.items.size, info.finalBonusTarget)

        rule.onNodeWithText("Vote in the Daily Poll").performClick()
        rule.runOnIdle {
            assertTrue(links.single().endsWith("/polls"))
            assertEquals("To_Do_List" to mapOf("ItemValue" to "Vote in the Daily Poll"), events.single())
        }
        rule.onNodeWithText("See more").performClick()
        rule.runOnIdle { assertEquals(1, more) }
    }
}
