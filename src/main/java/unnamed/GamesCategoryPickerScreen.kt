/*
 * Builds an onboarding screen where the user picks one game category from a two-column grid, then
 * continues or skips. The public screen function collects GameCategoriesUiState from
 * GameCategoriesViewModel and passes it to the private picker. The picker shows a spinner while
 * loading; otherwise it shows the content column of headline, grid, Continue and Skip. Card taps
 * go straight to the view model's click handler, which feeds the next selectedCategory back
 * through the state. Continue, Skip and the error flag each post to the view model before control
 * passes to the caller's callbacks.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.teltelin.core.designsystem.R as DesignSystemR
import com.teltelin.core.networking.data.RecommendedGameCategoryData
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.viewmodel.GameCategoriesUiState
import com.teltelin.swagbucksmobile.viewmodel.GameCategoriesViewModel
import kotlinx.coroutines.launch

/**
 * Renders the games category picker content (headline, list, continue, skip). The caller is
 * responsible for providing the title and list of recommended game categories.
 *
 * @param categories List of categories to display in the grid.
 * @param selectedCategory Currently selected category, or null to keep Continue disabled.
 * @param title First part of the headline; a fallback title is shown when it is blank.
 * @param onSkipClick Invoked when Skip is tapped.
 * @param onContinueClick Invoked when Continue is tapped.
 * @param onCategoryClick Invoked when a category card is tapped.
 */
@Composable
fun GameCategoriesContent(
    categories: List<RecommendedGameCategoryData>,
    selectedCategory: RecommendedGameCategoryData?,
    title: String,
    onSkipClick: () -> Unit,
    onContinueClick: () -> Unit,
    onCategoryClick: (RecommendedGameCategoryData) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Headline: title + " " + "choose one"
            GameCategoriesHeadline(title)
        Spacer(modifier = Modifier.height(16.dp))

        // weight(1f) gives the grid whatever height is left after the headline, spacers and
        // buttons. A long list therefore scrolls inside the grid while Continue and Skip stay at
        // the bottom of the column.
        CategoriesList(
            categories = categories,
            selectedId = selectedCategory?.id,
            onCategoryClick = onCategoryClick,
            modifier = Modifier
                .weight(1f),
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Continue is enabled only once a category is selected
        CategoryContinueButton(
            enabled = selectedCategory != null,
            onClick = onContinueClick,
        )
        Spacer(Modifier.height(8.dp))
        // Skip is centered on its own, while Continue fills the full width.
        SkipButton(
            onClick = onSkipClick,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
    }
}

/**
 * One Text holds two styled spans: a bold 20sp title and a regular 16sp "choose one" string,
 * joined by a single space. Both spans share one color and are cut to two lines with an ellipsis.
 */
@Composable
fun GameCategoriesHeadline(title:String){
    Text(
        text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    fontFamily = FontFamily(Font(DesignSystemR.font.opensans_bold)),
                    fontSize = 20.sp,
                ),
            ) {
                // ifBlank catches both an empty title and a whitespace-only title such as "   ",
                // so either one shows the fallback string.
                append(title.ifBlank { stringResource(R.string.choose_category_fallback_title) })
            }
            append(" ")
            withStyle(
                style = SpanStyle(
                    fontFamily = FontFamily(Font(DesignSystemR.font.opensans_regular)),
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                ),
            ) {
                append(stringResource(R.string.choose_one))
            }
        },
        color = colorResource(R.color.color_333333),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
}

/**
 * The content sits inside GameOnboardingSectionBox, padded first by the system bar insets and then
 * by fixed margins. While loading is true, the spinner replaces the whole content, so no buttons
 * can be tapped.
 */
@Composable
private fun GamesCategoryPicker(
    state: GameCategoriesUiState,
    onSkipClick: () -> Unit = {},
    onContinueClick: (RecommendedGameCategoryData) -> Unit = {},
    onCategoryClick: (RecommendedGameCategoryData) -> Unit = {},
) = GameOnboardingSectionBox(
    modifier = Modifier
        .windowInsetsPadding(WindowInsets.systemBars)
        .fillMaxSize()
        .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 32.dp)
) {
    if (state.loading) {
        GamesCategoryPickerLoadingState()
    } else {
        // The selection is read again when Continue is clicked. If it is null, the click becomes a
        // skip, so the outer onContinueClick only ever receives a non-null category. A null title
        // becomes an empty string here, which the headline then swaps for its fallback.
        GameCategoriesContent(
            categories = state.categories,
            selectedCategory = state.selectedCategory,
            title = state.title.orEmpty(),
            onSkipClick = onSkipClick,
            onContinueClick = {
                state.selectedCategory?.let(onContinueClick) ?: onSkipClick()
            },
            onCategoryClick = onCategoryClick
        )
    }
}

/**
 * A fixed 50dp spinner with a thin stroke; GameOnboardingSectionBox decides where it is placed.
 */
@Composable
fun GamesCategoryPickerLoadingState() = CircularProgressIndicator(
    modifier = Modifier.size(50.dp),
    strokeWidth = 2.dp
)

