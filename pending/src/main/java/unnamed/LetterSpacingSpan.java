/*
 * Applies one fixed letter-spacing value to the text paint both when text is measured and when it
 * is drawn, so layout widths match the rendered glyphs.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class LetterSpacingSpan extends MetricAffectingSpan {
    public static final int STABILITY = 8;
    public final float letterSpacing;

    public LetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public final float getLetterSpacing() {
        return this.letterSpacing;
    }

    @Override
    public void updateMeasureState(@NotNull TextPaint tp) {
        // Changing spacing while measuring, too, keeps line breaks consistent with what is drawn.
        tp.setLetterSpacing(this.letterSpacing);
    }

    @Override
    public void updateDrawState(@NotNull TextPaint tp) {
        tp.setLetterSpacing(this.letterSpacing);
    }
}
