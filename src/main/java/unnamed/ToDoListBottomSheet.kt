package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.teltelin.core.shared.utils.TimeUtils
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.DeviceUtils
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.toFormattedCurrency
import com.teltelin.swagbucksmobile.viewmodel.ToDoListViewModel
import com.teltelin.swagbucksmobile.viewmodel.TodoListUiState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

/**
 * Uses a default-created view model, a no-op dismiss and a handler that returns false, so any
 * tapped deeplink would fall through to the default navigation.
 */
@Preview
@Composable
fun ToDoBottomSheetPreview() {
    Box(Modifier.background(Color.White)) {
        ToDoListBottomSheet(viewModel(), {}) {
            false
        }
    }
}

/**
 * @param model ViewModel that provides the bottom sheet content.
 * @param onDismissClicked Invoked when the sheet is dismissed or its close icon is tapped.
 * @param extraDeeplinkHandler Gets the first chance to handle a to-do item deeplink; returns true when handled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToDoListBottomSheet(
    model: ToDoListViewModel = viewModel(),
    onDismissClicked: () -> Unit,
    extraDeeplinkHandler: (deeplink: String) -> Boolean
) {
    // Collects the view model's state flow only while the lifecycle is at least started; each new
    // state recomposes the sheet and picks a branch below.
    val uiState by model.todoListUiState.collectAsStateWithLifecycle()
    // skipPartiallyExpanded opens the sheet straight to full height, and the empty dragHandle
    // lambda leaves no handle; dismissing by swipe or outside tap reaches onDismissClicked.
    ModalBottomSheet(
        onDismissRequest = { onDismissClicked.invoke() },
        modifier = Modifier.statusBarsPadding(),
        containerColor = colorResource(R.color.white),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        dragHandle = {}
    ) {
        // uiState is a delegated property, and Kotlin does not smart-cast delegated properties, so
        // the result branch has to cast it explicitly.
        when (uiState) {
            TodoListUiState.TodoListLoading -> {
                ToDoListLoading()
            }

            is TodoListUiState.TodoListResult -> {
                // The flag is read each time this branch recomposes, so its value at that moment
                // decides which tree shows; both trees get the same four arguments.
                if (FeatureFlag.hasFeature(Features.PROJECT_ELEVATE)) {
                    ElevateToDoListContent(
                        onDismissClicked,
                        (uiState as TodoListUiState.TodoListResult).todoInfo,
                        extraDeeplinkHandler,
                        model
                    )
                } else {
                    LegacyToDoListContent(
                        onDismissClicked,
                        (uiState as TodoListUiState.TodoListResult).todoInfo,
                        extraDeeplinkHandler,
                        model
                    )
                }
            }

            // The error state draws nothing, so the sheet opens empty and can only be closed by
            // dismissing it.
            TodoListUiState.TodoListError -> {
            }
        }
    }

}

/**
 * Passes bonusCount 7 and bonusPoints 2 and leaves completedCount at 0, so the not-yet-reached
 * icon shows beside "7 items".
 */
@Preview
@Composable
fun BonusItemPreview() {
    Box(modifier = Modifier.background(Color.White)) {
        LegacyBonusItem(
            Modifier,
            7,
            2
        )
    }
}

/**
 * Shows one bonus milestone as an icon, the item count it needs and its points in bold. The icon
 * switches to the filled check once completedCount reaches bonusCount, e.g. 3 completed against a
 * target of 3; with all defaults at 0 the check is already filled.
 */
