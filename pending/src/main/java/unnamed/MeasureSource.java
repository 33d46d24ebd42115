/*
 * Defines an Interaction type with two implementations: EmptyElement, which has no members, and
 * ElementWrapper, which holds one EmptyElement given at construction and returns it from
 * getElement.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.foundation.interaction.Interaction;

public interface MeasureSource extends Interaction {

    @StabilityInferred(parameters = 1)
    final class EmptyElement implements MeasureSource {
        public static final int PARAMETER_COUNT = 0;
    }

    @StabilityInferred(parameters = 1)
    public static final class ElementWrapper implements MeasureSource {
        public static final int PARAMETER_COUNT = 0;

        @NotNull
        public final EmptyElement element;

        /**
         * The element is stored as given, and nothing checks it here beyond the NotNull
         * annotation.
         */
        public ElementWrapper(@NotNull EmptyElement element) {
            this.element = element;
        }

        @NotNull
        public final EmptyElement getElement() {
            return this.element;
        }
    }
}
