/*
 * Shows an onboarding screen where the user picks one game category from a two-column grid, then
 * confirms or skips with a bottom button. GamesCategoryPickerScreen collects the view model's UI
 * state and routes each UI callback to a small view-model extension handler.
 * GamesCategoryPickerContent shows a spinner, runs the failure path, or draws the category board,
 * depending on the state. Tapping a cell only reports the click to the view model. The highlighted
 * cell and the button's label and action follow whatever selectedCategory the next state carries.
 * Confirming checks the network, logs the choice, posts it and hands the pair it gets back to
 * onContinue; skipping or failing makes the empty-category post call first.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.teltelin.core.networking.data.RecommendedGameCategoryData
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.viewmodel.GameCategoriesUiState
import com.teltelin.swagbucksmobile.viewmodel.GameCategoriesViewModel
import kotlinx.coroutines.launch

// ── Loading Indicator ──────────────────────────────────────────────────

@Composable
fun GameCategoriesLoadingIndicator() {
    // The box fills all the space it is given, so the 50dp spinner sits in the middle of the
    // section column rather than at its top.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        ProgressIndicatorComposable.circular(
            modifier = Modifier.size(50.dp),
            color = ThemeTokens.current.progressIndicatorColor(),
            strokeWidth = 2.dp
        )
    }
}

// ── Main Board Content ─────────────────────────────────────────────────

@Composable
fun GamesCategoryPickerContent(
    state: GameCategoriesUiState,
    onSkipClick: () -> Unit,
    onCategoryPicked: (RecommendedGameCategoryData) -> Unit,
    onCategoryClick: (RecommendedGameCategoryData) -> Unit,
    onFailure: () -> Unit
) {
    // The section is a BoxScope extension, so it can only be called inside a box like this
    // gradient one.
    GameOnboardingSectionBox(
        gradientStart = ThemeColorProvider.current.backgroundGradientStart(),
        gradientEnd = ThemeColorProvider.current.backgroundGradientEnd(),
        modifier = Modifier.fillMaxSize()
    ) {
        GameCategoriesSection(
            state = state,
            onFailure = onFailure,
            onSkipClick = onSkipClick,
            onCategoryPicked = onCategoryPicked,
            onCategoryClick = onCategoryClick
        )
    }
}

/**
 * Picks one of three mutually exclusive branches per state, so only one of spinner, failure effect
 * or board is ever composed at a time.
 */
@Composable
private fun BoxScope.GameCategoriesSection(
    state: GameCategoriesUiState,
    onFailure: () -> Unit,
    onSkipClick: () -> Unit,
    onCategoryPicked: (RecommendedGameCategoryData) -> Unit,
    onCategoryClick: (RecommendedGameCategoryData) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When state.title is null the board falls back to the default category-choice string
        // resource.
        when {
            state.loading -> GameCategoriesLoadingIndicator()
            // The failure handler runs from an effect, so it fires once while this branch stays in
            // composition. Loading is checked first, so a state that is both loading and failed
            // shows the spinner.
            state.skipPickingGames -> LaunchedEffect(Unit) { onFailure.invoke() }
            else -> GameCategories(
                categories = state.categories,
                selectedCategory = state.selectedCategory,
                onSkipClick = onSkipClick,
                onCategoryPicked = onCategoryPicked,
                onCategoryClick = onCategoryClick,
                title = state.title ?: stringResource(id = R.string.choose_category_games)
            )
        }
    }
}

// ── Game Categories Board ──────────────────────────────────────────────

@Composable
fun GamesCategoryPickerScreen(
    viewModel: GameCategoriesViewModel = viewModel(),
    onSkipClick: () -> Unit,
    onFailure: () -> Unit,
    onContinue: (String?, String?) -> Unit
) {
    // The state is collected only while the lifecycle is at least started, and each new emission
    // recomposes the whole board.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The scope belongs to this composition, so a pick still in progress is cancelled, and
    // onContinue is not reached, if the screen leaves composition first.
    val coroutineScope = rememberCoroutineScope()
    val localContext = LocalContext.current
    // The context and the analytics tracker are read from composition locals here because the
    // handlers below are plain functions that cannot read them.
    val analyticsService = LocalAnalyticsTracker.current

    // Each UI event is adapted to a view-model handler; only the pick handler needs the scope,
    // context and tracker.
    GamesCategoryPickerContent(
        state = state,
        onSkipClick = { viewModel.skipWithEmptyCategory(onSkipClick) },
        onCategoryPicked = { category ->
            viewModel.onCategoryPicked(coroutineScope, localContext, analyticsService, onContinue, category)
        },
        onCategoryClick = { category -> viewModel.onGameCategoryClicked(category) },
        onFailure = { viewModel.failWithEmptyCategory(onFailure) }
    )
}

