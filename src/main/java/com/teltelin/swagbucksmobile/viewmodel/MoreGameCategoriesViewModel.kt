/*
 * Loads game categories each time getGameCategories is called and publishes them to a state flow,
 * plus a Compose loading flag. A result other than Success keeps the previous list, which is empty
 * at first.
 */
package com.teltelin.swagbucksmobile.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltelin.core.shared.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.CategoryItem
import unnamed.GetGamesCategoriesUseCase

@HiltViewModel
class MoreGameCategoriesViewModel @Inject constructor(private val getGamesCategoriesUseCase: GetGamesCategoriesUseCase) : ViewModel() {

    /**
     * Starts true so the screen shows loading before the first load, and it is never set back to
     * true.
     */
    val isLoading = mutableStateOf(true)
    val categoriesList = MutableStateFlow<ArrayList<CategoryItem>>(ArrayList())

    fun getGameCategories() {
        viewModelScope.launch {
            when (val result = getGamesCategoriesUseCase.execute()) {
                is Resource.Success -> {
                    categoriesList.value = result.data
                }
                else -> {

                }
            }
            // Cleared after the when for every result, including failures.
            isLoading.value = false
        }
    }

}
