package com.teltelin.swagbucksmobile.viewmodel

import unnamed.ToDoListInfo

/**
 * Exactly one of these states holds; only a result carries data.
 */
sealed class TodoListUiState() {
    data class TodoListResult(val todoInfo: ToDoListInfo) : TodoListUiState()

    data object TodoListError : TodoListUiState()

    data object TodoListLoading : TodoListUiState()

}
