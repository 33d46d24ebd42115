/*
 * Draws a card of top deals: a header with a logo, a title, deal and offer counts and an arrow
 * button, then a scrollable row of category tabs tied to a horizontal pager with one page of deals
 * per category. The selected tab index lives in one int state. A tab click writes it and then
 * scrolls the pager, and a launched effect writes it back from the pager's current page after a
 * swipe. Taps leave through callbacks: the arrow button, an offer row's url, and a fixed event
 * string sent on the lifecycle's ON_CREATE event. Two previews feed sample data, and formatPrice
 * renders every amount with two decimals.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import coil.compose.AsyncImage
import com.teltelin.swagbucksmobile.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * Builds the whole section from data. Null categories give zero tabs and zero pages, and null
 * counts show as 0. Button taps go to onClickViewAll, row taps go to onClickOffer with the deal's
 * url, and the impression event string goes to onFirebaseEvent.
 */
@Composable
internal fun TopDealsSection(
    modifier: Modifier = Modifier,
    data: TopDeals,
    onClickViewAll: () -> Unit,
    onClickOffer: (String) -> Unit,
    onFirebaseEvent: (String) -> Unit,
) {
    // Scope tied to this composition, used by the tab click handlers to launch pager scrolls,
    // since scrollToPage is a suspend call and cannot run directly in onClick.
    val scope: CoroutineScope = rememberCoroutineScope()

    // Runs on the lifecycle's ON_CREATE event rather than on each recomposition, so the impression
    // string is not re-sent when the card redraws.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        onFirebaseEvent("bb_impression_shoptab")
    }


    // The outer card supplies the rounded 8 dp shape and the elevation; the content below paints
    // its own colors on top of it.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.elevatedCardColors().copy(
            containerColor = colorResource(id = R.color.theme_color_a)
        ),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 5.dp)
    )
    {
        // Header, tab row and pager stack vertically in this column, which paints the dark blue
        // backdrop behind the header and tabs.
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.blue_0046BE))
                .border(
                    0.dp,
                    SolidColor(Color.Transparent),
                    RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp,
                    ),
                ),
        ) {
            // The logo sits on the left, and the text and button column sits to its right.
            Row {
                Image(
                    painter = painterResource(id = R.drawable.ic_best_buy_logo),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 28.dp, top = 24.dp)
                        .width(80.dp)
                        .height(43.dp),
                )

                Column(
                    modifier = Modifier.padding(top = 16.dp, end = 28.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                )
                {
                    // The title text is centered in the column, with the counts text below it.
                    Text(
                        modifier = Modifier.padding(start = 22.dp, top = 8.dp),
                        text = stringResource(R.string.top_deals),
                        color = colorResource(id = R.color.theme_color_a),
                        textAlign = TextAlign.Center,
                        style = AppTypography.sectionTitle.copy(fontSize = 20.sp),
                    )
                    // The resource string is filled with totalDeals then totalOffers; each falls
                    // back to 0 when null.
                    CurrencyTextFromString(
                        text = stringResource(
                            R.string.top_deals_description,
                            data.totalDeals ?: 0,
                            data.totalOffers ?: 0
                        ),
                        style = AppTypography.bodyText,
                        color = colorResource(id = R.color.theme_color_a),
                        textAlign = TextAlign.Center,
                    )

                    // Only an arrow icon is shown; the tap is passed straight to onClickViewAll
                    // with no state change here.
                    TextButton(
                        onClick = onClickViewAll,
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                            contentDescription = null,
                        )
                    }
                }
            }

            // Tab labels come from category names in list order, so tab index n and pager page n
            // both refer to data.categories[n]. The list is null when categories is null.
            val categoryTabItemsName = data.categories?.map {
                it.name
            }

            // Single source of the selected tab index, starting at 0. Tab clicks and the
            // pager-sync effect both write it, and the indicator, tab colors and selected flags
            // read it.
            var currentPage = remember { mutableIntStateOf(0) }
            // The page count is read through a lambda, so it follows the current size of the
            // category list, and is 0 when there are none.
            val pagerState = rememberPagerState(pageCount = {
                categoryTabItemsName?.size ?: 0
            })

            // The scrolling tab row lets many category names overflow sideways; zero edge padding
            // keeps the first tab flush with the card edge.
            ScrollableTabRow(
                selectedTabIndex = currentPage.intValue,
                modifier = Modifier,
                containerColor = colorResource(id = R.color.blue_0046BE),
                contentColor = colorResource(id = R.color.theme_color_a),
                edgePadding = 0.dp,
                indicator = {
                    if (!categoryTabItemsName?.getOrNull(currentPage.intValue).isNullOrEmpty()) {
                        // The indicator is drawn only when the current index has a non-empty name,
                        // so a blank category name, or no categories at all, shows no underline.
                        // Tab positions are indexed by the same currentPage value as the names.
                        TabRowDefaults.SecondaryIndicator(
                            modifier = Modifier.tabIndicatorOffset(it[(currentPage.intValue)]),
                            height = 5.dp,
                            color = colorResource(id = R.color.tab_indicator_yellow),
                        )
                    }
                },
                divider = { HorizontalDivider() },
            ) {
                // One tab per category name; a null name list adds no tabs.
                categoryTabItemsName?.forEachIndexed { index, item ->
                    val onClick: () -> Unit = remember(index, scope, pagerState) {
                        {
                            // Selection is set before the scroll starts, so the tab highlight
                            // moves at once instead of waiting for the pager.
                            currentPage.intValue = index
                            // The scroll jumps straight to the page without animation; once the
                            // pager settles, the effect below writes the same index back.
                            scope.launch {
                                // Scroll to the selected page
                                pagerState.scrollToPage(index)
                            }
                        }
                    }
                    // The tab label turns the indicator yellow when selected. With at most two
                    // lines and clipping, longer names are cut off, and a null name shows as empty
                    // text.
                    Tab(
                        selected = currentPage.intValue == index,
                        onClick = onClick,
                        enabled = true,
                        text = {
                            Text(
                                modifier = Modifier.defaultMinSize(
                                    minWidth = 0.dp,
                                    minHeight = 200.dp
                                ),
                                text = item ?: "",
                                color = if (currentPage.intValue == index) colorResource(id = R.color.tab_indicator_yellow) else colorResource(
                                    id = R.color.theme_color_a
                                ),
                                softWrap = true,
                                overflow = TextOverflow.Clip,
                                maxLines = 2,
                                textAlign = TextAlign.Center,
                                style = AppTypography.labelText,
                            )
                        }
                    )
                }
            }

            // Keyed on the pager's current page, so a swipe reselects the matching tab. After a
            // tab click, it writes back the same index that was already set.
            LaunchedEffect(pagerState.currentPage) {
                // Keep the selected tab in sync with the shown page
                currentPage.intValue = pagerState.currentPage
            }

            // The lambda parameter is the page index, used below to pick that page's category.
            HorizontalPager(state = pagerState) {
                // Each page gets its own light background, filling the width, so deal rows stand
                // apart from the blue header.
                Column(
                    modifier = Modifier
                        .background(colorResource(id = R.color.theme_color_a))
                        .fillMaxWidth(),
                ) {
                    // Reads the category at this page's index. The deals shown therefore match the
                    // page being composed.
                    val productItems = data.categories?.get(it)
                        ?.items

                    // A null or empty item list shows the no-data message instead of rows; the
                    // loop below then draws nothing.
                    if (productItems.isNullOrEmpty()) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(50.dp),
                            text = stringResource(R.string.no_data_found),
                            color = colorResource(id = R.color.gray),
                            textAlign = TextAlign.Center,
                            style = AppTypography.emptyStateText,
                        )
                    }

                    // Every deal becomes a tappable row, followed by a divider unless it is the
                    // last one.
                    productItems?.forEachIndexed { i, item ->
                        Row(
                            modifier = Modifier
                                .padding(start = 20.dp, top = 39.dp, end = 24.dp, bottom = 39.dp)
                                .clickable {
                                    // A deal without a url ignores the tap, so onClickOffer never
                                    // receives null.
                                    item.url?.let {
                                        onClickOffer(it)
                                    }
                                },
                        )
                        {
                            // Inside a tool preview a local drawable stands in for the network
                            // image, so previews render without loading item.image.
                            if (LocalInspectionMode.current) {
                                Image(
                                    painter = painterResource(id = R.drawable.swago_logo_round),
                                    contentDescription = "Preview image",
                                    modifier = Modifier
                                        .width(88.dp)
                                        .height(61.dp),
                                    contentScale = ContentScale.Fit,
                                )
                            } else {
                                // Coil loads item.image into an 88 by 61 dp box, scaling it to fit
                                // without cropping.
                                AsyncImage(
                                    model = item.image,
                                    contentDescription = "Top Deals Image",
                                    modifier = Modifier
                                        .width(88.dp)
                                        .height(61.dp),
                                    contentScale = ContentScale.Fit,
                                )
                            }
                            // The title and price line sit to the right of the image, indented 12
                            // dp.
                            Column(
                                modifier = Modifier.padding(start = 12.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // A null title shows as empty. Long titles are cut to two lines
                                // with an ellipsis, as the first sample deal in the preview shows.
                                Text(
                                    text = item.title ?: "",
                                    color = colorResource(id = R.color.theme_color_e),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    style = AppTypography.itemTitle,
                                )
                                // SpaceBetween pushes the price to the start and the savings badge
                                // to the end of the full-width row.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 6.dp),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                ) {
                                    // A null price shows as "$0.00"; 1023.0 shows as "$1023.00".
                                    Text(
                                        text = "$" + formatPrice(item.price ?: 0.0),
                                        color = colorResource(id = R.color.theme_color_g),
                                        style = AppTypography.bodyText,

                                        )

                                    // The blue rounded box sized to its text forms the savings
                                    // badge.
                                    Box(
                                        modifier =
                                            Modifier
                                                .wrapContentSize()
                                                .background(
                                                    colorResource(id = R.color.blue_0046BE),
                                                    RoundedCornerShape(4.dp)
                                                ),

                                        ) {
                                        // The badge prints item.originalPrice through formatPrice,
                                        // so the preview's 1350.0 shows as "SAVE $1350.00", and
                                        // null shows as "SAVE $0.00".
                                        Text(
                                            text = "SAVE \$${formatPrice(item.originalPrice ?: 0.0)}",
                                            modifier = Modifier.padding(horizontal = 7.dp, vertical = 2.dp),
                                            color = colorResource(id = R.color.theme_color_a),
                                            style = AppTypography.labelText.copy(fontSize = 10.sp),
                                        )
                                    }
                                }
                            }
                        }

                        // Comparing against the last index leaves out a divider after the final
                        // row; a single-item page gets no divider.
                        if (i != productItems.size - 1) {
                            HorizontalDivider(
                                modifier = Modifier.padding(
                                    start = 20.dp,
                                    top = 0.dp,
                                    end = 24.dp
                                ),
                                thickness = 1.dp,
                                color = colorResource(id = R.color.theme_color_b)
                            )

                        }
                    }
                }
            }
        }
    }
}