@Composable
fun ElevateBonusItem(
    modifier: Modifier,
    bonusCount: Int = 0,
    bonusPoints: Int = 0,
    completedCount: Int = 0
) {
    Row(
        modifier = modifier
    ) {
        Image(
            painter = painterResource(
                if (completedCount >= bonusCount) R.drawable.elevate_todo_check_filled
                else R.drawable.elevate_todo_check_count
            ),
            contentDescription = "Activity bonus",
            modifier = Modifier.wrapContentSize()
        )
        Spacer(
            modifier = Modifier.size(4.dp)
        )
        Text(
            text = buildAnnotatedString {
                append("$bonusCount items")
                withStyle(
                    SpanStyle(
                        color = elevateColors.textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = ElevateTypography.fontFamily
                    )
                ) {
                    append(" ")
                    // The points go through toFormattedCurrency and are passed as the format
                    // argument of the s_currency string resource.
                    append(stringResource(R.string.s_currency, bonusPoints.toFormattedCurrency()))
                }
            },
            modifier = Modifier.align(Alignment.CenterVertically),
            maxLines = 1,
            style = TextStyle(
                color = elevateColors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = ElevateTypography.fontFamily
            )
        )
    }
}

/**
 * Same arguments as BonusItemPreview, so the two stylings can be compared side by side.
 */
@Preview
@Composable
fun ElevateBonusItemPreview() {
    Box(modifier = Modifier.background(Color.White)) {
        ElevateBonusItem(
            Modifier,
            7,
            2
        )
    }
}

/**
 * Shows an incomplete row with no animation; only the title and isCompleted are set on the item.
 */
@Preview
@Composable
fun ToDoListItemCompleteFalsePreview() {
    Box(modifier = Modifier.background(Color.White)) {
        LegacyToDoListItem(
            item = ToDoListItem(
                "Preview false",
                isCompleted = false
            ),
            onItemClick = {},
            completedAnimation = false,
            onAnimationFinished = {}
        )
    }
}

/**
 * Shows a completed row without animation, so the filled check and the flat, tinted card are
 * visible.
 */
@Preview
@Composable
fun ToDoListItemCompleteTruePreview() {
    Box(modifier = Modifier.background(Color.White)) {
        LegacyToDoListItem(
            item = ToDoListItem(
                "Preview true",
                isCompleted = true
            ),
            onItemClick = {},
            completedAnimation = false,
            onAnimationFinished = {}
        )
    }
}

/**
 * Uses the same completedCount >= bonusCount rule as ElevateBonusItem. It differs only in its
 * drawables, its colour resource and its Open Sans fonts.
 */
