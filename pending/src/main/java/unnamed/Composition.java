package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.Composer;

/**
 * A composition whose content can be set and which can be deactivated.
 */
public interface Composition extends Composer3 {
    /**
     * The content lambda receives a Composer and an Integer argument and returns Unit.
     */
    public abstract void setContent(@NotNull Function2<? super Composer, ? super Integer, Unit> content);

    public abstract void deactivate();
}