/**
 * The narrow 320 dp width pushes the six category names past the screen, so the tab row has to
 * scroll.
 */
@Preview(widthDp = 320)
@Composable
internal fun PreviewTopDeals() {
    // The first category has an empty name, so its tab starts selected with no indicator. Its long
    // first title exercises the two-line ellipsis, and its two deals show one divider between
    // them.
    TopDealsSection(
        data = TopDeals(
            categories = arrayListOf(
                TopDealCategory(
                    name = "",
                    items = arrayListOf(
                        Deal(
                            title = "Lenovo Chromebook 3 14 Laptop - Mediatek MT8183 - 4GB MeLenovo Chromebook 3 14 Laptop - Mediatek MT8183 - 4GB MeLenovo Chromebook 3 14 Laptop - Mediatek MT8183 - 4GB Me",
                            price = 1023.00,
                            image = "",
                            url = "",
                            originalPrice = 1350.00,
                        ),
                        Deal(
                            title = "Lenovo Chromebook 3 14 Laptop - Mediatek MT8183 - 4GB Me...",
                            price = 3453.00,
                            image = "",
                            url = "",
                            originalPrice = 4000.00,
                        ),
                    ),
                ),
                TopDealCategory(
                    "Audio", arrayListOf(
                        Deal(
                            title = "",
                            price = 1.00,
                            image = "",
                            url = "",
                            originalPrice = 1.00,
                        ))),

                TopDealCategory(
                    "Computers & Tablets", arrayListOf(
                        Deal(
                            title = "",
                            price = 1.00,
                            image = "",
                            url = "",
                            originalPrice = 1.00,
                        ))),
                TopDealCategory(
                    "Cat4", arrayListOf(
                        Deal(
                            title = "",
                            price = 1.00,
                            image = "",
                            url = "",
                            originalPrice = 1.00,
                        ))),
                TopDealCategory(
                    "Cat5", arrayListOf(
                        Deal(
                            title = "",
                            price = 1.00,
                            image = "",
                            url = "",
                            originalPrice = 1.00,
                        ))),
                TopDealCategory(
                    "Cat6", arrayListOf(
                        Deal(
                            title = "",
                            price = 1.00,
                            image = "",
                            url = "",
                            originalPrice = 1.00,
                        ))),
            ),
            title = "TODO()",
            subTitle = "TODO()",
            logo = "TODO()",
            banner = "TODO()",
            totalDeals = "TODO()",
            totalOffers = "TODO()",
            neb_rate = "100",
            currentMaxcashback = "150",
            merchantId = "TODO()",
            merchantName = "TODO()",
            buttonText = "TODO()",
        ),
        onClickViewAll = {},
        onClickOffer = {},
        onFirebaseEvent = {},
    )
}

