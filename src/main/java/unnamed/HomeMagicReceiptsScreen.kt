/*
 * Builds the home-screen section that lists magic receipt offers in Jetpack Compose.
 * HomeMagicReceiptsScreen reads the view model's UI state and drives the please-wait and
 * offer-open callbacks from it. It then wraps the offer list in a HomeSection whose header button
 * logs an analytics event before calling onViewAllClick. Each offer is drawn through
 * HomeMagicReceiptItem, which nests HomeMagicReceiptItemCard, MerchantCircleRow and
 * AddToListButton, and taps flow back up as lambdas to the view model's getOfferDetails and
 * changeStatus. One-time messages from the view model reach onError through a lifecycle-aware
 * collector.
 */
package unnamed

import android.text.Html
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import coil.compose.AsyncImage
import unnamed.LocalAnalyticsTracker as AnalyticsLocal
import unnamed.MerchantStore
import com.teltelin.swagbucksmobile.R
import kotlin.math.min

/**
 * HomeMagicReceipts shows a short list of magic receipt offers in one column,
 * with a "view all" action in the section header.
 *
 * ui states
 * - loading or empty: nothing is shown
 * - otherwise: the offers are listed, up to the state's item limit
 */
@Composable
fun HomeMagicReceiptsScreen(
    viewModel: HomeMagicReceiptsViewModel,
    onOfferClicked: (offerId: String) -> Unit,
    onError: (UiMessage?) -> Unit,
    showPleaseWaitView: () -> Unit,
    dismissPleaseWaitView: () -> Unit,
    onViewAllClick: () -> Unit
){
    // The owner is read here for the message collector below. Because that effect is keyed on
    // Unit, it keeps using the owner that was current at first composition.
    val lifecycleOwner = LocalLifecycleOwner.current
    // This tracker is used only by the view-all header action.
    val analytics =  AnalyticsLocal.current
    /* Loading    -> show nothing
     * Empty list -> show nothing */
    when(val state = viewModel.uiState.collectAsStateWithLifecycle().value){
        // The when compares the collected state by equality with the values that loading() and
        // empty() return. Any other state falls through to the else branch.
        HomeMagicReceiptsUiState.loading(),
        HomeMagicReceiptsUiState.empty() -> Unit // show nothing
        else -> {
            // These callbacks run during composition, so each recomposition of this branch calls
            // one of them again, not only a change of the flag.
            if (state.showPleaseWait()){
                showPleaseWaitView()
            } else {
                dismissPleaseWaitView()
            }

            // When the state names an offer to open, the value handed to onOfferClicked is the
            // offer's detailUrl, or an empty string when that is null. After that call the view
            // model's clearLoadingState runs.
            state.offerToOpen()?.let { offer ->
                onOfferClicked(offer.detailUrl.orEmpty()).also {
                    viewModel.clearLoadingState()
                }
            }
            // Passing a non-null onClick is what makes HomeSection compose its view-all button.
            HomeSection(
                modifier = Modifier.padding(horizontal = 8.dp),
                title = stringResource(id = R.string.lbl_magic_receipts),
                description = stringResource(
                    id = R.string.turn_your_receipts_into_sb
                ),
                onClick = {
                    analytics.logEvent("magic_receipts_view_all_home")
                    onViewAllClick()
                }
            ) {
                // An item tap asks the view model for details by the offer's offerID. An
                // add-to-list tap passes the whole offer to changeStatus.
                HomeMagicReceiptsLayout(
                    uiState = state,
                    onReceiptClick = {
                        viewModel.getOfferDetails(it.offerID)
                    },
                    onAddToListClick = viewModel::changeStatus
                )
            }
        }
    }

    /* Forwards one-time messages to onError while the lifecycle is at least STARTED */
    LaunchedEffect(key1 = Unit){
        // repeatOnLifecycle starts collecting each time the lifecycle reaches STARTED and cancels
        // the collection when it drops below that state. As a result, onError is not called while
        // the screen is stopped.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED){
            viewModel.showMessageFlow.collect {
                onError(it)
            }
        }
    }
}

/**
 * This list isn't scrollable, it shows a limited number of offers.
 */
