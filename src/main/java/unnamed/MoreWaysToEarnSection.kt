/*
 * Two composables draw the same titled section from a list of MoreWaysPathItem entries, each shown
 * as a card that passes its path and title to onClickCard when tapped.
 * ElevateMoreWaysToEarnSection lays cards out two per row and pads short rows, while
 * LegacyMoreWaysToEarnSection lays them out three per row and also gives each card a width
 * computed from the screen width. Both skip items whose path is blank. The two previews feed each
 * layout the same five sample items.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.view.home.account.model.MoreWaysPathItem

/**
 * Renders the MWTE section using elevated cards. Items render in a 2-column grid.
 */
@Composable
fun ElevateMoreWaysToEarnSection(
    list: List<MoreWaysPathItem> = arrayListOf(),
    onClickCard: (String, String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(8.dp),
    ) {
        Text(
            text = stringResource(R.string.account_menu_mwte),
            modifier = Modifier.padding(start = 8.dp, top = 8.dp),
            color = AppColors.sectionTitle,
            style = AppTypography.sectionTitle,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Column(modifier = Modifier.fillMaxWidth()) {
            // chunked(2) groups items into pairs in list order, so five items give rows of 2, 2
            // and 1. An empty list gives no rows, leaving only the title and spacers.
            list.chunked(2).forEach { row ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    row.forEach { item ->
                        if (item.path.isNotBlank()) {
                            // Modifier order matters here: padding comes before clickable, so the
                            // 8dp margin around each card lies outside the tap area. The callback
                            // receives the path first, then the title.
                            ElevateMoreWaysCard(
                                Modifier
                                    .weight(1f)
                                    .padding(8.dp)
                                    .clickable { onClickCard(item.path, item.title) }
                                    .background(Color.White),
                                item.title,
                                item.icon,
                            )
                        }
                    }
                    // Pad short rows so a single trailing card doesn't stretch to fill the row.
                    if (row.size < 2) {
                        // With one card in the row, this spacer takes the second equal weight, so
                        // the lone card keeps half the row width.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Legacy MWTE renderer. Items render in 3-column rows; card widths are derived from
 * 90% of the screen width.
 */
@Composable
fun LegacyMoreWaysToEarnSection(
    list: List<MoreWaysPathItem> = arrayListOf(),
    onClickCard: (String, String) -> Unit,
) {
    // Reading LocalConfiguration.current ties this composable to configuration changes, so the
    // widths below are recomputed when the screen width in dp changes.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val width = (0.9f * screenWidth).dp
    val spaceBetweenComponents = 0.02f * width
    // Six gaps are subtracted before the rest is split among three cards. For example, a 400dp
    // screen gives a width of 360dp and spacing of 7.2dp, so componentWidth is (360 − 43.2) / 3 =
    // 105.6dp.
    val componentWidth = (width - (spaceBetweenComponents * 6)) / 3

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(8.dp),
    ) {
        Text(
            text = stringResource(R.string.account_menu_mwte),
            modifier = Modifier.padding(start = 8.dp, top = 8.dp),
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp
        )

        Spacer(modifier = Modifier.height(8.dp))

        Column(modifier = Modifier.fillMaxWidth()) {
            val chunkSize = 3

            // Short rows here get no trailing spacer. With five items, the second row's two cards
            // each take half the row through weight(1f).
            list.chunked(chunkSize).forEach { row ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    row.forEach { item ->

                        if (item.path.isNotBlank()) {

                            // The card receives both weight(1f) and componentWidth; how the two
                            // combine is decided inside LegacyMoreWaysCard.
                            LegacyMoreWaysCard(
                                Modifier
                                    .weight(1f)
                                    .padding(8.dp)
                                    .clickable {
                                        onClickCard(item.path, item.title)
                                    }
                                    .background(Color.White),
                                item.title,
                                item.icon,
                                componentWidth,
                            )
                        }

                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFEBF5F8)
@Composable
fun PreviewMoreWaysToEarnElevateSection() {
    val sampleItems = listOf(
        MoreWaysPathItem(title = "Redeem Swagcode", path = "/path/1", icon = ""),
        MoreWaysPathItem(title = "Title 2", path = "/path/2", icon = ""),
        MoreWaysPathItem(title = "Title 3", path = "/path/3", icon = ""),
        MoreWaysPathItem(title = "Title 4", path = "/path/4", icon = ""),
        MoreWaysPathItem(title = "Title 5", path = "/path/5", icon = ""),
    )
    // Five items exercise the short final row: rows of 2 and 2, then a single card padded by the
    // spacer.
    ElevateMoreWaysToEarnSection(list = sampleItems) { _, _ -> }
}

@Preview(showBackground = true, backgroundColor = 0xFFEBF5F8)
@Composable
fun PreviewMoreWaysToEarnSection() {
    val sampleItems = listOf(
        MoreWaysPathItem(title = "Redeemed Swagcode", path = "/path/1", icon = ""),
        MoreWaysPathItem(title = "Title 2", path = "/path/2", icon = ""),
        MoreWaysPathItem(title = "Title 3", path = "/path/3", icon = ""),
        MoreWaysPathItem(title = "Title 4", path = "/path/4", icon = ""),
        MoreWaysPathItem(title = "Title 5", path = "/path/5", icon = ""),
    )
    // In the three-column layout, the same five items form rows of 3 and 2.
    LegacyMoreWaysToEarnSection(list = sampleItems) { _, _ -> }
}
