package unnamed

import androidx.compose.runtime.Composable
import com.teltelin.swagbucksmobile.viewmodel.gamesonboarding.GenderAndAgePickerViewModel

/**
 * The age and gender picker for users outside group B: the same form, stored demographics and
 * continue handling as the group B route, bound to the fragment's view model.
 */
@Composable
fun GenderAndAgePickerScreen(viewModel: GenderAndAgePickerViewModel) =
    GenderAndAgePickerScreenForGroupB(model = viewModel)