@Composable
fun LegacyBonusItem(
    modifier: Modifier,
    bonusCount: Int = 0,
    bonusPoints: Int = 0,
    completedCount: Int = 0
) {
    Row(
        modifier = modifier
    ) {
        Image(
            painter = painterResource(
                if (completedCount >= bonusCount) R.drawable.todo_checked_checkmark
                else R.drawable.ic_todo_counts
            ),
            contentDescription = "Activity bonus",
            modifier = Modifier.wrapContentSize()
        )
        Spacer(
            modifier = Modifier.size(4.dp)
        )
        Text(
            text = buildAnnotatedString {
                append("$bonusCount items")
                withStyle(
                    SpanStyle(
                        color = colorResource(R.color.theme_color_g),
                        fontFamily = FontFamily(Font(com.teltelin.core.designsystem.R.font.opensans_bold)),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(" ")
                    append(stringResource(R.string.s_currency, bonusPoints.toFormattedCurrency()))
                }
            },
            modifier = Modifier.align(Alignment.CenterVertically),
            maxLines = 1,
            style = TextStyle(
                fontFamily = FontFamily(Font(com.teltelin.core.designsystem.R.font.opensans_regular)),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}

/**
 * Shows the Elevate layout for a loaded result. A header holds the title and close icon. Below it,
 * either the completion banner or the countdown with the progress row appears. Last comes a lazy
 * list of rows backed by the local items state. Taps go to handleItemClick, and animation ends go
 * to markItemCompleted.
 */
@Composable
private fun ElevateToDoListContent(
    onDismissClicked: () -> Unit,
    todoInfo: ToDoListInfo,
    extraDeeplinkHandler: (String) -> Boolean,
    model: ToDoListViewModel
) {
    val context = LocalContext.current

    // remember has no key, so this sorted copy is built once when the content enters composition
    // and afterwards changes only through markItemCompleted. sortedBy is stable and false sorts
    // before true, so [A done, B, C done] becomes [B, A, C].
    var items by remember {
        mutableStateOf(todoInfo.items.sortedBy { it.isCompleted })
    }

    // Marks the matching item completed and moves completed items to the end
    fun markItemCompleted(item: ToDoListItem) {
        // Flags the first item whose title matches. Assigning a new sorted list to the state on
        // the next line is what recomposes the list and moves that item behind the incomplete
        // ones. If no title matches, nothing is flagged, but the list is still re-sorted.
        items.find { item.title == it.title }?.isCompleted = true
        items = items.sortedBy { it.isCompleted }
    }

    // Seeded at once so the first frame already shows a countdown; the TimeUnit conversions below
    // treat the value as milliseconds.
    var timeRemaining by remember { mutableLongStateOf(TimeUtils.getTimeRemainingToMidnightPT()) }

    // Update the time remaining every second
    LaunchedEffect(Unit) {
        while (true) {
            timeRemaining = TimeUtils.getTimeRemainingToMidnightPT()
            delay(1000) // Delay for 1 second
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(elevateColors.backgroundPrimary)
            .padding(16.dp, 19.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 17.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.elevate_todo_icon),
                    contentDescription = "Todo list title icon",
                    modifier = Modifier.wrapContentSize()
                )
                Spacer(
                    modifier = Modifier
                        .size(width = 8.dp, height = 0.dp)
                )
                Text(
                    text = stringResource(R.string.lbl_to_list_simplify),
                    modifier = Modifier,
                    color = elevateColors.textPrimary,
                    style = ElevateTypography.sheetTitle
                )
            }
            // Aligned to the Box's top end, so it overlaps the centred title row instead of
            // pushing it aside; tapping calls onDismissClicked directly.
            Icon(
                painter = painterResource(R.drawable.ic_black_cross),
                contentDescription = "Todo list screen cancel",
                modifier = Modifier
                    .size(18.dp)
                    .align(Alignment.TopEnd)
                    .clickable { onDismissClicked() },
                tint = elevateColors.textPrimary
            )
        }
        if (items.isNotEmpty() && items.all { it.isCompleted }) {
            Spacer(modifier = Modifier.height(8.dp))
            ElevateTodoCompletedBanner(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth()
                    .background(elevateColors.completedBannerBackground)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                text = todoInfo.completedTitle + todoInfo.completedSubtitle
            )
            Spacer(modifier = Modifier.height(4.dp))
        } else {
            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.time_left_to_complete))
                    append(stringResource(R.string.white_space))
                    withStyle(
                        SpanStyle(
                            color = elevateColors.textPrimary,
                            fontSize = 14.sp,
                            fontFamily = ElevateTypography.fontFamily,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        // Hours are not wrapped, but minutes and seconds wrap at 60. For 5,025,000
                        // ms this gives 1, 83 % 60 = 23 and 5025 % 60 = 45, shown as "01:23:45"
                        // using the current Compose locale's platform Locale.
                        val hours = TimeUnit.MILLISECONDS.toHours(timeRemaining)
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeRemaining) % 60
                        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeRemaining) % 60
                        append(
                            String.format(
                                Locale.current.platformLocale,
                                "%02d:%02d:%02d",
                                hours,
                                minutes,
                                seconds
                            )
                        )
                    }
                },
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .align(Alignment.CenterHorizontally),
                style = TextStyle(
                    color = elevateColors.textPrimary,
                    fontFamily = ElevateTypography.fontFamily,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            )
            Row(
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // The third argument is the completed share and the fourth is the first target's
                // share, both relative to the item count. For example, 2 of 7 done with a first
                // target of 4 gives about 0.286 and 0.571. An empty list gives 0f for both,
                // avoiding division by zero, and a null first target passes null.
                ElevateTodoProgressBar(
                    70.dp,
                    12.dp,
                    if (todoInfo.items.isEmpty()) 0f else todoInfo.completedCount.toFloat() / todoInfo.items.size,
                    if (todoInfo.items.isEmpty()) 0f else todoInfo.firstBonusTarget?.let { it.toFloat() / todoInfo.items.size },
                    true,
                    todoInfo.finalBonusTarget,
                    todoInfo.completedCount
                )
                Spacer(modifier = Modifier.size(8.dp))
                // The first milestone and its trailing spacer appear only when a first target
                // exists; the final milestone always shows.
                if (todoInfo.firstBonusTarget != null) {
                    ElevateBonusItem(
                        Modifier.align(Alignment.CenterVertically),
                        todoInfo.firstBonusTarget ?: 0,
                        todoInfo.firstBonusPoints,
                        todoInfo.completedCount
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                }
                ElevateBonusItem(
                    Modifier.align(Alignment.CenterVertically),
                    todoInfo.finalBonusTarget,
                    todoInfo.finalBonusPoints,
                    todoInfo.completedCount
                )
            }
        }
        val itemTitles = todoInfo.items.map { it.title }
        val completedTitles = todoInfo.recentlyCompletedItems.map { it.title }
        val recentlyCompletedTitles = itemTitles.intersect(completedTitles.toSet())
        // Read here because handleItemClick is a plain function and cannot read composition locals
        // itself.
        val analytics = LocalAnalyticsTracker.current
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            contentPadding = PaddingValues(vertical = 4.dp)
        ) {
            // Keys come from titles, with null mapped to "", and LazyColumn needs distinct keys,
            // so titles must be unique and at most one may be null. Stable keys also let a row
            // keep its state when markItemCompleted moves it.
            items(items, key = { it.title.orEmpty() }) {
                ElevateToDoListItem(
                    item = it,
                    onItemClick = {
                        handleItemClick(it, model, extraDeeplinkHandler, context, analytics)
                    },
                    completedAnimation = it.title in recentlyCompletedTitles,
                    onAnimationFinished = {
                        markItemCompleted(it)
                    }
                )
            }
        }
    }
}