/**
 * Same width as the previous preview, but its first page has no deals.
 */
@Preview(widthDp = 320)
@Composable
internal fun PreviewTopDealsNoData() {
    // The first category's empty item list makes page 0 show the no-data text, while the second
    // tab still holds one deal.
    TopDealsSection(
        data = TopDeals(
            categories = arrayListOf(
                TopDealCategory(
                    name = "No Data Cat",
                    items = arrayListOf(),
                ),
                TopDealCategory(
                    "Audio", arrayListOf(
                        Deal(
                            title = "",
                            price = 1.00,
                            image = "",
                            url = "",
                            originalPrice = 1.00,
                        ))),
            ),
            title = "TODO()",
            subTitle = "TODO()",
            logo = "TODO()",
            banner = "TODO()",
            totalDeals = "TODO()",
            totalOffers = "TODO()",
            neb_rate = "100",
            currentMaxcashback = "150",
            merchantId = "TODO()",
            merchantName = "TODO()",
            buttonText = "TODO()",
        ),
        onClickViewAll = {},
        onClickOffer = {},
        onFirebaseEvent = {},
    )
}

/**
 * Rounds to cents, then formats with exactly two fraction digits and no grouping, so 3453.0 gives
 * "3453.00" and 0.5 gives "0.50". DecimalFormat built from a pattern uses the default locale's
 * symbols, so the decimal separator can differ by locale.
 */
fun formatPrice(price: Double): String {
    // Scaling by 100 before rounding keeps two decimals: 9.999 becomes 999.9, then 1000, then
    // 10.0. roundToInt clamps results beyond the Int range, and it throws on NaN.
    val roundedPrice = (price * 100).roundToInt() / 100.0 // Round to 2 decimal places
    // The "0.00" pattern pads to two decimals and keeps at least one integer digit, so 10.0
    // becomes "10.00".
    return DecimalFormat("0.00").format(roundedPrice)

}
