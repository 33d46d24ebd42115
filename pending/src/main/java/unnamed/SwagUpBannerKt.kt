/*
 * Renders a fixed column of four SwagUpItem entries. Each has hard-coded banner data, the same
 * background brush, an empty icon URL and its own pair of click and dismiss handlers. bannerLambda
 * stores the composable call as a value, reachable as a JVM field or through getBannerLambda.
 * Callers can then pass the content around without invoking it.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@JvmField
val bannerLambda: @Composable () -> Unit = {
    SwagUpBanner()
}
/**
 * Returns the stored lambda, so every call yields the same instance.
 */
fun getBannerLambda(): @Composable () -> Unit = bannerLambda

@Composable
fun SwagUpBanner() {
    // Items stack from the top in the order written, each centered horizontally.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SwagUpItem(
            swagUpBannerData = SwagUpBannerData(
                title = "Title of Swagup 1 ",
                dismissible = false,
                4,
                swagUpData = SwagUpData()
            ),
            backgroundBrush = SwagUpActivation.Default,
            iconUrl = "",
            onClick = ::onSwagup1Clicked,
            onDismiss = ::onSwagup1Dismissed,
        )
        SwagUpItem(
            swagUpBannerData = SwagUpBannerData(
                title = "Title of Swagup 2",
                dismissible = true,
                4,
                swagUpData = SwagUpData()
            ),
            backgroundBrush = SwagUpActivation.Default,
            iconUrl = "",
            onClick = ::onSwagup2Clicked,
            onDismiss = ::onSwagup2Dismissed,
        )
        SwagUpItem(
            swagUpBannerData = SwagUpBannerData(
                title = "Title of Swagup 3",
                dismissible = true,
                14,
                swagUpData = SwagUpData()
            ),
            backgroundBrush = SwagUpActivation.Default,
            iconUrl = "",
            onClick = ::onSwagup3Clicked,
            onDismiss = ::onSwagup3Dismissed,
        )
        // Like the first item, this one is created with dismissible = false, while the second and
        // third allow dismissal.
        SwagUpItem(
            swagUpBannerData = SwagUpBannerData(
                title = "+10 SB Bonus on your next 50 Surveys",
                dismissible = false,
                4,
                swagUpData = SwagUpData()
            ),
            backgroundBrush = SwagUpActivation.Default,
            iconUrl = "",
            onClick = ::onBonusClicked,
            onDismiss = ::onBonusDismissed,
        )
    }
}

private fun onSwagup1Clicked(i: Int) {

}

private fun onSwagup1Dismissed() {

}

private fun onSwagup2Clicked(i: Int) {

}

private fun onSwagup2Dismissed() {

}

private fun onSwagup3Clicked(i: Int) {

}

private fun onSwagup3Dismissed() {

}

private fun onBonusClicked(i: Int) {

}

private fun onBonusDismissed() {

}
