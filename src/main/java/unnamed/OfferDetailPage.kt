/*
 * Renders the detail screen for a game offer: a header image inside a collapsing toolbar, with a
 * white content sheet below it. The sheet holds the merchant brand, an optional activation banner,
 * a "new" section and collapsible sections for things to know, the description and the terms. One
 * scaffold state object drives both the header collapse and the sheet's overlap and corner shape,
 * and it is re-read on each recomposition. Callers supply every action through callbacks. A
 * preview composable feeds the page a sample offer with the nullable banner inputs set to null.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.apiServices.ApiConstants
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Sample offer used only by the preview. payoutAmount 4100 equals the goal payouts 300 + 300 +
 * 3000 + 500, and the install goal has no payout. endDate is computed once when this value is
 * first initialised, 40 days after that moment.
 */
val previewOffer = GameOffer(
    disclaimer = "*SB will appear as Pending for 7 days after reaching Levels 12, 17 and 21 within 30 days. Must be a new user of Galaxy Armada™ app to earn *SB. GameOffer may only be redeemed (1) one time per user. This offer is presented to you by PerkPoints on behalf of a third party merchant or sponsor (\"Merchant\"), which advises us when the offer is completed and a reward should be issued. QuickCoins has not evaluated and does not endorse Merchant's views, policies, products or services, which you are encouraged to evaluate for yourself. Have questions? Please contact the PerkPoints Help Center.",
    goals = arrayListOf(
        GameGoal(
            goalGroupID = 3864,
            description = "Install Game",
            completed = false,
            completions = arrayListOf(),
        ),
        GameGoal(
            goalGroupID = 3864,
            description = "Reach Level 4",
            formattedPayout = "300 SB",
            completed = false,
            completions = arrayListOf(),
        ),
        GameGoal(
            goalGroupID = 3864,
            description = "Reach Level 15",
            formattedPayout = "300 SB",
            completed = false,
            completions = arrayListOf(),
        ),
        GameGoal(
            goalGroupID = 3864,
            description = "Reach Level 32",
            formattedPayout = "3000 SB",
            completed = false,
            completions = arrayListOf(),
        ),
        GameGoal(
            goalGroupID = 3864,
            description = "Make an in-app purchase",
            formattedPayout = "500 SB*",
            completed = false,
            completions = arrayListOf(),
        )
    ),
    image = "aa/aa9a5ec9-5040-4e35-9082-f3682b5972ab.jpg",
    header = "Play Roll Party™",
    subHeader = "Roll the dice with all your friends in a fun, new social board game experience! Install the app and complete levels and purchase to earn Up to 4,100 SB!",
    thingsToKnow = arrayListOf("In-app purchases and upgrades are available.", "Awards will Pend for 7 days after completing Levels 4, 15 and 32.", "Must be a new user of Roll Party™ app to earn award.", "Available Devices \n<b>iPad, iPhone, Android<b>"),
    endDate = Date().time + TimeUnit.DAYS.toMillis(40),
    payoutAmount = 4100,
    link = "/?cmd=oh-offer-click&placementID=65919&offerID=19883&trkId=p65919&mid=1005348255&aoch=d403fbbf6f17d6ccc13c661a73fcea74560b2676"
)

@Composable
@Preview
fun OfferDetailPreview() {
    // Arguments are positional: the sample offer, no banner data and no activation state, so the
    // banner block is skipped. onClickActivate, onDismissDialog and onActivate are no-ops, and
    // onSwagUpAction keeps its default.
    OfferDetailPage(previewOffer, null, null, { }, { }, { })
}

/**
 * onActivate and onSwagUpAction default to no-ops, so callers may omit them.
 */
