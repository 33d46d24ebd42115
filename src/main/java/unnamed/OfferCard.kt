package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.teltelin.core.networking.model.response.Offer
import com.teltelin.swagbucksmobile.R

/** One Discover offer: its image, header, sub-header and payout; a tap calls [onClick]. */
@Composable
fun OfferCard(offer: Offer, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Card(modifier = modifier.clickable(onClick = onClick), shape = RoundedCornerShape(8.dp)) {
        Image(
            painter = rememberAsyncImagePainter(offer.image),
            contentDescription = offer.header,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().height(96.dp)
        )
        Column(Modifier.padding(8.dp)) {
            Text(offer.header.orEmpty(), fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            (offer.subheader ?: offer.subHeader)?.let { Text(it, maxLines = 2, overflow = TextOverflow.Ellipsis) }
            (offer.payoutAmount ?: offer.payout)?.let { Text(stringResource(R.string.s_currency, it.toString())) }
        }
    }
}
