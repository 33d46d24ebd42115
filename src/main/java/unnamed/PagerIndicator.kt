package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** One dot per page of [pagerState], the shown page's dot filled dark, the others light. */
@Composable
fun PagerIndicator(modifier: Modifier, pagerState: PagerState) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Center) {
        repeat(pagerState.pageCount) { page ->
            val color = if (pagerState.currentPage == page) Color(0xFF52606D) else Color(0xFFCBD2D9)
            androidx.compose.foundation.layout.Box(
                modifier = Modifier.padding(3.dp).size(8.dp).background(color, CircleShape)
            )
        }
    }
}