@Composable
fun OfferDetailPage(
    offer: GameOffer,
    swagUpBannerData: SwagUpBannerData?,
    swagUpActivated: SwagUpActivation?,
    onClickActivate: (divisionId: Int) -> Unit,
    onDismissDialog: () -> Unit,
    onActivate: () -> Unit = {},
    onSwagUpAction: (String) -> Unit = {},
) {
    val headerScrollState = rememberCollapsingToolbarScaffoldState()
    // Visible fraction of the header, from 1 down to 0. An offsetY of 0 gives 1. With maxHeight
    // 400 and offsetY -100 it gives 1 - (-100 / -400) = 0.75. An offsetY of -400 gives 0.
    val pct = 1 - (headerScrollState.offsetY / (headerScrollState.toolbarState.maxHeight * -1f))
    // True once the scroll offset has reached the full toolbar height, meaning the header is fully
    // collapsed.
    val headerPinned = headerScrollState.toolbarState.maxHeight <= abs(headerScrollState.offsetY)
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterEnd) {
        // Tapping this arrow calls onActivate. zIndex 2 draws it above the scaffold declared after
        // it, which would otherwise cover it.
        IconButton(
            onClick = { onActivate() },
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .zIndex(2f),
        ) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
        // EnterAlwaysCollapsed ties the header's collapse to body scrolling through
        // headerScrollState, which also feeds pct and headerPinned.
        CollapsingToolbarScaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            state = headerScrollState,
            scrollStrategy = ScrollStrategy.EnterAlwaysCollapsed,
            toolbar = {
                CollapsingToolbar(collapsingToolbarState = headerScrollState.toolbarState) {
                    // relative image paths are resolved against the offer image host
                    val imageUrl = offer.image?.let {
                        // Any value beginning with "http", including https, is used unchanged. A
                        // path such as "aa/x.jpg" becomes the base URL followed by "aa/x.jpg", and
                        // a null image yields an empty model.
                        if (!it.startsWith("http")) ApiConstants.OFFER_IMAGE_BASE_URL + it else it
                    } ?: ""
                    // aspectRatio(2f) makes the image half as tall as it is wide, for example
                    // 180dp tall at 360dp wide. Crop fills that box and trims the overflow.
                    AsyncImage(
                        model = imageUrl,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2f),
                        contentDescription = "GameOffer Image",
                        contentScale = ContentScale.Crop,
                    )
                }
            },
            body = {
                Column(
                    modifier = Modifier
                        .zIndex(2f)
                        .offset(y = (-25 * pct).dp)
                        .clip(if (!headerPinned) RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp) else RectangleShape)
                        .background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Brand row stays outside the inner scroll column, so it does not scroll with
                    // the sections; its string action is forwarded to onSwagUpAction.
                    MerchantBrand(offer) { onSwagUpAction(it) }
                    // Inner column scrolls on its own. spacedBy(16.dp) inserts 16dp between every
                    // pair of children, including spacers.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Banner appears only when banner data is non-null; the activation state
                        // may be null even then. With the column spacing, the 22dp spacer leaves
                        // 16 + 22 + 16 = 54dp before the next item.
                        swagUpBannerData?.let { banner ->
                            SwagUpBanner(banner, swagUpActivated, "activate_swagup_offerdetailscreen", "activate_swagup_offerdetail", onClickActivate, onDismissDialog)
                            Spacer(modifier = Modifier.height(22.dp))
                        }

                        // new is nullable, so only an explicit true shows this section.
                        if (offer.new == true) {
                            // Section appears only when new is true; null or false both skip it.
                            NewOfferSection()
                        }
                        // Section is omitted when the list is null or has no items.
                        if (!offer.thingsToKnow.isNullOrEmpty()) {
                            // The title is formatted with the item count, for example 4 for the
                            // sample offer. The section starts collapsed.
                            ExpandableLayout(
                                title = stringResource(R.string.expandable_menu_top_things_to_know, offer.thingsToKnow!!.size),
                                isClosed = true,
                                content = { GameThingsToKnow(thingsList = offer.thingsToKnow!!) },
                            )
                        }
                        // Description and terms sections always appear and start collapsed; a null
                        // subHeader or disclaimer renders as empty text.
                        ExpandableLayoutWithResTitle(titleResId = R.string.expandable_menu_description, isClosed = true, content = { GameDescription(description = offer.subHeader.orEmpty()) })
                        // After this section, 16dp of spacing, the 60dp spacer and 16dp of bottom
                        // padding leave 92dp of blank space to scroll into.
                        ExpandableLayoutWithResTitle(titleResId = R.string.expandable_menu_tos, isClosed = true, content = { OfferDisclaimer(disclaimerText = offer.disclaimer.orEmpty()) })
                        // add padding to allow more scroll.
                        Spacer(Modifier.height(60.dp))
                    }
                }
            },
        )
    }
}
