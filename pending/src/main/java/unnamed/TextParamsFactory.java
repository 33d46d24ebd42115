/*
 * Wraps the construction of a PrecomputedText.Params builder from a text paint, so callers can set
 * further options on it.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.TextPaint;

/**
 * Factory for [PrecomputedText.Params.Builder] objects.
 */
public final class TextParamsFactory {
	
	public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
		return new PrecomputedText.Params.Builder(paint);
	}
}
