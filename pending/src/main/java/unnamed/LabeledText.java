/*
 * Immutable pair of label and text, whose string form is the text alone.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

@ImmutableValue
public final class LabeledText extends BaseText {

    public static final int VERSION = 0;

    @NotNull
    public final String label;

    @NotNull
    public final String text;

    public LabeledText(@NotNull String label, @NotNull String text) {
        // Passes null to the BaseText constructor, so label and text are held only in these
        // fields.
        super(null);
        this.label = label;
        this.text = text;
    }

    @NotNull
    public final String getLabel() {
        return label;
    }

    @Override
    @NotNull
    public String toString() {
        return text;
    }

}
