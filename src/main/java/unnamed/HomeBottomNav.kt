package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * The home screen's bottom bar: the visible tabs of [BottomNavBarViewModel] in their order, the
 * selected one marked; a tap selects the tab, and the home screen navigates to its graph. Hidden
 * while the view model says the bar is not shown.
 */
@Composable
fun HomeBottomNav(viewModel: BottomNavBarViewModel) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    if (!state.shouldShowNavBar) return
    NavigationBar {
        state.visibleTabs.forEach { tab ->
            val selected = tab.navId == state.selectedTabId
            NavigationBarItem(
                selected = selected,
                onClick = { viewModel.selectTab(tab.navId) },
                icon = { Icon(painterResource(if (selected) tab.selectedIcon else tab.icon), contentDescription = null) },
                label = { Text(stringResource(tab.title)) },
                modifier = Modifier.testTag(tab.name)
            )
        }
    }
}
