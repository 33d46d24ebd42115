/*
 * Builds a Compose screen that asks for a gender choice and an age of up to two digits, then
 * passes both to a view model. GenderAndAgePickerScreenForGroupB reads the model's loading flag,
 * and GenderAndAgePickerScreen shows either a spinner or Content. Content keeps the gender and age
 * state in remember and passes them to GenderPickerSection and AgePickerSection. It also derives
 * the Continue button's enabled flag through canContinue. On click, the enum name and the parsed
 * age go to onContinue, which stores them with DemographicsHelper before calling
 * model.onContinueButtonClicked.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.TextFieldState
import com.teltelin.swagbucksmobile.viewmodel.gamesonboarding.GenderAndAgePickerViewModel

// Longest age input that is still accepted
const val MaxAgeLength = 2

/**
 * Draws the age title, a centred 112dp text field and an optional error banner. It takes the
 * caller's ColumnScope so that Modifier.align works on the caller's Column rather than on a new
 * layout.
 */
@Composable
internal fun AgePickerSection(
    columnScope: ColumnScope,
    state: TextFieldState
) {
    // Captured so the keyboard's Done action can clear focus, which fires onFocusChanged below and
    // turns on error display.
    val focusManager = LocalFocusManager.current
    // Running inside the caller's scope makes align(Alignment.CenterHorizontally) resolve against
    // the enclosing Column.
    columnScope.run {
        Text(
            text = stringResource(id = R.string.age),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = colorResource(id = R.color.color_333333),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(com.teltelin.core.designsystem.R.font.opensans_bold))
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The visible outline comes from the border modifier below, and the text field's own
        // border colours are all transparent. Width and colour therefore follow showErrors()
        // alone, not the field's focus state.
        OutlinedTextField(
            value = state.text,
            onValueChange = {
                if (it.length <= MaxAgeLength) {
                    // The length check runs on the raw input before filtering, so any edit longer
                    // than MaxAgeLength is dropped and the old text stays. For example, "4a"
                    // (length 2) is accepted and becomes "4", but "1a2" (length 3) is rejected
                    // even though filtering would leave "12".
                    state.text = it.ageInputFilter()
                }
            },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(112.dp)
                .border(
                    width = if (state.showErrors()) 3.dp else 1.dp,
                    color = if (state.showErrors()) {
                        // While errors are shown the border is red and 3dp wide. Otherwise it is
                        // 1dp in the dark text colour.
                        colorResource(id = R.color.base_red)
                    } else {
                        colorResource(id = R.color.color_333333)
                    },
                    shape = RoundedCornerShape(16.dp)
                )
                .onFocusChanged {
                    // Focus changes are passed to the state first, and errors are switched on only
                    // when focus is lost. Typing into a focused field does not show errors until
                    // the user leaves it by Done, a background tap or a gender tap.
                    state.onFocusChange(it.isFocused)
                    if (!it.isFocused) {
                        state.enableShowErrors()
                    }
                },
            textStyle = TextStyle(
                fontSize = 40.sp,
                fontFamily = FontFamily(Font(com.teltelin.core.designsystem.R.font.opensans_bold)),
                textAlign = TextAlign.Center,
                lineHeight = 50.sp
            ),
            isError = state.showErrors(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                }
            ),
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(16.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                errorContainerColor = Color.White,
                focusedBorderColor = Color.Transparent,
                errorBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent,
                errorCursorColor = colorResource(id = R.color.base_red),
                cursorColor = colorResource(id = R.color.color_333333),
                selectionColors = TextSelectionColors(
                    handleColor = if (state.showErrors()) {
                        // The selection handle and highlight follow the same red or dark switch as
                        // the border, so a selection inside an invalid value is drawn in red.
                        colorResource(id = R.color.base_red)
                    } else {
                        colorResource(id = R.color.color_333333)
                    },
                    backgroundColor = if (state.showErrors()) {
                        colorResource(id = R.color.base_red)
                    } else {
                        colorResource(id = R.color.color_333333)
                    }
                ),
                focusedTextColor = colorResource(id = R.color.color_333333),
                unfocusedTextColor = colorResource(id = R.color.color_333333),
                errorTextColor = colorResource(id = R.color.base_red)
            )
        )
        // state.error holds a string resource id. The banner appears whenever it is non-null, and
        // its visibility does not test showErrors(), unlike the border and text colours.
        state.error?.let {
            Spacer(modifier = Modifier.height(8.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 18.dp)
                    .background(
                        colorResource(id = R.color.required_red_easybucks),
                        RoundedCornerShape(50.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = it),
                    modifier = Modifier.padding(horizontal = 22.dp, vertical = 12.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(com.teltelin.core.designsystem.R.font.opensans_regular)),
                    textAlign = TextAlign.Center,
                    lineHeight = 21.sp
                )
            }
        }
    }
}

