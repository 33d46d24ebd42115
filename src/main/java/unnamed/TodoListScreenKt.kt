package unnamed

import androidx.compose.foundation.layout.Spacer
import unnamed.AppTextStyles as AppTypography

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.DeviceUtils
import com.teltelin.swagbucksmobile.viewmodel.ToDoListViewModel
import com.teltelin.swagbucksmobile.viewmodel.TodoListUiState
import com.valentinilk.shimmer.shimmer

@Composable
fun ToDoListScreen(
    model: ToDoListViewModel = viewModel(),
    extraDeeplinkHandler: (String) -> Boolean,
    onClickMore: () -> Unit
) {

    val uiState = model.todoListUiState.collectAsState()
    val points = toUiState(uiState)
    val context = LocalContext.current
    val analyticsService = LocalAnalyticsTracker.current

    when (points) {
        // While loading, only the section title and a 20 dp gap are shown; no list or placeholder
        // is drawn here.
        TodoListUiState.TodoListLoading -> {
            Column(
                modifier = Modifier.fillMaxWidth().background(ThemeColorProvider.current.backgroundWhite)
            ) {
                TextComposables(
                    modifier = Modifier.padding(start = 8.dp, top = 16.dp),
                    text = stringResource(id = R.string.lbl_to_list_simplify),
                    textStyle = AppTypography.sectionTitle,
                    color = ThemeColorProvider.current.textColorSubdued
                )
                Spacer(Modifier.height(20.dp))
            }

        }

        is TodoListUiState.TodoListResult -> {
            Column(
                modifier = Modifier.fillMaxWidth().background(ThemeColorProvider.current.backgroundWhite)
            ) {
                TextComposables(
                    modifier = Modifier.padding(start = 8.dp, top = 16.dp),
                    text = stringResource(id = R.string.lbl_to_list_simplify),
                    textStyle = AppTypography.sectionTitle,
                    color = ThemeColorProvider.current.textColorSubdued
                )
                TodoListComponent(
                    todoInfoComponent = (toUiState(uiState) as TodoListUiState.TodoListResult).todoInfo,
                    onClickMore = onClickMore,
                    onClick = { activity ->
                        if (activity.deeplink.isNullOrEmpty()) return@TodoListComponent
                        if (activity.updateOnClick) {
                            model.updateToDoListItem(activity.id)
                        }
                        val deeplink = activity.deeplink
                        val isHandled = extraDeeplinkHandler(deeplink)
                        if (!isHandled) {
                            DeviceUtils.navigateToDeepLink(deeplink, context, analyticsService)
                        }

                        analyticsService.trackAction(
                            category = "To_Do_List",
                            params = mapOf("ItemValue" to activity.itemValue),
                        )
                    })
            }
        }

        // An error leaves the section out completely, with no title and no space.
        TodoListUiState.TodoListError -> {
            //  No-op
        }
    }

}

@Composable
fun ToDoListComponentShimmerPlaceholder() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeColorProvider.current.backgroundWhite)
            .padding(bottom = 8.dp)
    ) {
        // Padding comes after the 200 x 24 dp size, so the background fills only the inner area:
        // 200 − 8 = 192 dp wide and 24 − 16 = 8 dp tall.
        Box(
            modifier = Modifier
                .width(200.dp)
                .height(24.dp)
                .padding(start = 8.dp, top = 16.dp)
                .shimmer()
                .background(
                    SurfaceColors.placeholderBase
                        .copy(alpha = 0.2f),
                )
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 8.dp, end = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Three 150 dp cards, the 60 dp box below and three 8 dp gaps need 3 × 150 + 60 + 3 ×
            // 8 = 534 dp, or 550 dp with the row's side padding.
            repeat(3){
                Box(
                    modifier = Modifier
                        .width(150.dp)
                        .height(100.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .shimmer()
                        .background(
                            SurfaceColors.placeholderBase
                                .copy(alpha = 0.2f)
                        )
                )
            }
            Box(
                modifier = Modifier
                    .width(60.dp)
                    .height(36.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .shimmer()
                    .background(
                        SurfaceColors.placeholderBase
                            .copy(alpha = 0.2f)
                    )
            )
        }
    }
}


/**
 * Reading value inside composition returns the current state and also records the read, so later
 * changes to it recompose the caller.
 */
private fun toUiState(state: State<TodoListUiState>) = state.value