/**
 * Centres a 50dp spinner in the full sheet area for the loading state.
 */
@Composable
fun ToDoListLoading() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(50.dp),
            strokeWidth = 2.dp,
            color = MaterialTheme.colorScheme.primary
        )
    }
}

/**
 * Shows the Legacy layout, with the same local item state, countdown loop, progress values,
 * animation flags and click handling as ElevateToDoListContent. It differs in colours, fonts,
 * drawables, a 32dp vertical padding and a close icon centred at the end rather than the top.
 */
@Composable
private fun LegacyToDoListContent(
    onDismissClicked: () -> Unit,
    todoInfo: ToDoListInfo,
    extraDeeplinkHandler: (String) -> Boolean,
    model: ToDoListViewModel
) {
    val context = LocalContext.current
    // Built once without a key. Incomplete items come first, and the original order holds within
    // each group.
    var items by remember {
        mutableStateOf(todoInfo.items.sortedBy { it.isCompleted })
    }

    // Marks the matching item completed and moves completed items to the end
    fun markItemCompleted(item: ToDoListItem) {
        // Finds the first item with the same title; reassigning the state on the next line is what
        // triggers recomposition and the move to the end.
        items.find { item.title == it.title }?.isCompleted = true
        items = items.sortedBy { it.isCompleted }
    }

    var timeRemaining by remember { mutableLongStateOf(TimeUtils.getTimeRemainingToMidnightPT()) }

    // Update the time remaining every second
    LaunchedEffect(Unit) {
        while (true) {
            timeRemaining = TimeUtils.getTimeRemainingToMidnightPT()
            delay(1000) // Delay for 1 second
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.white))
            .padding(16.dp, 32.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_todo_list),
                    contentDescription = "Todo list title icon",
                    modifier = Modifier.wrapContentSize()
                )
                Spacer(
                    modifier = Modifier
                        .size(width = 8.dp, height = 0.dp)
                )
                Text(
                    text = stringResource(R.string.lbl_to_list_simplify),
                    modifier = Modifier,
                    style = TextStyle(
                        color = colorResource(R.color.theme_color_e),
                        fontFamily = FontFamily(Font(com.teltelin.core.designsystem.R.font.opensans_bold)),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
            Icon(
                painter = painterResource(R.drawable.ic_black_cross),
                contentDescription = "Todo list screen cancel",
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.CenterEnd)
                    .clickable { onDismissClicked() },
                tint = colorResource(R.color.black)
            )
        }
        // Same rule as in the Elevate content: the banner needs a non-empty local list with every
        // item flagged.
        if (items.isNotEmpty() && items.all { it.isCompleted }) {
            Spacer(modifier = Modifier.height(8.dp))
            LegacyTodoCompletedBanner(
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth()
                    .background(TokenTheme.colors().bannerBackground)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                text = todoInfo.completedTitle + todoInfo.completedSubtitle
            )
            Spacer(modifier = Modifier.height(4.dp))
        } else {
            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.time_left_to_complete))
                    append(stringResource(R.string.white_space))
                    withStyle(
                        SpanStyle(
                            color = colorResource(R.color.color_333333),
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(com.teltelin.core.designsystem.R.font.opensans_bold)),
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        // Same formatting as above: unwrapped hours, then minutes and seconds
                        // modulo 60, each padded to two digits.
                        val hours = TimeUnit.MILLISECONDS.toHours(timeRemaining)
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeRemaining) % 60
                        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeRemaining) % 60
                        append(
                            String.format(
                                Locale.current.platformLocale,
                                "%02d:%02d:%02d",
                                hours,
                                minutes,
                                seconds
                            )
                        )
                    }
                },
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .align(Alignment.CenterHorizontally),
                style = TextStyle(
                    color = colorResource(R.color.color_333333),
                    fontFamily = FontFamily(Font(com.teltelin.core.designsystem.R.font.opensans_regular)),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            )
            Row(
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                LegacyTodoProgressBar(
                    70.dp,
                    12.dp,
                    if (todoInfo.items.isEmpty()) 0f else todoInfo.completedCount.toFloat() / todoInfo.items.size,
                    if (todoInfo.items.isEmpty()) 0f else todoInfo.firstBonusTarget?.let { it.toFloat() / todoInfo.items.size },
                    true,
                    todoInfo.finalBonusTarget,
                    todoInfo.completedCount
                )
                Spacer(modifier = Modifier.size(8.dp))
                // The final milestone below is always shown; the first one only when its target is
                // non-null.
                if (todoInfo.firstBonusTarget != null) {
                    LegacyBonusItem(
                        Modifier.align(Alignment.CenterVertically),
                        todoInfo.firstBonusTarget ?: 0,
                        todoInfo.firstBonusPoints,
                        todoInfo.completedCount
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                }
                LegacyBonusItem(
                    Modifier.align(Alignment.CenterVertically),
                    todoInfo.finalBonusTarget,
                    todoInfo.finalBonusPoints,
                    todoInfo.completedCount
                )
            }
        }
        val itemTitles = todoInfo.items.map { it.title }
        val completedTitles = todoInfo.recentlyCompletedItems.map { it.title }
        val recentlyCompletedTitles = itemTitles.intersect(completedTitles.toSet())
        val analytics = LocalAnalyticsTracker.current
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            contentPadding = PaddingValues(vertical = 4.dp)
        ) {
            // The same title-based keys as above, so duplicate titles are not allowed here either.
            items(items, key = { todoListItem ->
                todoListItem.title.orEmpty()
            }) { todoModelItem ->
                LegacyToDoListItem(
                    item = todoModelItem,
                    onItemClick = {
                        handleItemClick(todoModelItem, model, extraDeeplinkHandler, context, analytics)
                    },
                    completedAnimation = todoModelItem.title in recentlyCompletedTitles,
                    onAnimationFinished = {
                        markItemCompleted(todoModelItem)
                    }
                )
            }
        }
    }
}

