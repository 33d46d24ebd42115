/*
 * Keeps four composable lambdas in a singleton and exposes each through a read-only getter with a
 * numeric name. They are empty content, a loading indicator tinted with the theme loader color, a
 * games renderer that takes a list and emits nothing, and a lazy-list item showing a spinner. The
 * private vars are never reassigned within the object, so each getter returns the same lambda
 * instance on every read.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

public object ViewAllGamesComposables {
	private var emptyContent: @Composable () -> Unit = {}
	private var loadingContent: @Composable () -> Unit = {
		ProgressIndicatorComposable.Loading(
			trackColor = ThemeTokens.colors.loaderColor,
		)
	}
	private var gamesContent: @Composable (List<Game>) -> Unit = {}
	/**
	 * Item fills the row width and centers a 50 dp tall spinner with a 2 dp stroke at the top.
	 */
	private var loadingItem: @Composable LazyItemScope.() -> Unit = {
		Column(
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.CenterHorizontally,
			modifier = Modifier.fillMaxWidth(),
		) {
			val ProgressIndicatorModifier = Modifier.height(50.dp)
			ProgressSpinner(
				modifier = ProgressIndicatorModifier,
				contentColor = ThemeTokens.colors.progressColor,
				strokeWidth = 2.dp,
			)
		}
	}
	public val `lambda-1708951081`: @Composable () -> Unit
		get() = emptyContent
	public val `lambda-2080041262`: @Composable () -> Unit
		get() = loadingContent
	public val `lambda-73298634`: @Composable (List<Game>) -> Unit
		get() = gamesContent
	public val `lambda-136249371`: @Composable LazyItemScope.() -> Unit
		get() = loadingItem
}