/** Skip handler: posts an empty category, then invokes the skip callback. */
private fun GameCategoriesViewModel.skipWithEmptyCategory(
    onSkipClick: () -> Unit
) {
    // The post call is made before the skip callback, so the callback runs only after it has
    // returned.
    postEmptyGameCategory()
    onSkipClick.invoke()
}

/**
 * Category picked handler: launches a coroutine that, when the network is available,
 * logs the choice, posts the chosen category and passes the result to [onContinue].
 */
private fun GameCategoriesViewModel.onCategoryPicked(
    coroutineScope: kotlinx.coroutines.CoroutineScope,
    localContext: android.content.Context,
    analyticsService: AnalyticsTracker,
    onContinue: (String?, String?) -> Unit,
    category: RecommendedGameCategoryData
) {
    // Work runs asynchronously, so this handler returns at once, and onContinue is called later
    // from the coroutine.
    coroutineScope.launch {
        // With no network nothing else happens: no event is logged, nothing is posted, onContinue
        // is not called, and the user stays on the board.
        if (GlobalUtility.isNetworkAvailable(localContext)) {
            analyticsService.trackEvent("ob_games_category_continue", value = category.name)
            // The suspending post returns a pair whose first and second values are passed, in that
            // order, to onContinue.
            val result = postPickedGameCategory(category)
            onContinue.invoke(result.first, result.second)
        }
    }
}

/** Fail handler: posts an empty category, then invokes the failure callback. */
private fun GameCategoriesViewModel.failWithEmptyCategory(
    onFailure: () -> Unit
) {
    // Same order as the skip handler: the empty-category post is called before the failure
    // callback.
    postEmptyGameCategory()
    onFailure.invoke()
}

// ── Categories Grid ────────────────────────────────────────────────────

@Composable
fun CategoriesList(
    categories: List<RecommendedGameCategoryData>,
    onCategoryClick: (RecommendedGameCategoryData) -> Unit,
    selectedId: Int?
) {
    // Two fixed columns, so for example five categories lay out as three rows, with a single cell
    // in the last row.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp)
    ) {
        // Only the selected id reaches the grid; cells are matched by id, not by object equality.
        populateCategoriesGrid(
            categories = categories,
            selectedId = selectedId,
            onCategoryClick = onCategoryClick
        )
    }
}

// ── Category Selection ─────────────────────────────────────────────────

@Composable
fun GameCategories(
    categories: List<RecommendedGameCategoryData>,
    selectedCategory: RecommendedGameCategoryData?,
    onSkipClick: () -> Unit,
    onCategoryPicked: (RecommendedGameCategoryData) -> Unit,
    onCategoryClick: (RecommendedGameCategoryData) -> Unit,
    title: String = stringResource(id = R.string.choose_category_games)
) {
    // Reached through GamesCategoryPickerContent, this draws a second full-size gradient box
    // inside the outer one.
    GameOnboardingSectionBox(
        gradientStart = ThemeColorProvider.current.backgroundGradientStart(),
        gradientEnd = ThemeColorProvider.current.backgroundGradientEnd(),
        modifier = Modifier.fillMaxSize()
    ) {
        GameCategoriesCard(
            title = title,
            categories = categories,
            onCategoryClick = onCategoryClick,
            selectedCategory = selectedCategory,
            onCategoryPicked = onCategoryPicked,
            onSkipClick = onSkipClick
        )
    }
}

/**
 * Builds the title and grid in a column, then lays a fixed-height confirm bar over the bottom of
 * the enclosing box.
 */
