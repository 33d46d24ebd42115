/*
 * Draws the top header: a rounded, gradient-filled column holding a logo, a welcome-bonus prompt
 * and two counters. CountersHeader stacks these pieces and hands its nullable EntryCounters
 * straight to CountersRow. CountersRow shows "-" while the counters are null, and once they arrive
 * it counts each value up from zero over two seconds. The two previews render the loaded state and
 * the null (loading) state.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.annotatedStringResource
import com.teltelin.swagbucksmobile.utils.toCompactString
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

@Composable
fun CountersHeader(
    modifier: Modifier = Modifier,
    counters: EntryCounters?
) {
    // ======= Header 上半部 =======
    val headerShape = RoundedCornerShape(0.dp, 0.dp, 16.dp, 16.dp)
    // Ending the gradient at Offset.Infinite makes it stretch to the header's measured size, so it
    // runs diagonally from the top-left to the bottom-right corner at any height.
    val headerBackground = Brush.linearGradient(
        colors = ColorTokens.gradientColors,
        start = Offset.Zero,
        end = Offset.Infinite
    )
    // 整体布局：图标、注册欢迎、计数器部分
    Column(
        modifier = modifier
            .clip(headerShape)
            .background(headerBackground)
            .statusBarsPadding()
            .padding(16.dp),
            // 这里的padding需要放在background之后，否则背景不会绘制在padding区域（即渐变区域变窄了）
        verticalArrangement = Arrangement.spacedBy(32.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description leaves the logo out of accessibility, and the tint replaces
        // the drawable's own colors.
        Icon(
            painterResource(R.drawable.ic_header_logo),
            null,
            modifier = Modifier
                .padding(top = 16.dp) // 整体向下偏移
                .fillMaxWidth()
                .height(48.dp),
            tint = ColorTokens.onSurface
        )
        WelcomeBonusRow()
        CountersRow(counters = counters)
    }
}

@Preview
@Composable
fun CountersHeaderPreview() {
    // The fixed 360dp height matches the loading preview, so both states can be compared at the
    // same size.
    CountersHeader(
        modifier = Modifier
            .fillMaxWidth()
            .height(360.dp),
        counters = EntryCounters(
            members = 1234567,
            giftCards = 12345
        )
    )
}

@Preview
@Composable
fun CountersHeaderLoadingPreview() {
    // With null counters, both items render "-" and no animation starts.
    CountersHeader(
        modifier = Modifier
            .fillMaxWidth()
            .height(360.dp),
        counters = null
    )
}

@Composable
private fun CountersRow(
    modifier: Modifier = Modifier,
    counters: EntryCounters?
) {
    // Both start at 0 and are remembered across recompositions. The first non-null counters
    // therefore count up from zero, and later values animate from wherever the number currently
    // stands.
    val animatedMembers = remember { Animatable(0f) }
    val animatedGiftCards = remember { Animatable(0f) }

    // Keyed on counters, so a new value cancels the running animations and starts fresh ones. The
    // two launches run concurrently and both finish after 2000 ms. If counters turns null again,
    // the animatables keep their last values while the items show "-".
    LaunchedEffect(counters) {
        if (counters == null) return@LaunchedEffect // 等待加载完成
        launch { animatedMembers.animateTo(counters.members.toFloat(), tween(2000)) }
        launch { animatedGiftCards.animateTo(counters.giftCards.toFloat(), tween(2000)) }
    }
    // ------- 总体水平排布，各元素等分宽度，均有空隙 -------
    Row(
        modifier = modifier
            .height(82.dp)
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Reading animatedMembers.value here recomposes the row on every animation frame. The
        // float is rounded to a whole count before formatting, and only this item appends "+". The
        // two 0.5 weights split the width left after the 16dp gap equally.
        CountersItem(
            modifier = Modifier.fillMaxHeight().weight(.5f),
            iconRes = R.drawable.ic_members,
            title = stringResource(R.string.entry_counters_members_title, "Quillpoints"),
            value = if (counters == null) "-" else animatedMembers.value.roundToLong().toCompactString(Int.MAX_VALUE) + "+",
            subtitle = stringResource(R.string.entry_counters_members_subtitle)
        )
        // Same as the members item but without the "+" suffix and without a title argument.
        CountersItem(
            modifier = Modifier.fillMaxHeight().weight(.5f),
            iconRes = R.drawable.ic_gift_cards,
            title = stringResource(R.string.entry_counters_gift_cards_title),
            value = if (counters == null) "-" else animatedGiftCards.value.roundToLong().toCompactString(Int.MAX_VALUE),
            subtitle = stringResource(R.string.entry_counters_gift_cards_subtitle)
        )
    }
}

@Composable
private fun WelcomeBonusRow(modifier: Modifier = Modifier) {
    Row(
        modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The gift image is fixed at 48dp wide, and the text after the 8dp spacer takes the
        // remaining width.
        Image(painterResource(R.drawable.ic_gift), null, Modifier.width(48.dp))
        Spacer(Modifier.width(8.dp))
        Text(
            annotatedStringResource(R.string.entry_signup_to_unlock_welcome_bonus),
            style = TypographyTokens.bodyMedium.copy(color = ColorTokens.onSurface)
        )
    }
}
