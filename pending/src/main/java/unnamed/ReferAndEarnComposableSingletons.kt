/*
 * Holds three composable lambdas in an object so each is created once and reused: a back-arrow
 * icon, a copy icon and a FAQ label.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.teltelin.swagbucksmobile.R

object ReferAndEarnComposableSingletons {
    /**
     * The second argument is the icon's content description, which accessibility services read.
     */
    val backArrowLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.back_arrow),
            "Navigate back button",
            tint = k34.b.w()
        )
    }

    val copyIconLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_copy),
            "Copy icon",
            tint = colorResource(R.color.gray_90)
        )
    }

    /**
     * The RowScope receiver lets it fill RowScope content slots, such as a Material Button's
     * content.
     */
    val seeFaqButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.see_faq),
            color = colorResource(R.color.theme_color_primary)
        )
    }
}
