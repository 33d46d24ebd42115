package unnamed

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.teltelin.core.model.shop.MerchantData
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.analytics.trackMerchantCardClick
import java.util.Locale
import kotlinx.coroutines.flow.SharedFlow
import unnamed.LocalAnalyticsTracker as LocalAnalytics
import unnamed.NewShopViewModel as ShopViewModel

/**
 * Composable function to display the merchant list.
 *
 * @param shopViewModel The ShopViewModel instance.
 * @param onViewAllClick Callback function to handle view all button click.
 * @param onRefresh Flow to trigger refresh of the data.
 * @param onNavigate Callback function to navigate to a destination with arguments.
 */
@Composable
fun HomeShopComponent(shopViewModel: ShopViewModel, onViewAllClick: () -> Unit, onRefresh: SharedFlow<Boolean>, onNavigate: (Int, Bundle) -> Unit) {
    // Collection pauses while the lifecycle is below STARTED, so the UI keeps the last state it
    // received until collection resumes.
    val uiState by shopViewModel.homeShopUiState.collectAsStateWithLifecycle()

    // On every resume, including the first, this asks the view model to reload merchant offers.
    // The effect restarts if a different view model is passed in. Nothing needs undoing on pause,
    // so the cleanup block is empty.
    LifecycleResumeEffect(shopViewModel) {
        shopViewModel.onRefreshDataEvent()
        onPauseOrDispose { }
    }

    // The collector starts once when this component enters composition and is cancelled when it
    // leaves. Only true emissions trigger a refresh; false values are ignored.
    LaunchedEffect(Unit) {
        onRefresh.collect {
            if (it) shopViewModel.onRefreshDataEvent()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(8.dp)
    ) {
        HeaderContainer(onViewAllClick)
        when (val state = uiState) {
            is ShopUiState.Success -> {
                if (state.merchantList.merchants.isNotEmpty()) {
                    // The height cap keeps the grid bounded inside the Column. Ten merchants in
                    // two columns make 5 rows of about 82dp each (72dp card plus 10dp vertical
                    // padding), roughly 410dp, which is well under 900dp.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .padding(top = 14.dp)
                            .heightIn(max = 900.dp)
                    ) {
                        // Only the first 10 merchants are shown on the home screen
                        val merchants = state.merchantList.merchants.take(10)
                        // A null entry renders nothing, but it still counts toward the ten taken
                        // and still uses a grid slot.
                        items(merchants) { merchant ->
                            merchant?.let { MerchantItem(merchant = it, onNavigate = onNavigate) }
                        }
                    }
                } else {
                    Text(
                        text = stringResource(R.string.no_merchants_available),
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    )
                }
            }

            // While loading, only the header is shown, with no placeholder below it.
            ShopUiState.Loading -> {}
        }
    }
}

/**
 * Composable function to display the header container with view all button.
 *
 * @param onViewAllClick Callback function to handle view all button click.
 */
@Composable
fun HeaderContainer(onViewAllClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = stringResource(R.string.lbl_shop), style = ShopTextStyles.headerTitle)
        TextButton(onClick = onViewAllClick
        ) {
            Text(text = stringResource(R.string.home_shop_text))
        }
    }
    // The font size and line height come from dimension resources. Their numeric value is reused
    // as sp, so 12dp becomes 12sp.
    StyledText(
        text = stringResource(R.string.home_shop_text),
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(R.color.theme_color_c),
        fontSize = dimensionResource(R.dimen.theme_font_size_small).value.sp,
        lineHeight = dimensionResource(R.dimen.dp2).value.sp,
        style = ShopTextStyles.headerSubtitle
    )
}

/**
 * Composable function to display a merchant item.
 *
 * @param merchant The merchant data to display.
 * @param onNavigate Callback function to navigate to the merchant detail.
 */
@Composable
fun MerchantItem(merchant: MerchantData, onNavigate: (Int, Bundle) -> Unit) {
    val context: Context = LocalContext.current
    val analytics = LocalAnalytics.current
    // The click is sent to analytics before navigation starts, so it is recorded even if
    // navigation fails.
    Card(
        onClick = {
            analytics.trackMerchantCardClick(merchant.name)
            onMerchantClick(merchant, onNavigate)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 3.dp, vertical = 5.dp)
            .background(color = ShopCardTheme.cardBackground,
                RoundedCornerShape(10.dp))
            .height(72.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
       ) {
        Row(
            modifier = Modifier
                .background(ShopCardTheme.cardBackground)
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = rememberAsyncImagePainter(merchant.colorLogoImageUrl),
                contentDescription = merchant.name,
                modifier = Modifier
                    .size(60.dp)
                    .padding(horizontal = 8.dp)
            )

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {
                // The resource string is appended to the format pattern, so any '%' in it is read
                // as a format specifier. A null name formats as the text "null". Locale.ENGLISH
                // keeps the formatting independent of the device locale.
                Text(
                    text = String.format(
                        Locale.ENGLISH,
                        "%s " + context.getString(R.string.cashback_text),
                        merchant.name
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    color = ShopCardTheme.primaryText,
                    maxLines = 2,
                    style = ShopTextStyles.merchantTitle
                )

                // A null desc3 falls back to an empty line here instead of failing.
                Text(
                    text = merchant.desc3 ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp),
                    color = ShopCardTheme.secondaryText,
                    fontSize = 9.sp,
                    textAlign = TextAlign.Left,
                    style = ShopTextStyles.merchantDescription
                )
            }
        }
       }
}



/**
 * Navigate to the merchant detail of the clicked item.
 *
 * @param listItem The merchant data of the clicked item.
 * @param onNavigate Callback function to navigate to the merchant detail.
 */
private fun onMerchantClick(
    listItem: MerchantData,
    onNavigate: (Int, Bundle) -> Unit
) {
    // The bundle keys must match the ones the merchant detail destination reads. The whole
    // MerchantData goes in under "key_merchant_list", so it must be a type bundleOf accepts, such
    // as Parcelable or Serializable. Otherwise bundleOf throws IllegalArgumentException when the
    // card is clicked.
    onNavigate(
        com.teltelin.swagbucksmobile.R.id.action_global_merchantDetail,
        bundleOf(
            "key_merchant_id" to listItem.id,
            "is_back" to true,
            "key_merchant_type" to "popular",
            "key_merchant_list" to listItem
        )
    )
}

@Preview(showBackground = true)
@Composable
fun MerchantItemPreview() {
    // Only name and desc3 are set. Every other field keeps its default, so the logo loads no image
    // in the preview.
    val fakeData = MerchantData(
        name = "Uber",
        desc3 = "This is the Uber description"
    )
    MerchantItem(merchant = fakeData, onNavigate = { _, _ -> })
}
