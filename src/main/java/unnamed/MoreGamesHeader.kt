package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.viewmodel.GameOfferSort

/**
 * The Play tab's header above all games: its title and the sort in use, which opens the list of
 * sorts; a picked one is handed to [onSortChange] with the list's [categoryId].
 */
@Composable
fun MoreGamesHeader(sort: GameOfferSort, categoryId: Int, onSortChange: (Int, GameOfferSort) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.more_games_to_play), Modifier.weight(1f), fontWeight = FontWeight.Bold)
        Box {
            TextButton(onClick = { expanded = true }) {
                Text(stringResource(R.string.sort) + ": " + stringResource(sort.textId))
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                GameOfferSort.entries.forEach { option ->
                    DropdownMenuItem(text = { Text(stringResource(option.textId)) }, onClick = {
                        expanded = false
                        onSortChange(categoryId, option)
                    })
                }
            }
        }
    }
}
