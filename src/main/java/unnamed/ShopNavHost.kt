package unnamed

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import com.teltelin.swagbucksmobile.viewmodel.ShopViewModel

/**
 * The refactored shop tab's content (ShopFragmentRefactored): its "more ways to save" entries,
 * then the Compose shop's store rows, on the screen's [ShopViewModel], with the screen's ways out.
 */
@Composable
fun ShopNavHost(
    onMenuClick: (BottomNavTab) -> Unit,
    onBannerClick: (String) -> Unit,
    onNavigate: (Int, Bundle?) -> Unit,
    onViewAllStores: () -> Unit,
    onViewAllClicked: (String, String) -> Unit,
    onStoreClicked: (MerchantData, String) -> Unit,
    onTopDealsViewAll: (String?) -> Unit,
    onTopDealsOffer: (String) -> Unit,
    onMoreWaysToSaveClick: (MoreWaysToSaveItem) -> Unit,
    onFirebaseEvent: (String) -> Unit,
    viewModel: ShopViewModel = viewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    Column {
        ShopScreen(state, onMoreWaysToSaveClick, onMenuClick, onBannerClick, onNavigate)
        ShopScreen(
            viewModel = viewModel,
            onNavigateToTab = onMenuClick,
            onOpenLink = onBannerClick,
            onNavigateToDestination = onNavigate,
            onViewAllStoresClick = onViewAllStores,
            onViewAllClick = onViewAllClicked,
            // the store as this screen's store tap takes it (the shop lists' model)
            onClickStore = { store, type ->
                onStoreClicked(MerchantData(id = store.id, name = store.name, isButtonMerchant = store.isButtonMerchant,
                    desc1 = store.desc1, source_url = store.source_url, isFav = store.isFav, bgImageUrl = store.bgImageUrl,
                    bannerImageUrl = store.bannerImageUrl, bannerUrl = store.bannerUrl, logoImageUrl = store.logoImageUrl,
                    colorLogoImageUrl = store.colorLogoImageUrl), type)
            },
            onClickTopDealsViewAll = onTopDealsViewAll,
            onClickTopDealsOffer = onTopDealsOffer,
            onFirebaseEvent = onFirebaseEvent,
        )
    }
}
