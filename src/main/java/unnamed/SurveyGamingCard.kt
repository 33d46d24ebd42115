/*
 * Draws a full-width promotional card, 100 dp tall, on a pink-to-orange gradient with an image, a
 * bold caption, a star rating and a colored button on the right. Only the button runs the caller's
 * onCardClick, through invokeCallback. The card's own onClick goes to ignoreCardClick, which never
 * calls it. RatingBar fills the stars below the rating in the theme color and leaves the rest
 * gray.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.teltelin.swagbucksmobile.R

/**
 * Star index i is tinted when i < rating, so a rating of 2.5 tints stars 0, 1 and 2 and leaves
 * stars 3 and 4 gray when count is the default 5.
 */
@Composable
fun RatingBar(rating: Float, modifier: Modifier = Modifier, count: Int = 5
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    )
    {
        // A count of zero or below draws no stars.
        repeat(count) {
            Icon(
                imageVector = Icons.Outlined.Star,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = if (it < rating) colorResource(R.color.theme_color_a) else Color.Gray
            )
        }
    }
}
@Composable
fun SurveyGamingCard(
    onCardClick: () -> Unit)
{
    Card(
        onClick = { ignoreCardClick(onCardClick) },
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp),
        shape = RoundedCornerShape(0.dp)
    ) {
        // SpaceBetween pushes the image-and-text group to the left edge and the button to the
        // right, inside 12 dp of horizontal padding.
        Row(modifier = Modifier
                .fillMaxSize()
                .background(Brush.linearGradient(listOf(Color(0xFFFF1C7B), Color(0xFFFF842B))))
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically)
        {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.jostic_pollpay),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp)
                )
                Column(
                    modifier = Modifier.padding(start = 4.dp, top = 6.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The caption uses the same theme color as the filled stars and the button
                    // content.
                    Text(
                        text = stringResource(R.string.play_games_amp_nearn_money),
                        color = colorResource(R.color.theme_color_a),
                        fontWeight = FontWeight.Bold
                    )

                    // The rating is fixed at 5, so with the default count of 5 every star gets the
                    // theme color.
                    RatingBar(
                        rating = 5f,
                        modifier = Modifier.padding(top = 4.dp)
                    )
                }
            }
            // The button is 40 dp tall inside the 100 dp card, and the row's vertical centering
            // keeps it in the middle.
            Button(
                onClick = { invokeCallback(onCardClick) },
                modifier = Modifier
                    .height(40.dp)
                    .padding(end = 10.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.blue_ocean),
                    contentColor = colorResource(R.color.theme_color_a)
                )
            ) {
            }
        }
    }
}


private fun ignoreCardClick(onClick: () -> Unit)
{
    // clicks on the card itself are ignored; the button handles clicks
}
/**
 * Calls the given lambda once for each button click.
 */
private fun invokeCallback(onClick: () -> Unit)
{
    onClick()
}


@Preview(showBackground = true, heightDp = 100, widthDp = 360)
@Composable
fun SurveyGamingCardPreview()
{
    // The lambda passed here does nothing, so clicking in the preview has no effect.
    SurveyGamingCard(
        { ignorePreviewClick() }
    )
}

private fun ignorePreviewClick() {
}
