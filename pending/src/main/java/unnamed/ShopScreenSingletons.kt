/*
 * Keeps the shop screen's search button content as one composable lambda held in an object, so it
 * is created once and shared by every caller. It takes RowScope as receiver because the button
 * invokes it inside its own row. Inside, it lays out a nested full-width row that starts at the
 * left and centers its items vertically.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.teltelin.swagbucksmobile.R

/**
 * Composable lambdas of the shop screen.
 */
object ShopScreenSingletons {
    /**
     * Content of the outlined search button: a search icon followed by the "Search stores" label.
     */
    val searchButtonContent: @Composable RowScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 12 dp end padding is the only gap between icon and label, since
            // Arrangement.Start adds no spacing.
            Icon(
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = "magnifying glass",
                modifier = Modifier.padding(end = 12.dp)
            )
            // The label color comes from a color resource, so it can vary with the resource
            // configuration.
            Text(
                text = "Search stores",
                color = colorResource(id = R.color.theme_color_k),
                style = AppTextStyles.searchLabel
            )
        }
    }
}