/**
 * This entry point wires the picker to the view model, to analytics and to the caller's navigation
 * callbacks.
 */
@Composable
fun GamesCategoryPickerScreenForGroupB(
    viewModel: GameCategoriesViewModel = viewModel(),
    onSkipClick: () -> Unit,
    onFailure: () -> Unit,
    onContinue: (String?, String?) -> Unit
) {
    val localContext = LocalContext.current
    val analyticsService = LocalAnalyticsTracker.current

    val scope = rememberCoroutineScope()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // skipPickingGames is treated as the error signal that ends the picker early.
    val isError = uiState.skipPickingGames
    // Keyed on isError, this effect runs again only when the flag changes. A change to true posts
    // an empty category and calls onFailure once per change, not on every recomposition.
    LaunchedEffect(isError) {
        if (isError) {
            viewModel.postEmptyGameCategory()
            onFailure()
        }
    }

    // Skip posts an empty category before it calls the caller's onSkipClick, the same order the
    // error path uses.
    GamesCategoryPicker(
        state = uiState,
        onSkipClick = {
            viewModel.postEmptyGameCategory()
            onSkipClick()
        },
        onContinueClick = { category ->
            scope.launch {
                // Without a network connection the Continue tap does nothing: no analytics event,
                // no post and no onContinue call.
                if (GlobalUtility.isNetworkAvailable(localContext)) {
                    // The event is tagged with the chosen category's name.
                    analyticsService.logBQAndCelerbroAnalyticsEvent(
                        eventName = "ob_games_category_continue",
                        tag = category.name
                    )
                    // This call runs inside the coroutine launched from the composition scope. Its
                    // two values are passed, in order, as onContinue's two nullable string
                    // arguments.
                    val result = viewModel.postPickedGameCategory(category)
                    onContinue(result.first, result.second)
                }
            }
        },
        onCategoryClick = viewModel::onGameCategoryClicked
    )
}

/**
 * The preview selects FakeData.games[1], so that card shows as selected and Continue is enabled.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun GamesCategoryPickerUserBPreview() {
    Surface {
        GamesCategoryPicker(
            state = GameCategoriesUiState(
                loading = false,
                selectedCategory = FakeData.games[1],
                categories = FakeData.games,
                title = "Choose categories of games that can fill your reward clouds!"
            ),
            onSkipClick = { },
            onContinueClick = { },
            onCategoryClick = {}
        )
    }
}

/**
 * No category is selected here, so Continue shows in its disabled colors; the long title tests the
 * two-line ellipsis.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun LargeTitleGamesCategoryPickerUserBPreview() {
    Surface {
        GamesCategoryPicker(
            state = GameCategoriesUiState(
                loading = false,
                categories = FakeData.games,
                title = "Large: Choose categories of games that can fill your reward clouds!"
            ),
            onSkipClick = {},
            onContinueClick = { },
            onCategoryClick = {}
        )
    }
}

/**
 * With loading set to true only the spinner is drawn, so the title in this state is never shown.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun LoadingGamesCategoryPickerUserBPreview() {
    Surface {
        GamesCategoryPicker(
            state = GameCategoriesUiState(
                loading = true,
                title = "Loading ... categories of games that can fill your reward clouds!"
            ),
            onSkipClick = {},
            onContinueClick = { },
            onCategoryClick = {}
        )
    }
}

/**
 * A text-only Skip action in extra-bold 14sp text; callers place it with the modifier.
 */
@Composable
fun SkipButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    TextButton(
        onClick = { onClick() },
        modifier = modifier,
    ) {
        Text(
            text = stringResource(R.string.skip),
            fontSize = 14.sp,
            lineHeight = 22.sp,
            fontFamily = FontFamily(Font(DesignSystemR.font.opensans_extrabold)),
            fontWeight = FontWeight(800),
            color = colorResource(id = R.color.color_33a45c),
        )
    }
}

/**
 * A fixed two-column lazy grid in which a card counts as selected when its id equals selectedId. A
 * null selectedId marks no card, and a missing imageUrl is passed on as an empty string.
 */
@Composable
private fun CategoriesList(
    modifier: Modifier = Modifier,
    categories: List<RecommendedGameCategoryData>,
    selectedId: Int?,
    onCategoryClick: (RecommendedGameCategoryData) -> Unit,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier,
    ) {
        items(categories) { category ->
            val selected = selectedId != null && category.id == selectedId
            CategoryItem(
                name = category.name,
                imageUrl = category.imageUrl.orEmpty(),
                selected = selected,
                onClick = { onCategoryClick(category) },
            )
        }
    }
}

/**
 * Continue is a full-width pill button whose container switches between primary and onPrimary
 * colors as enabled changes.
 */
@Composable
private fun CategoryContinueButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Button(
        onClick = { onClick() },
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        shape = RoundedCornerShape(50.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = ColorTokens.primary,
            disabledContainerColor = ColorTokens.onPrimary,
        ),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp),
        contentPadding = PaddingValues(vertical = 14.dp),
    ) {
        Text(text = stringResource(R.string.btn_continue))
    }
}
