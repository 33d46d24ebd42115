/*
 * Declares one composable entry point, Content, which receives the composable lambda to show, the
 * parent Composer (which may be null) and an int position.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;

public interface ComposableHost {
    @Composable
    public void Content(@NotNull Function2<? super Composer, ? super Integer, Unit> content,
                        @Nullable Composer parentComposition, int position);

}