/**
 * An item with no deeplink returns at once, with no refresh, navigation or analytics. If
 * requiresUpdate is set, the model first updates the item by id and then reloads the list. Next,
 * the caller's handler gets the deeplink, and DeviceUtils navigation runs only if it returns
 * false. The event is logged either way, with the item title as ItemValue.
 */
private fun handleItemClick(
    item: ToDoListItem,
    model: ToDoListViewModel,
    extraDeeplinkHandler: (deeplink: String) -> Boolean,
    context: Context,
    analytics: AnalyticsTracker
) {
    if (item.deeplink.isNullOrEmpty()) return // no deeplink to open

    // Both model calls come before any navigation, in this order: the single item by id, then the
    // whole list.
    if (item.requiresUpdate) {
        model.updateToDoListItem(item.id)
        model.updateToDoList()
    }
    val deeplink = item.deeplink
    // A true return means the caller took the link, so the default navigation is skipped for it.
    if (!extraDeeplinkHandler.invoke(deeplink)) {
        DeviceUtils.navigateToDeepLink(deeplink, context, analytics)
    }
    // Logged after the deeplink is handled by either path, keyed by the sheet name with the title
    // as the only event value.
    analytics.log(
        "To_Do_List_sheet",
        eventMap = mapOf("ItemValue" to item.title)
    )
}

