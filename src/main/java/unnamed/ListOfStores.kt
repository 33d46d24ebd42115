package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.teltelin.core.designsystem.R
import com.teltelin.core.model.shop.MerchantData

/**
 * Displays a titled list of stores.
 *
 * @param paddingTopBar Padding for top bar
 * @param stores List of stores to display
 * @param title Title shown above the list
 * @param storeClick Called with the clicked store and its index
 * @param isLoading Whether the stores are still loading
 */
@Composable
fun ListOfStores(
    paddingTopBar: PaddingValues,
    stores: List<MerchantData>? = null,
    title: String = "",
    storeClick: (data: MerchantData, index: Int) -> Unit,
    isLoading: Boolean = false
) {

    // The bold font family is built once per composition and shared by both text branches.
    val font = FontFamily(Font(R.font.app_font_bold, FontWeight.Bold))

    // Top bar padding is applied first, then the fixed 16dp inset on start, end and top.
    Column(
        modifier = Modifier
            .padding(paddingTopBar)
            .padding(start = 16.dp, end = 16.dp, top = 16.dp)
            .fillMaxWidth()
    ) {

        // A null list counts as empty, so loading finished with null or an empty list shows the
        // "no stores" text instead of the title.
        when {
            // Loading finished AND list is empty → real "no stores found"
            !isLoading && stores.isNullOrEmpty() -> {
                Text(
                    text       = stringResource(com.teltelin.swagbucksmobile.R.string.no_stores_found),
                    modifier   = Modifier.padding(top = 5.dp, bottom = 14.dp),
                    color      = colorResource(com.teltelin.swagbucksmobile.R.color.theme_color_e),
                    fontFamily = font
                )
            }

            // Still loading or data available: show the title and whatever stores are present
            else -> {
                Text(
                    text       = title,
                    modifier   = Modifier.padding(top = 5.dp, bottom = 14.dp),
                    color      = colorResource(com.teltelin.swagbucksmobile.R.color.theme_color_e),
                    fontFamily = font
                )

                // While loading with a null list, only the title is drawn; the list appears once
                // stores become non-null.
                stores?.let { storeList ->
                    LazyColumn(modifier = Modifier.fillMaxWidth()) {
                        // Keys are list positions, so reordering or inserting stores reuses item
                        // state by position rather than by store identity.
                        itemsIndexed(
                            items       = storeList,
                            key         = { index, _ -> index },
                            contentType = { _, _ -> null }
                        ) { index, data ->
                            StoreItem(data = data, onClick = { storeClick(data, index) })
                        }
                    }
                }
            }
        }
    }
}
