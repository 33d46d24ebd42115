package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.viewmodel.AllGamesOfferSort

/**
 * The sort line above a game list: the current order, which opens a menu of every
 * [AllGamesOfferSort]; picking one writes it to [sort].
 */
@Composable
fun SortRow(sort: MutableState<AllGamesOfferSort>) {
    var expanded by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = stringResource(R.string.sort), fontWeight = FontWeight.Bold)
        Box {
            Text(text = stringResource(sort.value.textId), modifier = Modifier.clickable { expanded = true })
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                AllGamesOfferSort.entries.forEach { entry ->
                    DropdownMenuItem(
                        text = { Text(stringResource(entry.textId)) },
                        onClick = {
                            sort.value = entry
                            expanded = false
                        }
                    )
                }
            }
        }
    }
}

/** Calls [onVisible] each time the element comes (back) into view in its window. */
fun Modifier.onVisible(onVisible: () -> Unit): Modifier = composed {
    var shown by remember { mutableStateOf(false) }
    onGloballyPositioned { coordinates ->
        val visible = coordinates.isAttached && coordinates.boundsInWindow().let { it.width > 0f && it.height > 0f }
        if (visible && !shown) onVisible()
        shown = visible
    }
}

/** An offer whose impression count is 0 has its impression tracking turned off. */
fun GameOffer.isImpressionDisabled(): Boolean = impressions == 0

/**
 * One line of text that shrinks its font (down to half the style's size) until it fits the
 * width it is given.
 */
@Composable
fun AutoSizeText(text: String, style: androidx.compose.ui.text.TextStyle, modifier: Modifier = Modifier) {
    var textStyle by remember(text, style) { mutableStateOf(style) }
    Text(
        text = text,
        modifier = modifier,
        style = textStyle,
        maxLines = 1,
        softWrap = false,
        onTextLayout = { result ->
            if (result.didOverflowWidth && textStyle.fontSize.value > style.fontSize.value / 2) {
                textStyle = textStyle.copy(
                    fontSize = textStyle.fontSize * 0.9f,
                    lineHeight = if (textStyle.lineHeight.isSpecified) textStyle.lineHeight * 0.9f else textStyle.lineHeight
                )
            }
        }
    )
}