/**
 * Shows an incomplete Elevate row without animation, so its empty check and raised card are
 * visible.
 */
@Preview
@Composable
fun ElevateToDoListItemCompleteFalsePreview() {
    Box(modifier = Modifier.background(Color.White)) {
        ElevateToDoListItem(
            item = ToDoListItem(
                "Preview false",
                isCompleted = false
            ),
            onItemClick = {},
            completedAnimation = false,
            onAnimationFinished = {}
        )
    }
}

/**
 * Shows a completed Elevate row with the filled check and the flat completed background.
 */
@Preview
@Composable
fun ElevateToDoListItemCompleteTruePreview() {
    Box(modifier = Modifier.background(Color.White)) {
        ElevateToDoListItem(
            item = ToDoListItem(
                "Preview true",
                isCompleted = true
            ),
            onItemClick = {},
            completedAnimation = false,
            onAnimationFinished = {}
        )
    }
}

/**
 * Draws a 48dp card that is clickable as a whole. It is flat with the completed colour when done,
 * and raised 5dp otherwise. While completedAnimation is true, the check icon is hidden, the title
 * moves 45dp right and the animation draws over the row's left side; onAnimationFinished fires
 * when it ends.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ElevateToDoListItem(
    modifier: Modifier = Modifier,
    item: ToDoListItem,
    onItemClick: () -> Unit,
    completedAnimation: Boolean,
    onAnimationFinished: () -> Unit
) {
    var alreadyDismissed = false
    // The 69dp animation is taller than the 48dp row and shifted 6dp left, and clip = false on
    // this layer lets it draw past the row.
    Box(modifier = modifier
        .graphicsLayer(clip = false)
        .height(48.dp)
        .fillMaxWidth()) {
        ElevatedCard(
            onClick = onItemClick,
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            elevation = CardDefaults.elevatedCardElevation(defaultElevation = if (item.isCompleted) 0.dp else 5.dp),
            colors = CardDefaults.elevatedCardColors(
                containerColor = if (item.isCompleted) elevateColors.completedBackground else elevateColors.backgroundPrimary
            )
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Hiding the check icon frees the space that the 45dp title padding below takes,
                // and the animation is drawn over that space.
                if (!completedAnimation) {
                    if (item.isCompleted) {
                        // tint = null draws the drawable in its own colours instead of tinting it.
                        Icon(
                            painter = painterResource(
                                id = R.drawable.elevate_todo_check_filled
                            ),
                            tint = null,
                            contentDescription = "Activity item completed icon",
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = 16.dp, end = 5.dp)
                        )
                    } else {
                        Icon(
                            painter = painterResource(
                                id = R.drawable.elevate_todo_check_empty
                            ),
                            tint = null,
                            contentDescription = "Activity item not completed icon",
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = 16.dp, end = 5.dp)
                        )
                    }
                }
                Text(
                    text = item.title.orEmpty(),
                    modifier = Modifier
                        .padding(start = if (completedAnimation) 45.dp else 0.dp)
                        .align(Alignment.CenterVertically),
                    color = elevateColors.textPrimary,
                    style = ElevateTypography.itemTitle
                )
                // The weighted spacer takes all the free width, pushing the action icon to the
                // row's end whatever the title length.
                Spacer(
                    modifier = Modifier.weight(1f)
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_activity_action),
                    contentDescription = "Activity item action icon",
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .align(Alignment.CenterVertically),
                    tint = elevateColors.textPrimary
                )
            }
        }

        // Drawn on top of the card because it comes after it in the Box. onFinished sets
        // alreadyDismissed and then reports completion.
        if (completedAnimation && !alreadyDismissed) {
            completedTodoListAnimation(
                Modifier
                    .size(69.dp)
                    .offset(x = (-6).dp),
                onFinished = {
                    alreadyDismissed = true
                    onAnimationFinished()
                }
            )
        }
    }
}

/**
 * Draws a Legacy row with the same layout and rules as ElevateToDoListItem. Its check icons are
 * tinted with colour resources, and onAnimationFinished is passed straight to the animation.
 */
