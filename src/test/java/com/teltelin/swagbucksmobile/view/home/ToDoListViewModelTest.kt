package com.teltelin.swagbucksmobile.view.home

import android.app.Application
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import com.teltelin.swagbucksmobile.viewmodel.ToDoListViewModel
import com.teltelin.swagbucksmobile.viewmodel.TodoListUiState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.GetTodoListUseCase
import unnamed.TodoRepository
import unnamed.UpdateTodoCompletedUseCase

/** The daily to-do list loaded and an item marked done, through ToDoListViewModel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class ToDoListViewModelTest {
    private val backend = StubBackend()
    private val repository = TodoRepository(backend.dataSource, backend.prefs)

    @After
    fun tearDown() = backend.stop()

    /** The view model with its state collected, as the screen does while it is shown. */
    private fun viewModel() =
        ToDoListViewModel(repository, GetTodoListUseCase(repository), UpdateTodoCompletedUseCase(repository)).also {
            it.todoListUiState.launchIn(it.viewModelScope)
        }

    private fun ToDoListViewModel.loaded(): TodoListUiState {
        updateToDoList()
        StubBackend.awaitMain { todoListUiState.value !is TodoListUiState.TodoListLoading && !loadingState }
        return todoListUiState.value
    }

    @Test
    fun theListLoadsAndAnItemMarkedDoneMovesToTheDoneItems() {
        runBlocking { backend.signUp("todo@example.org") }
        val vm = viewModel()
        assertEquals(TodoListUiState.TodoListLoading, vm.todoListUiState.value)

        val first = (vm.loaded() as TodoListUiState.TodoListResult).todoInfo
        assertEquals(listOf(4, 1, 2, 32), first.items.map { it.id })
        assertEquals("Vote in the Daily Poll", first.items[0].title)
        assertTrue(first.completedItems.isEmpty())
        assertEquals(4, first.pendingCount)

        vm.updateToDoListItem(2)
        StubBackend.awaitMain {
            runBlocking { repository.getToDoList().data?.activitiesCompleted == 1 }
        }
        val second = (vm.loaded() as TodoListUiState.TodoListResult).todoInfo
        // Every item stays in the list (the sheet sorts the done ones last), so the progress
        // completedCount / items.size is 1 of 4.
        assertEquals(listOf(4, 1, 2, 32), second.items.map { it.id })
        assertEquals(listOf(2), second.completedItems.map { it.id })
        assertEquals(0.25f, second.completedCount.toFloat() / second.items.size)
        assertEquals(1, second.completedCount)
        assertEquals(3, second.remainingCount)
        assertFalse(vm.loadingState)
    }

    @Test
    fun whenTheServerCannotBeReachedTheListEndsInTheErrorStateAndTheSpinnerStops() {
        backend.server.stop()
        val vm = viewModel()
        assertEquals(TodoListUiState.TodoListError, vm.loaded())
        assertFalse(vm.loadingState)
    }
}