@Composable
private fun BoxScope.GameCategoriesCard(
    title: String,
    categories: List<RecommendedGameCategoryData>,
    onCategoryClick: (RecommendedGameCategoryData) -> Unit,
    selectedCategory: RecommendedGameCategoryData?,
    onCategoryPicked: (RecommendedGameCategoryData) -> Unit,
    onSkipClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 24.dp, bottom = 100.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Long titles are cut to two centred lines, so the grid always starts below at most two
        // lines of text.
        OnboardingTitleText(
            text = title,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 20.dp),
            textAlign = TextAlign.Center,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 2
        )

        CategoriesList(
            categories = categories,
            onCategoryClick = onCategoryClick,
            selectedId = selectedCategory?.id
        )
        // The weighted spacer takes whatever height the title and grid leave in the column.
        Spacer(modifier = Modifier.weight(1f))
    }

    // This box is placed in the enclosing BoxScope, not inside the Column. It is drawn over the
    // column's bottom 100dp, which the column leaves as padding so no grid row sits under it.
    Box(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .background(
                color = SurfaceColors.SurfaceBrushes.sheetBackground(),
                shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)
            )
            .fillMaxWidth()
            .height(100.dp),
        contentAlignment = Alignment.Center
    ) {
        // With a selection, let returns Unit, which is not null, so only onCategoryPicked runs;
        // with no selection the elvis branch runs onSkipClick.
        GameCategoriesBottomSheet(
            onClick = {
                selectedCategory.takeIf { it != null }?.let {
                    onCategoryPicked.invoke(it)
                } ?: onSkipClick.invoke()
            },
            enabled = selectedCategory != null
        )
    }
}

/** Adds a grid cell for each recommended category, marking the selected one. */
private fun LazyGridScope.populateCategoriesGrid(
    categories: List<RecommendedGameCategoryData>,
    selectedId: Int?,
    onCategoryClick: (RecommendedGameCategoryData) -> Unit
) {
    // Items are created by index with no keys, and every cell has the same null content type.
    items(count = categories.size, contentType = { null }) { index ->
        val category = categories[index]
        // A null selectedId marks no cell; any category whose id equals it is marked, so two
        // categories with the same id would both be highlighted.
        val selected = selectedId?.let { category.id == it } ?: false

        // A missing image URL is passed to the item as an empty string.
        BorderedCategoryItem(
            name = category.name,
            imageUrl = category.imageUrl.orEmpty(),
            selected = selected,
            onItemClicked = { onCategoryClick.invoke(category) }
        )
    }
}

// ── Bottom Sheet / Confirm Button ──────────────────────────────────────

@Composable
fun GameCategoriesBottomSheet(
    onClick: () -> Unit,
    enabled: Boolean
) {
    // The column fills the bar's width; the button's own 16dp padding keeps it off the edges and
    // away from the bar's rounded top.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The button receives no enabled flag, so it stays clickable in both states; enabled only
        // changes the label, and a tap with no selection takes the skip path.
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            shape = RoundedCornerShape(200.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = ThemeTokens.current.buttonContainerColor(),
                disabledContainerColor = ThemeColorProvider.current.disabledButtonColor()
            ),
            elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp)
        ) {
            // The label is built from the same enabled flag that the bottom bar derives from the
            // selection.
            GameCategoriesSubmitButton(enabled = enabled)
        }
    }
}

/**
 * A RowScope extension, so it can only be used inside the button's content lambda, which provides
 * that scope.
 */
@Composable
private fun RowScope.GameCategoriesSubmitButton(enabled: Boolean) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The coin icon has a fixed 26 by 32dp size, so the row keeps the same height whichever
        // label is shown.
        Icon(
            painter = painterResource(id = R.drawable.ic_coin_onboarding),
            contentDescription = "",
            modifier = Modifier.size(width = 26.dp, height = 32.dp),
            tint = SurfaceColors.SurfaceBrushes.iconTintColor()
        )
        Spacer(modifier = Modifier.width(8.dp))
        // With no selection the label reads skip; once a category is selected it reads continue,
        // matching what the tap will do.
        Text(
            text = if (!enabled) stringResource(id = R.string.skip)
            else stringResource(id = R.string.continue_button),
            color = ThemeColorProvider.current.buttonTextColor(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
