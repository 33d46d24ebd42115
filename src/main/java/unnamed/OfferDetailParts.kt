package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltelin.swagbucksmobile.R

/*
 * The pieces of the offer detail page (OfferDetailPage), written from its calls: none of them is in
 * the tree under any name.
 */

/** The offer's name and reward, with the button that hands the offer's link to [onGetNow]. */
@Composable
fun MerchantBrand(offer: GameOffer, onGetNow: (String) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(offer.header.orEmpty(), fontWeight = FontWeight.Bold, fontSize = 20.sp)
        (offer.payoutAmount ?: offer.payout)?.let { Text(stringResource(R.string.s_currency, it.toString())) }
        Button(onClick = { onGetNow(offer.link.orEmpty()) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.offer_get_now))
        }
    }
}

/** The offer's SwagUp, with its activation (the store page's SwagUp block). */
@Composable
fun SwagUpBanner(
    banner: SwagUpBannerData,
    activation: SwagUpActivation?,
    screenName: String,
    uniqueId: String,
    onActivate: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    SwagUpComposables.SwagUpDialog(
        swagUp = MerchantSwagUpState(banner.title, banner.hasProfileInfoToShare, banner.diffDays, banner.swagUp),
        swagUpState = activation,
        uniqueId = uniqueId,
        onDismiss = null,
        onSwagUpActivate = onActivate,
        onResetSwagUpState = onDismiss,
    )
}

@Composable
fun NewOfferSection() {
    Text(stringResource(R.string.new_game), fontWeight = FontWeight.Bold)
}

/** A titled section whose [content] opens and closes with a tap on the title. */
@Composable
fun ExpandableLayout(title: String, isClosed: Boolean, content: @Composable () -> Unit) {
    var closed by remember { mutableStateOf(isClosed) }
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().clickable { closed = !closed }.padding(vertical = 8.dp)) {
            Text(title, Modifier.weight(1f), fontWeight = FontWeight.Bold)
            Text(if (closed) "+" else "-", fontWeight = FontWeight.Bold)
        }
        if (!closed) content()
    }
}

@Composable
fun ExpandableLayoutWithResTitle(@StringRes titleResId: Int, isClosed: Boolean, content: @Composable () -> Unit) =
    ExpandableLayout(stringResource(titleResId), isClosed, content)

@Composable
fun GameThingsToKnow(thingsList: List<String>) {
    Column { thingsList.forEach { Text("• $it") } }
}

@Composable
fun GameDescription(description: String) {
    Text(description)
}

@Composable
fun OfferDisclaimer(disclaimerText: String) {
    Text(disclaimerText, fontSize = 12.sp)
}