@Composable
private fun HomeMagicReceiptsLayout(
   uiState: HomeMagicReceiptsUiState,
    onReceiptClick: (InstoreOffer) -> Unit,
   onAddToListClick: (InstoreOffer) -> Unit,
){
    // This tracker lets the add-to-list tap log its event before it delegates to the caller.
    val analytics =  AnalyticsLocal.current
    // For example, with maxItems 3 and five offers only the first three are drawn, and with two
    // offers both are drawn. A negative maxItems would make subList throw. Html.fromHtml decodes
    // the markup and entities in each title before it becomes the string resource's format
    // argument.
    Column(modifier = Modifier) {
        /* The item limit is bounded by the list size */
        uiState.offers().subList(
            0, min(uiState.maxItems(), uiState.offers().size)
        ).forEach { offer ->
            HomeMagicReceiptItem(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(
                    id = R.string.earn_with_some_string,
                    Html.fromHtml(offer.title, Html.FROM_HTML_MODE_LEGACY)
                ),
                imageUrl = offer.imageUrl,
                merchant = offer.merchant,
                offeringMerchants = offer.offeringMerchants,
                addedToList = offer.isAddedToList,
                expiration = offer.expirationDate,
                anyReceiptEligible = !offer.isAnyReceiptEligible,
                elevation = 4.dp,
                onClick = {
                    onReceiptClick(offer)
                },
                onAddToListClick = {
                    analytics.logEvent("magic_home_addtolist")
                    onAddToListClick(offer)
                }
            )
        }
    }
}

/**
 * Home section with a title, an optional header action,
 * a description (when not empty) and custom content.
 */
@Composable
private fun HomeSection(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    onClick: (() -> Unit)?,
    content: @Composable () -> Unit
){
    Column(modifier = modifier) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(title, color = colorResource(id = R.color.theme_color_e), style = AppTypography.sectionTitle)
            // The weighted Spacer takes all the free width in the Row, which pushes the optional
            // button to the end, opposite the title.
            Spacer(Modifier.weight(1f))
            onClick?.let {
                // The button is only composed when a header action is given.
                TextButton(onClick = it) {
                    Text(text = stringResource(R.string.lbl_view_all))
                }
            }
        }
        if (description.isNotEmpty())
            Text(
                text = description,
                color = colorResource(id = R.color.theme_color_c),
                fontWeight = FontWeight.Medium,
                style = AppTypography.body
            )
        content()
    }
}

/**
 * Draws a 50dp bordered circle that shows either a merchant logo or a "+N" count. Because padding
 * comes before the border in the modifier chain, the 1dp grey ring is drawn on the inner 46dp
 * area. A non-empty logoUrl takes priority. Otherwise a non-null logoRes is printed after "+", and
 * with neither the circle stays empty.
 */