@Composable
fun LegacyToDoListItem(
    modifier: Modifier = Modifier,
    item: ToDoListItem,
    onItemClick: () -> Unit,
    completedAnimation: Boolean,
    onAnimationFinished: () -> Unit
) {
    Box(modifier = modifier
        .graphicsLayer(clip = false)
        .height(48.dp)
        .fillMaxWidth()) {
        ElevatedCard(
            onClick = onItemClick,
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            elevation = CardDefaults.elevatedCardElevation(defaultElevation = if (item.isCompleted) 0.dp else 5.dp),
            colors = CardDefaults.elevatedCardColors(
                containerColor = if (item.isCompleted) {
                    colorResource(R.color.todo_item_completed_background)
                } else {
                    colorResource(R.color.white)
                }
            )
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                if (!completedAnimation) {
                    if (item.isCompleted) {
                        Icon(
                            painter = painterResource(
                                id = R.drawable.todo_checked_checkmark
                            ),
                            contentDescription = "Activity item completed icon",
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = 16.dp, end = 5.dp),
                            tint = colorResource(R.color.compose_cheteau_green)
                        )
                    } else {
                        Icon(
                            painter = painterResource(
                                id = R.drawable.todo_empty_checkmark
                            ),
                            contentDescription = "Activity item not completed icon",
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = 16.dp, end = 5.dp),
                            tint = colorResource(R.color.color_dadada)
                        )
                    }
                }
                Text(
                    text = item.title.orEmpty(),
                    modifier = Modifier
                        .padding(start = if (completedAnimation) 45.dp else 0.dp)
                        .align(Alignment.CenterVertically),
                    color = colorResource(R.color.theme_color_e),
                    style = TextStyle(
                        fontFamily = FontFamily(Font(com.teltelin.core.designsystem.R.font.opensans_bold)),
                        fontWeight = FontWeight.Bold,
                        fontSize = 14.sp
                    )
                )
                Spacer(
                    modifier = Modifier.weight(1f)
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_activity_action),
                    contentDescription = "Activity item action icon",
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .align(Alignment.CenterVertically),
                    tint = colorResource(R.color.gray_90)
                )
            }
        }

        // Shown whenever completedAnimation is true. The row itself does nothing to stop it once
        // it finishes; that relies on the caller changing its inputs.
        if (completedAnimation) {
            completedTodoListAnimation(
                Modifier
                    .size(69.dp)
                    .offset(x = (-6).dp),
                onFinished = onAnimationFinished
            )
        }
    }
}