/**
 * Owns the screen's input state and wires it into the sections and the button. All of this state
 * lives in remember, so it is lost whenever Content leaves composition, for example while the
 * parent shows the loading spinner.
 */
@Composable
internal fun Content(
    onContinue: (String, Int) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Null until a card is tapped, which keeps canContinue false and selects no card.
    val gender: MutableState<Gender?> = remember { mutableStateOf(null) }
    // The MutableState wrapper holds one AgeRangeTextFieldState created once. Edits go through
    // that object's text property rather than by replacing the value.
    val age: MutableState<AgeRangeTextFieldState> = remember {
        mutableStateOf(AgeRangeTextFieldState())
    }
    // derivedStateOf re-runs canContinue when the state it reads changes. Readers of
    // canContinueState.value then recompose only when the resulting Boolean changes.
    val canContinueState = remember {
        derivedStateOf { canContinue(gender = gender, age = age) }
    }
    // The whole column is clickable with no ripple, so a tap on empty space clears focus. That
    // also moves the age field out of focus and switches on its errors.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { focusManager.clearFocus() }
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = 32.dp,
            ),
    ) {
        Text(
            text = stringResource(id = R.string.gender_age_screen_headline),
            color = colorResource(id = R.color.color_333333),
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(com.teltelin.core.designsystem.R.font.opensans_bold))
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(id = R.string.gender_age_screen_subhead),
            color = colorResource(id = R.color.color_333333),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(com.teltelin.core.designsystem.R.font.opensans_regular))
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Picking a gender clears focus before storing the choice, so leaving the age field by
        // tapping a card triggers the same error check as Done.
        GenderPickerSection(
            this,
            gender.value,
            {
                focusManager.clearFocus()
                gender.value = it
            }
        )
        Spacer(modifier = Modifier.height(24.dp))
        AgePickerSection(this, age.value)
        // The weighted spacer takes whatever height is left in the column, placing the Continue
        // button after it.
        Spacer(modifier = Modifier.weight(1f))
        Spacer(modifier = Modifier.height(16.dp))
        ContinueButton(
            canContinueState.value
        ) {
            // The null check on gender backs up canContinue. toInt() depends on the button being
            // enabled only while isValid() holds, and the text is at most two digits, so "07"
            // becomes 7. Gender goes out as its enum name, such as "FEMALE".
            gender.value?.let {
                onContinue(it.name, age.value.text.toInt())
            }
        }
    }
}

/**
 * Both conditions must hold: a gender chosen and an age that passes
 * AgeRangeTextFieldState.isValid(). It reads each .value, which is what lets the derivedStateOf in
 * Content track them.
 */
internal fun canContinue(
    gender: MutableState<Gender?>,
    age: MutableState<AgeRangeTextFieldState>,
): Boolean {
    return gender.value != null
            && age.value.isValid()
}

/**
 * A full-width pill button whose enabled colour and disabled colour both come from appColors().
 * The disabled colour is shown while canContinue is false.
 */
@Composable
internal fun ContinueButton(
    enabled: Boolean,
    onClick: () -> Unit
) {
    Button(
        onClick = { onClick() },
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        shape = RoundedCornerShape(50.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = appColors().buttonBackground,
            disabledContainerColor = appColors().buttonDisabledBackground
        ),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp),
        contentPadding = PaddingValues(vertical = 14.dp),
    ) {
    }
}

/**
 * Stands in for the form while the view model reports loading.
 */
@Composable
internal fun GenderAndAgePickerLoadingState() {
    CircularProgressIndicator(
        modifier = Modifier.size(50.dp),
        strokeWidth = 2.dp
    )
}

/**
 * Wraps the content in GameOnboardingSectionBox, padded to stay clear of the navigation bar. When
 * loading is true, Content is removed from composition, so any gender or age already entered is
 * dropped.
 */
@Composable
internal fun GenderAndAgePickerScreen(
    loading: Boolean,
    onContinue: (String, Int) -> Unit
) {
    // The windowInsetsPadding modifier is handed to the box, so the inset applies to the spinner
    // and to the form alike.
    GameOnboardingSectionBox(
        Modifier.windowInsetsPadding(WindowInsets.navigationBars)
    ) {
        if (loading) {
            GenderAndAgePickerLoadingState()
        } else {
            Content(onContinue)
        }
    }
}

/**
 * Entry point. viewModel() with no arguments returns the model scoped to the current
 * ViewModelStoreOwner, so recompositions reuse the same instance and its isLoading state.
 */
