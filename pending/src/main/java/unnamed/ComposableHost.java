package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface ComposableHost {
    /**
     * content takes a Composer and an Integer; parentComposition may be null.
     */
    @Composable
    public void Content(@NotNull Function2<? super Composer, ? super Integer, Unit> content,
                        @Nullable Composer parentComposition, int position);

}
