package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.teltelin.swagbucksmobile.R

/** The Answer tab's order tabs over the surveys: one per [SurveyFilter], [selectedFilter] marked. */
@Composable
fun FilterTabs(selectedFilter: SurveyFilter, onFilterSelected: (SurveyFilter) -> Unit) {
    val labels = mapOf(
        SurveyFilter.FEATURED to R.string.featured,
        SurveyFilter.SB to R.string.answer_tabs_sb,
        SurveyFilter.TIME to R.string.time,
    )
    TabRow(selectedTabIndex = selectedFilter.ordinal, modifier = Modifier.fillMaxWidth()) {
        SurveyFilter.entries.forEach { filter ->
            Tab(
                selected = filter == selectedFilter,
                onClick = { onFilterSelected(filter) },
                text = { Text(stringResource(labels.getValue(filter))) },
            )
        }
    }
}
