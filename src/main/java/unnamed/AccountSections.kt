package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.view.home.account.model.MoreWaysPathItem

/*
 * The sections of the account menu (AccountScreen): the member's header, the payout / rewards /
 * ledger links, the "more ways to earn" list and the support links. The legacy and the Elevate
 * screen show the same sections; Elevate draws them on white, legacy on the menu colour.
 */

/** Initial, name and balance; "edit" opens the profile page. */
@Composable
fun LegacyProfileHeader(
    fullName: String,
    capitalizedName: String,
    profileImage: String,
    userCoins: Int,
    isLoadingCoins: Boolean,
    onEditProfile: () -> Unit,
) = ProfileHeader(fullName, capitalizedName, userCoins, isLoadingCoins, onEditProfile)

@Composable
fun ElevateProfileHeader(
    fullName: String,
    capitalizedName: String,
    profileImage: String,
    userCoins: Int,
    isLoadingCoins: Boolean,
    onEditProfile: () -> Unit,
) = ProfileHeader(fullName, capitalizedName, userCoins, isLoadingCoins, onEditProfile)

@Composable
private fun ProfileHeader(
    fullName: String,
    capitalizedName: String,
    userCoins: Int,
    isLoadingCoins: Boolean,
    onEditProfile: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("account_header"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(capitalizedName, fontSize = 28.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(end = 12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(fullName, fontWeight = FontWeight.Bold)
            // While the balance is being refreshed no stale number is shown.
            Text(if (isLoadingCoins) "…" else "$userCoins SB", modifier = Modifier.testTag("account_balance"))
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

/** The "more ways to earn" entries; a tap hands over the entry's path and title. */
@Composable
fun legacyMoreWaysToEarnSection(moreWays: List<MoreWaysPathItem>, onClick: (url: String, title: String) -> Unit) =
    MoreWaysToEarn(moreWays, onClick)

@Composable
fun elevateMoreWaysToEarnSection(moreWays: List<MoreWaysPathItem>, onClick: (url: String, title: String) -> Unit) =
    MoreWaysToEarn(moreWays, onClick)

@Composable
private fun MoreWaysToEarn(moreWays: List<MoreWaysPathItem>, onClick: (url: String, title: String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            stringResource(R.string.more_ways_to_save),
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        )
        moreWays.forEach { item ->
            MenuRow(item.title, "account_more_" + item.path) { onClick(item.path, item.title) }
        }
    }
}

/** Exporting the network log, the help center, legal and log out. */
@Composable
fun LegacyOptionLinks(
    onNetworkCallsClick: () -> Unit,
    onHelpCenterClick: () -> Unit,
    onLegalClick: () -> Unit,
    onLogoutClick: () -> Unit,
) = OptionLinks(onNetworkCallsClick, onHelpCenterClick, onLegalClick, onLogoutClick)

@Composable
fun ElevateOptionLinks(
    onNetworkCallsClick: () -> Unit,
    onHelpCenterClick: () -> Unit,
    onLegalClick: () -> Unit,
    onLogoutClick: () -> Unit,
) = OptionLinks(onNetworkCallsClick, onHelpCenterClick, onLegalClick, onLogoutClick)

@Composable
private fun OptionLinks(
    onNetworkCallsClick: () -> Unit,
    onHelpCenterClick: () -> Unit,
    onLegalClick: () -> Unit,
    onLogoutClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().background(Color.Transparent)) {
        HorizontalDivider()
        MenuRow(stringResource(R.string.network_calls), "account_network_calls", onNetworkCallsClick)
        MenuRow(stringResource(R.string.help_center), "account_help_center", onHelpCenterClick)
        MenuRow(stringResource(R.string.lbl_legal), "account_legal", onLegalClick)
        MenuRow(stringResource(R.string.lbl_logout), "account_logout", onLogoutClick)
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