@Composable
private fun MerchantCircle(logoUrl: String = "", logoRes: Int? = null){
    val logoSize = 50.dp
    Box(modifier =
        Modifier
            .size(logoSize)
            .padding(2.dp)
            .border(1.dp, Color(0xFFC8C8C8), CircleShape),
        contentAlignment = Alignment.Center
    ){
        if(logoUrl.isNotEmpty()) {
            AsyncImage(
                model = logoUrl,
                contentDescription = "Image of store that sells this item",
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 8.dp)
            )
        } else {
            // logoRes is shown as a number and is never looked up as a resource. MerchantCircleRow
            // passes the leftover merchant count here. The font size reuses the dimension
            // resource's numeric value as sp.
            logoRes?.let { logoRes ->
                Text(
                    text = "+$logoRes",
                    color = colorResource(id = R.color.theme_color_d),
                    fontSize = dimensionResource(id = R.dimen.theme_font_size_extra_small).value.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Draws a pill-shaped button whose look flips with added. When not added it is filled with the
 * primary color. When added it uses the surface color with a 1dp primary border.
 */
@Composable
private fun AddToListButton(
    modifier: Modifier,
    added: Boolean,
    onClick: () -> Unit
){
    // The 1dp minimum comes before the caller's modifier and reaches Button's own content row as a
    // non-zero minimum. That keeps Material's default minimum size from applying, so the button
    // sizes to its content plus the 24dp by 8dp padding.
    Button(
        modifier = Modifier
            .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
            .then(modifier),
        onClick =  onClick,
        shape = RoundedCornerShape(50.dp),
        colors = if (added)
            ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.surface) else
                ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
        border = if (added)
            BorderStroke(1.dp, MaterialTheme.colorScheme.primary) else
                null,
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp)
        ) {
        AddToListButtonContent(added)
    }
}

/**
 * This is declared on RowScope because Button's content slot is a Row. The icon switches between
 * the check-mark and add drawables, and its tint and the label color swap so they contrast with
 * the container color chosen above.
 */
@Composable
private fun RowScope.AddToListButtonContent(
    added: Boolean
){
    Icon(
        painter = painterResource(
            id = if (added)
                R.drawable.ic_check_mark else
                R.drawable.ic_add_deals
        ),
        contentDescription = "checkmark",
        modifier = Modifier.padding(horizontal = 2.dp),
        tint = if (added)
            MaterialTheme.colorScheme.primary else
            MaterialTheme.colorScheme.surface
    )
    Text(
        text = stringResource(
            id = if (!added) R.string.lbl_Add_to_list
            else R.string.added
        ),
        color = if (added)
            MaterialTheme.colorScheme.primary else
            MaterialTheme.colorScheme.onPrimary,
        lineHeight = 15.sp, fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        style = AppTypography.button
    )
}

/**
 * Shows a magic receipt item in a clickable card.
 */
@Composable
private fun HomeMagicReceiptItem(
    modifier: Modifier = Modifier,
    title: String,
    imageUrl: String,
    merchant: String,
    offeringMerchants: List <MerchantStore>,
    addedToList: Boolean,
    expiration: String,
    anyReceiptEligible: Boolean = true,
    elevation: Dp = 4.dp,
    onClick: () -> Unit = {},
    onAddToListClick: () -> Unit = {}
){
    // This is the caller's modifier plus outer padding equal to elevation. The card's shadow is
    // set separately to a fixed 2dp, and the same elevation value also pads the inner row.
    val medElevation = modifier.padding(elevation)
    // The Card's onClick makes the whole card a single tap target. The add-to-list button inside
    // handles its own taps.
    Card(
        onClick =  onClick,
        modifier = medElevation,
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        colors = CardDefaults.elevatedCardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        HomeMagicReceiptItemCard(
            elevation = elevation,
            title = title,
            imageUrl = imageUrl,
            merchant = merchant,
            anyReceiptEligible = anyReceiptEligible,
            expiration = expiration,
            offeringMerchants = offeringMerchants,
            addedToList = addedToList,
            onAddToListClick = onAddToListClick
        )
    }
}

/**
 * This is a ColumnScope extension because it runs inside the Card's content. A row at least 153dp
 * tall holds a 110dp image followed by a text column with the title, merchant, merchant circles
 * and, when anyReceiptEligible is true, the expiration and add-to-list row.
 */
@Composable
private fun ColumnScope.HomeMagicReceiptItemCard(
    elevation: Dp,
    title: String,
    imageUrl: String,
    merchant: String,
    anyReceiptEligible: Boolean,
    expiration: String,
    offeringMerchants: List <@JvmSuppressWildcards MerchantStore>,
    addedToList: Boolean,
    onAddToListClick: () -> Unit
){
    Row(
        modifier = Modifier
            .padding(start = elevation, top = elevation, end = elevation, bottom = elevation)
            .defaultMinSize(minHeight = 153.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = imageUrl,
            contentDescription = "Image of receipt",
            modifier = Modifier
                .size(110.dp)
                .padding(4.dp)
        )
        Column(
            modifier = Modifier.padding(start = 8.dp, top = 13.dp, end = 8.dp, bottom = 13.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Text(title, color = MaterialTheme.colorScheme.onSurface, style = AppTypography.body)
            Text(merchant, color = Color.Gray, style = AppTypography.caption)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // MerchantCircleRow has no layout of its own and emits its circles directly into
                // this Row, so they line up horizontally.
                MerchantCircleRow(offeringMerchants)
            }
            if (anyReceiptEligible){
                // With an expiration date, SpaceBetween puts the date at the start and the button
                // at the end. Without one, End keeps the button alone on the right.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = if (expiration.isNotEmpty()) Arrangement.SpaceBetween else Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    /* Expiration date, only shown when there is one */
                    if (expiration.isNotEmpty())
                        Text(
                            stringResource(
                                id = R.string.exp_title, expiration
                            ),
                            color = colorResource(id = R.color.base_red),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center
                        )

                    AddToListButton(
                        modifier = Modifier.padding(horizontal = 4.dp),
                        added = addedToList,
                        onClick = onAddToListClick
                    )
                }
            }
        }
    }
}

@Composable
private fun MerchantCircleRow(
    offeringMerchants: List<@JvmSuppressWildcards MerchantStore>
){
    // At most three circles are emitted, a logo circle for each of the first two merchants and
    // then the count circle. getOrNull means a list with zero or one merchant simply emits fewer
    // circles. A merchant with an empty logoUrl still produces an empty bordered circle.
    offeringMerchants.getOrNull(0)?.let {
        MerchantCircle(
            logoUrl = it.logoUrl
        )
    }
    offeringMerchants.getOrNull(1)?.let {
        MerchantCircle(
            logoUrl = it.logoUrl
        )
    }
    // Here the circle shows "+" followed by the count left over after the two logo circles. For
    // example, 5 merchants give two logo circles and then "+3".
    if (offeringMerchants.size > 2){
        MerchantCircle(
            logoRes = offeringMerchants.size - 2
        )
    }
}
