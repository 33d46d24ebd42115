package unnamed;

import org.jetbrains.annotations.NotNull;

public interface MeasureSource extends Interaction {

    @InferredStability(parameters = 1)
    final class EmptyElement implements MeasureSource {
        public static final int PARAMETER_COUNT = 0;
    }

    @InferredStability(parameters = 1)
    public static final class ElementWrapper implements MeasureSource {
        public static final int PARAMETER_COUNT = 0;

        @NotNull
        public final EmptyElement element;

        public ElementWrapper(@NotNull EmptyElement element) {
            this.element = element;
        }

        @NotNull
        public final EmptyElement getElement() {
            return this.element;
        }
    }
}
