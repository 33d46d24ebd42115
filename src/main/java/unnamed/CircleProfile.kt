/*
 * Draws a circular profile avatar. With an image URL it loads the picture through Coil and shows
 * it. With no URL, or when the load fails or never starts, it shows an uppercase letter on a
 * gradient circle. Because painter.state is read during composition, the avatar switches branches
 * as the load moves on. CircleWithImage and CircleWithLetter only draw what CircleProfile picks.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import com.teltelin.swagbucksmobile.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

@Composable
fun CircleProfile(imageUrl: String?, letterSymbol: String) {
    when {
        // A null or empty URL skips loading entirely and falls through to the letter.
        !imageUrl.isNullOrEmpty() -> {
            // Remembering the painter keeps one request per model across recompositions instead of
            // restarting the load each time.
            val painter = rememberAsyncImagePainter(model = imageUrl)
            val loadedState = painter.state
            when {
                // While loading, the image branch is already used, so the circle shows plain white
                // until the picture arrives instead of flashing the letter first.
                loadedState is AsyncImagePainter.State.Loading -> {
                    CircleWithImage(painter)
                }
                loadedState is AsyncImagePainter.State.Success -> {
                    CircleWithImage(painter)
                }
                loadedState is AsyncImagePainter.State.Error -> {
                    CircleWithLetter(letterSymbol.uppercase())
                }
                // Empty is Coil's state before a request has started, so it gets the letter as
                // well.
                loadedState is AsyncImagePainter.State.Empty -> {
                    CircleWithLetter(letterSymbol.uppercase())
                }
            }
        }
        else -> {
            CircleWithLetter(letterSymbol.uppercase())
        }
    }
}

@Composable
fun CircleWithImage(painter: Painter) {
    Box(
        modifier = Modifier.size(40.dp).background(
            color = Color.White,
            shape = CircleShape,
        ),
        contentAlignment = Alignment.Center,
    ) {
        // size(64.dp) is coerced by the Box's 40 dp constraint, so the image is drawn at 40 dp.
        // Crop fills that circle without stretching the picture.
        Image(
            painter = painter,
            contentDescription = "Profile Avatar",
            modifier = Modifier.size(64.dp).clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
fun CircleWithLetter(letter: String) {
    // With start at Offset.Zero and end at Offset.Infinite, the gradient runs diagonally from the
    // top-left to the bottom-right corner. The dark-light-dark stops put the light band across the
    // middle.
    Box(
        modifier = Modifier.size(40.dp).background(
            brush =
                Brush.linearGradient(
                    colors =
                        listOf(
                            colorResource(id = R.color.icon_dark_menu_refresh),
                            colorResource(id = R.color.icon_light_menu_refresh),
                            colorResource(id = R.color.icon_dark_menu_refresh),
                        ),
                    start = Offset.Zero,
                    end = Offset.Infinite,
                ),
            shape = CircleShape,
        ).semantics {
            // Gives the letter version the same accessibility label as the image version, so both
            // read out the same way.
            contentDescription = "Profile Avatar"
        },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = letter,
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * A null URL forces the letter branch, so the preview renders without any network load.
 */
@Preview(backgroundColor = 0xFFEBF5F8, showBackground = true)
@Composable
fun PreviewLetterCircle() {
    CircleProfile(imageUrl = null, letterSymbol = "F")
}