@Composable
fun GenderAndAgePickerScreenForGroupB(model: GenderAndAgePickerViewModel = viewModel()) {
    val loadingState = model.isLoading
    val context = LocalContext.current
    // onContinue writes age and gender through DemographicsHelper using the composable's context,
    // then tells the model. The values are stored before the model reacts to the click.
    GenderAndAgePickerScreen(
        loading = loadingState.value,
        onContinue = { gender, age ->
            DemographicsHelper.setAge(context, age)
            DemographicsHelper.setGender(context, gender)
            model.onContinueButtonClicked(gender, age)
        }
    )
}

/**
 * Renders the form with loading off and a no-op continue callback. With no user input, the age
 * field shows no error state.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
internal fun GenderAndAgePickerUserBInputErrorPreview() {
    GenderAndAgePickerScreen(loading = false) { _, _ -> }
}

/**
 * Same setup as the preview above: loading off and a callback that ignores both values.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
internal fun GenderAndAgePickerUserBPreview() {
    GenderAndAgePickerScreen(loading = false) { _, _ -> }
}

/**
 * One tappable gender card filling an equal share of the row through weight(1f), which needs the
 * caller's RowScope. fillMaxHeight relies on the parent Row measuring with IntrinsicSize.Max so
 * that every card takes the tallest card's height.
 */
@Composable
internal fun GenderPickerItem(
    rowScope: RowScope,
    selected: Boolean = false,
    @DrawableRes icon: Int,
    @StringRes label: Int,
    @StringRes iconDescription: Int,
    colors: Pair<Color, Color>,
    onClick: () -> Unit
) {
    rowScope.run {
        // The shadow is drawn before the clip so it falls outside the rounded shape. The gradient
        // and the click area are then clipped to the 12dp corners.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .shadow(4.dp, RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp))
                .background(Brush.linearGradient(colors.toList()))
                .clickable { onClick() }
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The resolved description serves both as the gender icon's content description and as
            // the format argument for the checkmark's description. This lets screen readers say
            // which gender is checked.
            val description = stringResource(id = iconDescription)
            Box(modifier = Modifier.fillMaxWidth()) {
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = description,
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.Center),
                    tint = Color.Unspecified
                )
                // The checkmark sits over the icon's top-end corner only on the selected card.
                // Unselected cards draw just the centred 48dp icon.
                if (selected) {
                    Icon(
                        painter = painterResource(id = R.drawable.todo_checked_checkmark),
                        contentDescription = stringResource(
                            id = R.string.gender_checkmark_icon_description,
                            description
                        ),
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.TopEnd),
                        tint = Color.Unspecified
                    )
                }
            }
            Text(
                text = stringResource(id = label),
                color = colorResource(id = R.color.color_333333),
                fontFamily = FontFamily(Font(com.teltelin.core.designsystem.R.font.opensans_regular)),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Shows three cards for FEMALE, MALE and OTHER, each with its own two-colour gradient. A card is
 * marked selected when its value equals gender, so a null gender marks none of them. Taps only
 * report the chosen value through onGenderSelected, and the caller decides whether to store it.
 */
@Composable
internal fun GenderPickerSection(
    columnScope: ColumnScope,
    gender: Gender?,
    onGenderSelected: (Gender) -> Unit
) {
    columnScope.run {
        Text(
            text = stringResource(id = R.string.gender_section_title),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = colorResource(id = R.color.color_333333),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(com.teltelin.core.designsystem.R.font.opensans_bold))
        )
        Spacer(modifier = Modifier.height(16.dp))
        // IntrinsicSize.Max sets the row to the tallest card's height, so cards with longer labels
        // do not leave the others shorter.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            GenderPickerItem(
                rowScope = this,
                selected = gender == Gender.FEMALE,
                icon = R.drawable.ic_color_gender_female,
                label = R.string.female,
                iconDescription = R.string.female_desc,
                colors = Color(0xFFFAE8E9) to Color(0xFFEDCDD3),
                onClick = { onGenderSelected(Gender.FEMALE) }
            )
            GenderPickerItem(
                rowScope = this,
                selected = gender == Gender.MALE,
                icon = R.drawable.ic_color_gender_male,
                label = R.string.male,
                iconDescription = R.string.male_desc,
                colors = Color(0xFFE7F6FC) to Color(0xFFC5E5F3),
                onClick = { onGenderSelected(Gender.MALE) }
            )
            GenderPickerItem(
                rowScope = this,
                selected = gender == Gender.OTHER,
                icon = R.drawable.ic_color_gender_unspecified,
                label = R.string.unspecified,
                iconDescription = R.string.unspecified_desc,
                colors = Color(0xFFF7EDFE) to Color(0xFFE7DAF3),
                onClick = { onGenderSelected(Gender.OTHER) }
            )
        }
    }
}

/**
 * Preview of the spinner state, with the form not composed.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
internal fun LoadingGenderAndAgePickerUserBPreview() {
    GenderAndAgePickerScreen(loading = true) { _, _ -> }
}

// Keeps only the digits of the input
fun String.ageInputFilter(): String = filter { it.isDigit() }
