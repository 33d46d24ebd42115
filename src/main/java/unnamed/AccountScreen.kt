/*
 * Builds the account screen in two layouts: a Legacy one inside a Scaffold with a back button in
 * its top bar, and an Elevate one as a bare white column, each with a preview. Both take a
 * ProfileUiState plus callbacks and lay out the same four sections in one vertically scrolling
 * column. Row clicks go back to the caller as a (path, title) pair, and the remaining actions go
 * out as plain callbacks. Each layout keeps a remembered NestedScrollConnection ahead of
 * verticalScroll that fires a close callback once per downward pull made while the column sits at
 * offset 0.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.tooling.preview.Preview
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.view.home.account.model.MoreWaysPathItem
import com.teltelin.swagbucksmobile.view.home.account.model.ProfileUiState

/**
 * Draws the Legacy layout. The back arrow calls onClickClose, while a pull-down at the top calls
 * onSwipeClose, which defaults to a no-op, so callers that omit it get no swipe-to-close. Each
 * visible row's click forwards that row's own path and title to onClickAccountToFragment, and the
 * edit-profile action always sends the fixed pair account/settings and Profile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LegacyAccountScreen(
    profileData: ProfileUiState,
    onClickClose: () -> Unit,
    onClickAccountToFragment: (url: String, title: String) -> Unit,
    onClickNetworkCalls: () -> Unit,
    onClickAccountToHelpCenter: () -> Unit,
    onClickAccountToLegal: () -> Unit,
    onClickAccountLogout: () -> Unit,
    onSwipeClose: () -> Unit = {},
) {
    // Shared by verticalScroll and the pull-down connection: the connection reads its value to
    // tell that the column is at the top, so both must use this one instance.
    val scrollState = rememberScrollState()

    // Closes the screen when the user pulls down while already at the top
    val currentOnSwipeClose by rememberUpdatedState(onSwipeClose)
    // The connection captures scrollState directly, which keeps working across recompositions
    // because rememberScrollState returns the same state object each time.
    val closeOnPullDown = remember {
        // remember has no keys, so this object stays; it calls the onSwipeClose of the latest
        // composition through currentOnSwipeClose.
        object : NestedScrollConnection {
            /**
             * Latch for the current gesture: it is set when the close callback fires and cleared
             * in onPostFling, so it stays true for the rest of one pull.
             */
            var closed = false

            /**
             * A positive y is a downward drag. The callback fires on the first such pre-scroll
             * event of the gesture only, so onSwipeClose is called once per pull.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Example: with the column at offset 0, a drag event with available.y = 12f sets
                // closed and calls the callback, and the next event with y = 8f is skipped because
                // closed is true. At offset 300 the same drag fails the offset check, nothing
                // fires, and the column scrolls back up.
                if (!closed && available.y > 0 && scrollState.value == 0) {
                    closed = true
                    currentOnSwipeClose()
                }
                // Returning zero consumes nothing, so verticalScroll still receives the full delta
                // and scrolls as if this connection were absent.
                return Offset.Zero
            }

            // The gesture ends after its fling, so the next pull may close again.
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                closed = false
                // Zero means this connection takes none of the leftover fling velocity.
                return Velocity.Zero
            }
        }
    }

    // Scaffold supplies innerPadding for the top bar, and applying it first in the Column's
    // modifier chain keeps the content and its background below the bar. nestedScroll comes before
    // verticalScroll in that chain, so the connection sits above the scrollable and sees each
    // delta in onPreScroll before any scrolling happens.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onClickClose) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(id = R.color.theme_color_primary)
                )
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(colorResource(id = R.color.bg_menu_refresh))
                .nestedScroll(closeOnPullDown)
                .verticalScroll(scrollState)
        ) {
            // Section 1 — profile header
            LegacyProfileHeader(
                fullName = profileData.getFullName(),
                capitalizedName = profileData.getCapitalizedName(),
                profileImage = profileData.profileImage,
                userCoins = profileData.userCoins,
                isLoadingCoins = profileData.loadingCoins,
                onEditProfile = { onClickAccountToFragment("account/settings", "Profile") },
            )

            // Section 2 — payout / rewards / ledger
            legacyPayoutLedger(
                payoutLabel = profileData.accountPayout.title,
                payoutIconName = profileData.accountPayout.icon,
                payoutVisible = profileData.accountPayout.path.isNotBlank(),
                onPayoutClick = { onClickAccountToFragment(profileData.accountPayout.path, profileData.accountPayout.title) },
                rewardsLabel = profileData.accountRewards.title,
                rewardsIconName = profileData.accountRewards.icon,
                rewardsVisible = profileData.accountRewards.path.isNotBlank(),
                onRewardsClick = { onClickAccountToFragment(profileData.accountRewards.path, profileData.accountRewards.title) },
                ledgerLabel = profileData.accountLedger.title,
                ledgerIconName = profileData.accountLedger.icon,
                ledgerVisible = profileData.accountLedger.path.isNotBlank(),
                onLedgerClick = { onClickAccountToFragment(profileData.accountLedger.path, profileData.accountLedger.title) },
            )

            // Section 3 — More Ways To Earn
            if (profileData.menuList.isNotEmpty()) {
                // Swagup entries are hidden unless swagups are available
                val filteredMenuList = if (profileData.swagupsAvailable) profileData.menuList
                else profileData.menuList.filterNot { it.path.contains("swagup") }.toList()

                // Each item click passes its url and title unchanged to onClickAccountToFragment.
                // The isNotEmpty check runs on the unfiltered menuList, so with swagupsAvailable
                // false and every entry matching the filter, this section still composes with an
                // empty list.
                LegacyMoreWaysToEarnSection(list = filteredMenuList) { url, title ->
                    onClickAccountToFragment(url, title)
                }
            }

            // Section 4 — support / legal / logout
            LegacyOptionLinks(
                onClickNetworkCalls = onClickNetworkCalls,
                onClickAccountToHelpCenter = onClickAccountToHelpCenter,
                onClickAccountToLegal = onClickAccountToLegal,
                onClickAccountLogout = onClickAccountLogout
            )
        }
    }
}

/**
 * Preview with sample data; onSwipeClose is left at its no-op default.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun AccountScreenPreview() {
    // Non-empty, so the More Ways To Earn section is drawn in the preview.
    val demoListOfItem= mutableListOf<MoreWaysPathItem>()
    demoListOfItem.add(MoreWaysPathItem("Ledger", "", ""))

    // swagupsAvailable = true passes the menu through unfiltered; loadingCoins is not given here,
    // so it takes the default that ProfileUiState declares.
    val demoData = ProfileUiState(
        username = "jsample",
        firstname = "Jane",
        lastname = "Sample",
        email = "jane.sample@mail.example",
        profileImage = "",
        userCoins = 135200,
        accountPayout = MoreWaysPathItem("Reedem", "", ""),
        accountLedger = MoreWaysPathItem("Ledger", "", ""),
        accountRewards = MoreWaysPathItem("Rewards", "", ""),
        menuList = demoListOfItem,
        memberLevelName = "",
        memberLevelUrl = "",
        memberActive = true,
        swagupsAvailable = true,
    )

    // Item clicks print the path and title to standard output, and the other callbacks do nothing.
    LegacyAccountScreen(
        profileData = demoData,
        onClickClose = {},
        onClickAccountToFragment = { path, title -> println("Path: $path, Title: $title")},
        onClickNetworkCalls = {  },
        onClickAccountToHelpCenter = {  },
        onClickAccountToLegal = {  },
        onClickAccountLogout = {  }
    )
}


/**
 * Draws the Elevate layout with no Scaffold or top bar, so there is no back button, and
 * onClickClose (defaulting to a no-op) is reached only through the pull-down at the top. Sections,
 * visibility rules and callbacks otherwise match the Legacy layout, with Elevate section
 * composables in place of the Legacy ones.
 */
