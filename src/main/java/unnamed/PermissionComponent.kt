/*
 * Builds a full-screen permission prompt from a PermissionsData value: an optional cropped
 * background over white, an optional icon and title, a scrolling description, and a full-width
 * button that passes the same PermissionsData back through a callback. PermissionDescription
 * either shows the description at once or, given a positive duration, splits it into lines and
 * reveals them one by one through AnimatedLine. Only the Notifications case passes a duration, so
 * only it animates. The previews render four PermissionsData cases inside the theme wrapper.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.view.permissionscreen.PermissionsData

import kotlinx.coroutines.delay
import unnamed.ThemeColorProvider as AppTheme
import kotlinx.coroutines.launch

/**
 * Each preview wraps the screen in the imported theme alias so AppTypography and button styles
 * resolve; the click callback keeps its no-op default.
 */
@Preview(showBackground = true)
@Composable
fun Preview_EnableBackgroundLocationScreen() {
    AppTheme {
        PermissionComponent(PermissionsData.BackgroundLocation)
    }
}

@Preview(showBackground = true)
@Composable
fun Preview_EnableCameraPermissionScreen() {
    AppTheme {
        PermissionComponent(PermissionsData.Camera)
    }
}

@Preview(showBackground = true)
@Composable
fun Preview_EnableLocationScreen() {
    AppTheme {
        PermissionComponent(PermissionsData.Location)
    }
}

@Preview(showBackground = true)
@Composable
fun Preview_EnableNotificationsScreen() {
    AppTheme {
        PermissionComponent(PermissionsData.Notifications)
    }
}

@Composable
internal fun PermissionComponent(
    permissionData: PermissionsData,
    onPermissionClick: (PermissionsData) -> Unit = {}
) {
    val context = LocalContext.current
    val isElevateFlagEnabled = FeatureFlag.hasFeature(Features.PROJECT_ELEVATE)

    // White is laid down first so a background image painted after it covers it, and the screen
    // stays white when backgroundResId is null.
    var backgroundModifier = Modifier
        .fillMaxSize()
        .background(Color.White)
    permissionData.backgroundResId?.let {
        backgroundModifier = backgroundModifier.paint(
            painter = painterResource(id = it),
            contentScale = ContentScale.Crop
        )
    }

    // systemBarsPadding comes after the background modifier, so the background reaches under the
    // system bars while the content is inset.
    Column(
        modifier = backgroundModifier
            .systemBarsPadding()
            .fillMaxSize()
            .padding(start = 24.dp, top = 36.dp, end = 24.dp, bottom = 32.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            permissionData.iconResId?.run {
                Image(
                    painter = painterResource(id = this),
                    contentDescription = null, //We don't need a description for it
                    modifier = Modifier.size(130.dp)
                )
            }

            Text(
                text = stringResource(id = permissionData.titleRes),
                modifier = Modifier.padding(top = 16.dp),
                textAlign = TextAlign.Start,
                style = AppTypography.latoSemiBodyM.copy(fontWeight = FontWeight.Bold)
            )
        }

        // weight(1f) gives this column all height left after the header and button, keeping the
        // button at the bottom; long descriptions scroll here instead of pushing it off screen.
        Column(
            modifier = Modifier
                .padding(vertical = 24.dp)
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // Only Notifications gets 300 ms; every other case uses the default 0 and shows its
            // text without animation.
            when(permissionData) {
                is PermissionsData.Notifications -> {
                    PermissionDescription(
                        text = permissionData.getAnnotatedDescription(context),
                        animatedDuration = 300L
                    )
                }

                else -> {
                    PermissionDescription(text = permissionData.getAnnotatedDescription(context))
                }
            }
        }

        val buttonText = stringResource(id = permissionData.buttonTextRes)
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = buttonText,
            onClick = {
                onPermissionClick.invoke(permissionData)
            },
            elevation = if(isElevateFlagEnabled) {
                ButtonDefaults.buttonElevation()
            } else {
                ButtonDefaults.buttonElevation(defaultElevation = 4.dp)
            }
        )
    }
}

@Composable
fun PermissionDescription(text: AnnotatedString, animatedDuration: Long = 0L) {
    // Zero or negative durations take this static path and return early, so no state or effect
    // below is created.
    if (animatedDuration <= 0L) {
        CurrencyText(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = Int.MAX_VALUE,
            style = AppTypography.latoRegularD7
        )
        return
    }

    // Splitting the plain text but cutting subSequence from the AnnotatedString keeps each line's
    // styling spans. startIndex skips the newline: for "ab\ncd" the first line is 0..2, startIndex
    // becomes 3, the second is 3..5. Empty text yields one empty line.
    val lines = buildList {
        var startIndex = 0
        text.text.split("\n").forEach { line ->
            add(text.subSequence(startIndex, startIndex + line.length))
            startIndex += line.length + 1
        }
    }

    // Every flag starts false so each line stays hidden until its coroutine flips it; the list is
    // rebuilt only when the line count changes.
    val visibleLines = remember(lines.size) { mutableStateListOf<Boolean>().apply {
        repeat(lines.size) { add(false) }
    } }
    // Reveals the lines one after another, each delayed by its index times the duration
    LaunchedEffect(text) {
        lines.forEachIndexed { index, line ->
            launch {
                delay(index * animatedDuration)
                visibleLines[index] = true
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // getOrNull treats a line with no flag as hidden.
        lines.forEachIndexed { index, line ->
            AnimatedLine(
                text = line,
                visible = visibleLines.getOrNull(index) ?: false,
                modifier = Modifier.fillMaxWidth(),
                style = AppTypography.latoRegularD7,
                animatedDuration = animatedDuration
            )
        }
    }
}

@Composable
fun AnimatedLine(
    text: AnnotatedString,
    visible: Boolean,
    modifier: Modifier,
    style: TextStyle,
    animatedDuration: Long
) {
    // The offset lambda returns the full height, so each line rises from one line-height below
    // over animatedDuration milliseconds, narrowed to Int for tween. No exit is given, so
    // AnimatedVisibility's default exit applies.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(animationSpec = tween(animatedDuration.toInt())) { it },
    ) {
        // Unlike the static path, animated lines are centred.
        CurrencyText(
            text = text,
            modifier = modifier,
            style = style,
            maxLines = Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center
        )
    }
}
