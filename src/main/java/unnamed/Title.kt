/*
 * Displays a heading as Material3 Text, start-aligned, with the primary text color and headline
 * style taken from the theme tokens.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun Title(text: String){
    Text(
        text = text,
        modifier = Modifier.padding(top =40.dp,bottom = 10.dp ),
        color= ColorTokens.scheme.primaryText(),
        textAlign = TextAlign.Start,
        style = TypographyTokens.typography.headlineStyle()
    )
}
