package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.toFormattedCurrency

/*
 * Parts of the account menu (AccountScreen): the member's header, the payout / rewards / ledger
 * links and the cards of the "more ways to earn" section (MoreWaysToEarnSection). The legacy and
 * the Elevate screen show the same parts.
 */

/** Avatar, name and balance; "edit" opens the profile page. */
@Composable
fun LegacyProfileHeader(
    fullName: String,
    capitalizedName: String,
    profileImage: String,
    userCoins: Int,
    isLoadingCoins: Boolean,
    onEditProfile: () -> Unit,
) = ProfileHeader(fullName, capitalizedName, profileImage, userCoins, isLoadingCoins, onEditProfile)

@Composable
fun ElevateProfileHeader(
    fullName: String,
    capitalizedName: String,
    profileImage: String,
    userCoins: Int,
    isLoadingCoins: Boolean,
    onEditProfile: () -> Unit,
) = ProfileHeader(fullName, capitalizedName, profileImage, userCoins, isLoadingCoins, onEditProfile)

@Composable
private fun ProfileHeader(
    fullName: String,
    capitalizedName: String,
    profileImage: String,
    userCoins: Int,
    isLoadingCoins: Boolean,
    onEditProfile: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("account_header"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircleProfile(imageUrl = profileImage, letterSymbol = capitalizedName)
        Column(modifier = Modifier.weight(1f).padding(start = 12.dp)) {
            Text(fullName, fontWeight = FontWeight.Bold)
            // While the balance is being refreshed no stale number is shown; else it reads as the top bar's.
            Text(if (isLoadingCoins) "…" else stringResource(R.string.s_currency, userCoins.toFormattedCurrency()), modifier = Modifier.testTag("account_balance"))
        }
        TextButton(onClick = onEditProfile) { Text("Profile") }
    }
}

/** The three money links; a link without an address is left out. */
@Composable
fun legacyPayoutLedger(
    payoutLabel: String, payoutIconName: String, payoutVisible: Boolean, onPayoutClick: () -> Unit,
    rewardsLabel: String, rewardsIconName: String, rewardsVisible: Boolean, onRewardsClick: () -> Unit,
    ledgerLabel: String, ledgerIconName: String, ledgerVisible: Boolean, onLedgerClick: () -> Unit,
) = PayoutLedger(payoutLabel, payoutVisible, onPayoutClick, rewardsLabel, rewardsVisible, onRewardsClick, ledgerLabel, ledgerVisible, onLedgerClick)

@Composable
fun elevatePayoutLedger(
    payoutLabel: String, payoutIconName: String, payoutVisible: Boolean, onPayoutClick: () -> Unit,
    rewardsLabel: String, rewardsIconName: String, rewardsVisible: Boolean, onRewardsClick: () -> Unit,
    ledgerLabel: String, ledgerIconName: String, ledgerVisible: Boolean, onLedgerClick: () -> Unit,
) = PayoutLedger(payoutLabel, payoutVisible, onPayoutClick, rewardsLabel, rewardsVisible, onRewardsClick, ledgerLabel, ledgerVisible, onLedgerClick)

@Composable
private fun PayoutLedger(
    payoutLabel: String, payoutVisible: Boolean, onPayoutClick: () -> Unit,
    rewardsLabel: String, rewardsVisible: Boolean, onRewardsClick: () -> Unit,
    ledgerLabel: String, ledgerVisible: Boolean, onLedgerClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (payoutVisible) MenuRow(payoutLabel, "account_payout", onPayoutClick)
        if (rewardsVisible) MenuRow(rewardsLabel, "account_rewards", onRewardsClick)
        if (ledgerVisible) MenuRow(ledgerLabel, "account_ledger", onLedgerClick)
    }
}

/** A "more ways to earn" card of the legacy menu: the entry's icon (from its URL) over its title. */
@Composable
fun LegacyMoreWaysCard(modifier: Modifier, label: String, image: String, width: Dp) {
    Column(modifier = modifier.width(width), horizontalAlignment = Alignment.CenterHorizontally) {
        AsyncImage(model = image, contentDescription = null, modifier = Modifier.size(40.dp))
        Text(label, textAlign = TextAlign.Center, fontSize = 12.sp)
    }
}

/** A "more ways to earn" card of the Elevate menu: the entry's icon beside its title. */
@Composable
fun ElevateMoreWaysCard(modifier: Modifier, label: String, image: String) {
    Row(modifier = modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(model = image, contentDescription = null, modifier = Modifier.size(32.dp))
        Text(label, modifier = Modifier.padding(start = 8.dp), style = TypographyTokens.typography.menuItemStyle())
    }
}

@Composable
private fun MenuRow(label: String, tag: String, onClick: () -> Unit) {
    Text(
        label,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .testTag(tag)
    )
}