@Composable
fun ElevateAccountScreen(
    profileData: ProfileUiState,
    onClickAccountToFragment: (url: String, title: String) -> Unit,
    onClickNetworkCalls: () -> Unit,
    onClickAccountToHelpCenter: () -> Unit,
    onClickAccountToLegal: () -> Unit,
    onClickAccountLogout: () -> Unit,
    onClickClose: () -> Unit = {},
) {
    // Read by the connection's offset-0 check and driven by verticalScroll below.
    val scrollState = rememberScrollState()

    // Closes the screen when the user pulls down while already at the top
    val currentOnClickClose by rememberUpdatedState(onClickClose)
    // Same once-per-pull logic as the Legacy screen, but it calls onClickClose instead of a
    // separate swipe callback.
    val closeOnPullDown = remember {
        // Created once with no keys; it calls the onClickClose of the latest composition through
        // currentOnClickClose.
        object : NestedScrollConnection {
            /**
             * True from the moment the close fires until onPostFling, which blocks repeat calls
             * within one pull.
             */
            var closed = false

            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // This fires on the first downward pre-scroll event of a pull while the list is at
                // offset 0, so onClickClose runs once per pull.
                if (!closed && available.y > 0 && scrollState.value == 0) {
                    closed = true
                    currentOnClickClose()
                }
                // Zero leaves the whole delta for verticalScroll.
                return Offset.Zero
            }

            // The gesture ends after its fling, so the next pull may close again.
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                closed = false
                return Velocity.Zero
            }
        }
    }

    // Without a Scaffold there is no innerPadding to apply, and the background is plain white
    // rather than a color resource. The connection again precedes verticalScroll so that it sees
    // each delta first.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .nestedScroll(closeOnPullDown)
            .verticalScroll(scrollState)
    ) {
        // Section 1 — profile header
        ElevateProfileHeader(
            fullName = profileData.getFullName(),
            capitalizedName = profileData.getCapitalizedName(),
            profileImage = profileData.profileImage,
            userCoins = profileData.userCoins,
            isLoadingCoins = profileData.loadingCoins,
            onEditProfile = { onClickAccountToFragment("account/settings", "Profile") },
        )

        // Section 2 — payout / rewards / ledger
        elevatePayoutLedger(
            payoutLabel = profileData.accountPayout.title,
            payoutIconName = profileData.accountPayout.icon,
            payoutVisible = profileData.accountPayout.path.isNotBlank(),
            onPayoutClick = { onClickAccountToFragment(profileData.accountPayout.path, profileData.accountPayout.title) },
            rewardsLabel = profileData.accountRewards.title,
            rewardsIconName = profileData.accountRewards.icon,
            rewardsVisible = profileData.accountRewards.path.isNotBlank(),
            onRewardsClick = { onClickAccountToFragment(profileData.accountRewards.path, profileData.accountRewards.title) },
            ledgerLabel = profileData.accountLedger.title,
            ledgerIconName = profileData.accountLedger.icon,
            ledgerVisible = profileData.accountLedger.path.isNotBlank(),
            onLedgerClick = { onClickAccountToFragment(profileData.accountLedger.path, profileData.accountLedger.title) },
        )

        // Section 3 — More Ways To Earn
        if (profileData.menuList.isNotEmpty()) {
            // Swagup entries are hidden unless swagups are available
            val filteredMenuList = if (profileData.swagupsAvailable) profileData.menuList
            else profileData.menuList.filterNot { it.path.contains("swagup") }.toList()

            // Item clicks forward url and title unchanged to onClickAccountToFragment, and as in
            // the Legacy layout the list here may be empty after filtering.
            ElevateMoreWaysToEarnSection(list = filteredMenuList) { url, title ->
                onClickAccountToFragment(url, title)
            }
        }

        // Section 4 — support / legal / logout
        ElevateOptionLinks(
            onClickNetworkCalls = onClickNetworkCalls,
            onClickAccountToHelpCenter = onClickAccountToHelpCenter,
            onClickAccountToLegal = onClickAccountToLegal,
            onClickAccountLogout = onClickAccountLogout
        )
    }
}

/**
 * Mirrors the Legacy preview; onClickClose is omitted and stays a no-op, so a pull-down does
 * nothing.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun ElevateAccountScreenPreview() {
    val demoListOfItem = mutableListOf<MoreWaysPathItem>()
    demoListOfItem.add(MoreWaysPathItem("Ledger", "", ""))

    val demoData = ProfileUiState(
        username = "jsample",
        firstname = "Jane",
        lastname = "Sample",
        email = "jane.sample@mail.example",
        profileImage = "",
        userCoins = 135200,
        accountPayout = MoreWaysPathItem("Reedem", "", ""),
        accountLedger = MoreWaysPathItem("Ledger", "", ""),
        accountRewards = MoreWaysPathItem("Rewards", "", ""),
        menuList = demoListOfItem,
        memberLevelName = "",
        memberLevelUrl = "",
        memberActive = true,
        swagupsAvailable = true,
    )

    // Item clicks print their path and title, and all other callbacks are empty.
    ElevateAccountScreen(
        profileData = demoData,
        onClickAccountToFragment = { path, title -> println("Path: $path, Title: $title") },
        onClickNetworkCalls = {},
        onClickAccountToHelpCenter = {},
        onClickAccountToLegal = {},
        onClickAccountLogout = {}
    )
}
