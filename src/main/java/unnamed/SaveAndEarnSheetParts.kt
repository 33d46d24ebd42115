package unnamed

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.UrlTokenUtils
import com.teltelin.swagbucksmobile.view.home.shop.ScanActivity
import com.teltelin.swagbucksmobile.view.splash.SplashFragment
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView

/** The pieces the Save and Earn bottom sheet (SaveAndEarnBottomSheet) is made of. */
object SaveAndEarnColors {
    val headerBackground = Color(0xFFE4E7EB)
    val selectedTabBackground = Color(0xFFFFFFFF)
}

/** The title of a "more ways to save" entry, as the shop's entries name it. */
val MoreWaysToSaveItem.title: Int
    get() = when (this) {
        MoreWaysToSaveItem.GIFT_CARDS -> R.string.shopnew_gift_cards
        MoreWaysToSaveItem.SCAN_AND_EARN -> R.string.shopnew_scan_earn
        MoreWaysToSaveItem.PRESCRIPTIONS -> R.string.shopnew_prescriptions
    }

/** The colour of a themed title. */
fun ThemeColorProvider.Colors.titleColor(): Color = cardBackground

/** The sheet scaffold: only the sheet, over an empty body (the screen draws its own content). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheetScaffold(
    scaffoldState: BottomSheetScaffoldState,
    sheetPeekHeight: Dp,
    sheetSwipeEnabled: Boolean,
    sheetContent: @Composable () -> Unit,
) {
    BottomSheetScaffold(
        sheetContent = { sheetContent() },
        scaffoldState = scaffoldState,
        sheetPeekHeight = sheetPeekHeight,
        sheetSwipeEnabled = sheetSwipeEnabled,
        sheetDragHandle = null,
        content = { _: PaddingValues -> },
    )
}

/** The elevated sheet's drag handle: the 36 x 5 dp bar of [ElevateSwagUpsSingletons]. */
@Composable
fun ElevateBottomSheetDragHandle(modifier: Modifier = Modifier) {
    Surface(modifier = modifier, shape = MaterialTheme.shapes.extraLarge, color = colorResource(R.color.theme_color_c)) {
        ElevateSwagUpsSingletons.spacerContent()
    }
}

/** The header's "more ways to save" tab: the entries' title. */
@Composable
fun MoreWaysToSaveTab(modifier: Modifier, themed: Boolean, moreWaysToSaveItems: List<MoreWaysToSaveItem>) {
    LegacyMoreWaysToSaveTitle(modifier = modifier, themed = themed, moreWaysToSaveItems = moreWaysToSaveItems)
}

/** The header's SwagUps tab: the title with the "new" badge or the count. */
@Composable
fun SwagUpsTab(modifier: Modifier, highlighted: Boolean, count: Int) {
    LegacySwagUpsTitle(modifier = modifier, enabled = highlighted, count = count)
}

/** The entries' titles in a row, under the collapsed header. */
@Composable
fun SaveItems(moreWaysToSaveItems: List<MoreWaysToSaveItem>) {
    Row {
        for (item in moreWaysToSaveItems) Text(stringResource(item.title), Modifier.padding(4.dp))
    }
}

/** The entries' titles, one a line, under the legacy collapsed header. */
@Composable
fun MoreWaysToSaveItemList(moreWaysToSaveItems: List<MoreWaysToSaveItem>) {
    Column {
        for (item in moreWaysToSaveItems) Text(stringResource(item.title), Modifier.padding(8.dp))
    }
}

/** The Save and Earn tab: the entries, each leading where [onItemClick] takes it. */
@Composable
fun HomeTabContent(moreWaysToSaveItems: List<MoreWaysToSaveItem>, onItemClick: (MoreWaysToSaveItem) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        for (item in moreWaysToSaveItems) {
            Text(
                stringResource(item.title),
                color = colorResource(R.color.shopnew_link),
                modifier = Modifier.fillMaxWidth().testTag(item.name)
                    .clickable { onItemClick(item) }.padding(16.dp)
            )
        }
    }
}

/**
 * What a tap on a Save and Earn entry does, as the shop tab does it: gift cards and prescriptions
 * open their stored links in the in-app web view (nothing when there is none), Scan & Earn opens
 * the scanner; each tap is tracked under [screenName].
 */
@Composable
fun rememberItemClickHandler(screenName: String): (MoreWaysToSaveItem) -> Unit {
    val context = LocalContext.current
    val analyticsService = LocalAnalyticsService.current
    return remember(screenName) {
        { item ->
            fun openLink(url: String?) {
                if (!url.isNullOrBlank()) InAppWebView.start(context, true, UrlTokenUtils.appendToken(url), "")
            }
            when (item) {
                MoreWaysToSaveItem.GIFT_CARDS -> {
                    analyticsService.logEvent("mwte_mygiftcardsplus", mapOf("screen_class" to screenName))
                    openLink(SplashFragment.myGiftCardsUrl)
                }
                MoreWaysToSaveItem.PRESCRIPTIONS -> {
                    analyticsService.logEvent("mwte_prescriptions", mapOf("screen_class" to screenName))
                    openLink(SplashFragment.prescriptionsUrl)
                }
                MoreWaysToSaveItem.SCAN_AND_EARN -> {
                    analyticsService.logEvent("mwte_scansense", mapOf("screen_class" to screenName))
                    context.startActivity(Intent(context, ScanActivity::class.java))
                }
            }
        }
    }
}
